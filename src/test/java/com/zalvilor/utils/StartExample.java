/*
 * Plays the game scripts' calls in one sequence and prints every log line. It shows the banner,
 * loads and shows a rewarded video, hides the banner and tracks an event.
 */
package com.zalvilor.utils;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** The start: Robolectric hosts AppActivity, and this plays the game scripts' part once. */
public class StartExample extends StartedApp {

	@Test
	public void playTheScriptsPart() {
		AdBannerMgr.showStatic();
		run();
		AdRewardVideoMgr.loadAdStatic("rewarded_video_1");
		run();
		System.out.println("isAdLoadedStatic: " + AdRewardVideoMgr.isAdLoadedStatic("rewarded_video_1"));
		AdRewardVideoMgr.showStatic("rewarded_video_1", "coins");
		run();
		AdBannerMgr.hideStatic();
		ConfigManager.trackEvent_FB("level_complete", "{\"level\": \"1\"}");
		run();
		// Both the bridge's script messages and the tracked events go through the Android log, so
		// this prints them all.
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			System.out.println(item.tag + ": " + item.msg);
		}
	}
}
