// Stand-in for the Cocos2d-x engine's script bridge: no script engine here, so each script that the
// game's scripts would be told is written to the Android log.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

	public static void evalString(String value) {
		Log.i("Cocos2dxJavascriptJavaBridge", value);
	}
}
