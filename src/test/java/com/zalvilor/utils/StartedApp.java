package com.zalvilor.utils;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** AppActivity started as the app starts it, with the main looper run for the game's scripts. */
@RunWith(RobolectricTestRunner.class)
public abstract class StartedApp {

	protected AppActivity activity;

	@Before
	public void start() {
		// setup() creates, starts and resumes the activity, so AppActivity.onCreate has
		// initialised the managers before each test.
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	/** Runs the main looper for one second of Robolectric's clock. */
	protected static void run() {
		// Moves the clock and runs each task that falls due. One second covers the stubs' 100 ms
		// answers and answers to those answers.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/** The messages written to the Android log under tag, oldest first. */
	protected static List<String> messages(String tag) {
		// Robolectric clears ShadowLog between tests, so this holds only the current test's
		// messages.
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}

	protected static List<String> events() {
		// The AppEventsLogger stub writes each event under this tag.
		return messages("AppEventsLogger");
	}
}
