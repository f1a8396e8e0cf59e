/*
 * Checks the rewarded-video manager through its static calls. Loads count only once the looper
 * runs, and a shown ad is reported to the scripts as closed with true. An id with no fill is
 * requested again, and a timer reloads ads that have been loaded for 55 minutes.
 */
package com.zalvilor.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;

public class AdRewardVideoMgrTest extends StartedApp {

	@Test
	public void loadsShowsAndReportsTheCloseWithTrue() {
		AdRewardVideoMgr.loadAdStatic("rv_first");
		AdRewardVideoMgr.loadAdStatic("rv_second");
		// The load answer is posted 100 ms later, so nothing counts as loaded until run().
		assertFalse(AdRewardVideoMgr.isAdLoadedStatic("rv_first"));
		run();
		assertTrue(AdRewardVideoMgr.isAdLoadedStatic("rv_first"));

		AdRewardVideoMgr.showStatic("rv_first", "coins");
		run();

		assertFalse(AdRewardVideoMgr.isAdLoadedStatic("rv_first"));
		// Showing rv_first used up only that ad, so rv_second stays loaded.
		assertTrue(AdRewardVideoMgr.isAdLoadedStatic("rv_second"));
		assertEquals(List.of("Global.utilsCross.adRewardVideoLoaded();", "Global.utilsCross.adRewardVideoLoaded();",
				"Global.utilsCross.closeAdRewardVideo(\"rv_first\", true);"), messages("Cocos2dxJavascriptJavaBridge"));
		assertEquals(List.of("ads_RV_request Bundle[{}]", "ads_RV_request Bundle[{}]", "ads_RV_fill Bundle[{}]",
				"ads_RV_fill Bundle[{}]", "ads_RV_VideoStarted Bundle[{}]", "ads_RV_VideoCompleted Bundle[{}]",
				"ads_RV_VideoClosed Bundle[{}]"), events());
	}

	@Test
	public void noFillIsRequestedAgainAndANeverLoadedIdIsNotLoaded() {
		AdRewardVideoMgr.loadAdStatic("");
		run();

		// An empty id always gets no fill, so more than two requests within one second show that
		// each failure is followed by a new request.
		assertTrue(Collections.frequency(events(), "ads_RV_request Bundle[{}]") > 2);
		assertFalse(AdRewardVideoMgr.isAdLoadedStatic(""));
		assertFalse(AdRewardVideoMgr.isAdLoadedStatic("rv_never_loaded"));
	}

	@Test
	public void theTimerReloadsOnlyAnAdLoaded55MinutesAgo() throws InterruptedException {
		AdRewardVideoMgr.loadAdStatic("rv_old");
		run();
		AdRewardVideoMgr.loadAdStatic("rv_recent");
		run();
		// This puts rv_old just past 55 minutes since it loaded. rv_recent, loaded one run()
		// later, stays just short of 55 minutes.
		ShadowSystemClock.advanceBy(Duration.ofMinutes(55).minusMillis(1500));

		// the timer checks once a second of real time
		Thread.sleep(2500);
		// Runs the tasks posted to the main looper during the sleep, without moving the clock.
		shadowOf(Looper.getMainLooper()).idle();

		assertFalse(AdRewardVideoMgr.isAdLoadedStatic("rv_old"));
		assertTrue(AdRewardVideoMgr.isAdLoadedStatic("rv_recent"));
		run();
		// The reload's answer arrives within this second, so rv_old counts as loaded again.
		assertTrue(AdRewardVideoMgr.isAdLoadedStatic("rv_old"));
	}
}
