// Stand-in for Facebook's app-events logger, whose dependencies no registry serves: each event is
// written with its parameters to the Android log.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class AppEventsLogger {

	public static AppEventsLogger newLogger(Context context) {
		return new AppEventsLogger();
	}

	public void logEvent(String eventName, Bundle parameters) {
		// Only logs. Facebook's logger sends events on to Facebook.
		Log.i("AppEventsLogger", eventName + " " + parameters);
	}
}
