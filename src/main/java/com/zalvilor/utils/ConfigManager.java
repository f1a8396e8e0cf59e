/*
 * Sends analytics events to Facebook's app-events logger. init must run first, because it sets the
 * one static logger that trackEvent_FB uses. trackEvent_FB copies each key of a JSON object into a
 * Bundle as strings and then logs the event.
 */
package com.zalvilor.utils;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.facebook.appevents.AppEventsLogger;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class ConfigManager {

	// 恒定不变的tag
	private static final String TAG = "adSdk";

	private static AppEventsLogger _logger = null;

	public static void init(Context context) {
		_logger = AppEventsLogger.newLogger(context);
	}

	/**
	 * 打点: 把json对象的参数转成Bundle后记录事件
	 */
	public static void trackEvent_FB(String eventName, String paramsJson) {
		Bundle params = new Bundle();
		try {
			JSONObject json = new JSONObject(paramsJson);
			Iterator<String> keys = json.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				// getString turns non-string values into text, so {"level": 3} is stored as
				// level=3.
				params.putString(key, json.getString(key));
			}
		} catch (JSONException e) {
			Log.e(TAG, "trackEvent_FB " + eventName + " bad params: " + paramsJson, e);
			// Returning here means a partly filled Bundle is never logged.
			return;
		}
		_logger.logEvent(eventName, params);
	}
}
