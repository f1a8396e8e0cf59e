// Stand-in for the Cocos2d-x engine's activity, which no registry serves: no renderer, just the
// game's frame layout, and the GL thread is the UI thread.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {

	private FrameLayout mFrameLayout = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mFrameLayout = new FrameLayout(this);
		setContentView(mFrameLayout);
	}

	public FrameLayout getFrameLayout() {
		return mFrameLayout;
	}

	public void runOnGLThread(Runnable runnable) {
		// The UI thread here. Cocos2d-x queues to its GL thread.
		runOnUiThread(runnable);
	}
}
