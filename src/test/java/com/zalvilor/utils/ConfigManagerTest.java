/*
 * Checks trackEvent_FB: each JSON parameter reaches the logged event, and malformed JSON logs an
 * error under adSdk and tracks nothing.
 */
package com.zalvilor.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class ConfigManagerTest extends StartedApp {

	@Test
	public void tracksTheEventWithEachParameter() {
		ConfigManager.trackEvent_FB("level_complete", "{\"level\": 3, \"mode\": \"hard\"}");

		List<String> events = events();
		assertEquals(1, events.size());
		// A Bundle's key order is not fixed, so each parameter is checked with contains and not as
		// one exact string.
		assertTrue(events.get(0).startsWith("level_complete Bundle["));
		assertTrue(events.get(0).contains("level=3"));
		assertTrue(events.get(0).contains("mode=hard"));
	}

	@Test
	public void malformedParametersAreLoggedAsAnErrorAndNotTracked() {
		ConfigManager.trackEvent_FB("level_complete", "{level");

		assertTrue(events().isEmpty());
		assertEquals(Log.ERROR, ShadowLog.getLogsForTag("adSdk").get(0).type);
	}
}
