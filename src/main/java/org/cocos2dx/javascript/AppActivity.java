/*
 * After the engine activity's own setup, this activity initialises the event logger, then the
 * banner manager and then the rewarded-video manager.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import com.zalvilor.utils.AdBannerMgr;
import com.zalvilor.utils.AdRewardVideoMgr;
import com.zalvilor.utils.ConfigManager;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ConfigManager.init(this);
		AdBannerMgr.getInstance().init(this);
		AdRewardVideoMgr.getInstance().init(this);
	}
}
