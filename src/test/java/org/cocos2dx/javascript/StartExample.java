package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zalvilor.utils.AdBannerMgr;
import com.zalvilor.utils.AdRewardVideoMgr;
import com.zalvilor.utils.ConfigManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The start: Robolectric hosts AppActivity, and this plays the game scripts' part once. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

	private static void run() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	@Test
	public void start() {
		Robolectric.buildActivity(AppActivity.class).setup();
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
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			System.out.println(item.tag + ": " + item.msg);
		}
	}
}
