/*
 * Manages a single MoPub banner shown over the game's frame layout and reports its events to
 * analytics. Game code calls the static showStatic and hideStatic, which move the work to the UI
 * thread of the activity given to init. show builds a fresh AdBannerLayout, adds it to the frame
 * layout, starts the load and registers this object as listener, while hide removes and destroys
 * the current banner. The _ad field is the state these calls share, and a non-null value means a
 * banner is in the layout.
 */
package com.zalvilor.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import org.cocos2dx.javascript.AppActivity;

public class AdBannerMgr implements MoPubView.BannerAdListener {

	// 恒定不变的tag
	private final String TAG = "adSdk";

	private AppActivity _activity = null;
	/**
	 * The current banner's ad view, or null when none is shown; destory clears it.
	 */
	private MoPubView _ad = null;

	private static AdBannerMgr _instance = null;

	public AppActivity getActivity() {
		return _activity;
	}

	/**
	 * Lazily creates the shared instance; init must run on it before showStatic or hideStatic,
	 * because both dereference the activity it stores.
	 */
	public static AdBannerMgr getInstance() {
		if (_instance == null) {
			_instance = new AdBannerMgr();
		}
		return _instance;
	}

	public static void showStatic() {
		if (_instance != null) {
			_instance.getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (_instance != null) {
						_instance.show();
					}
				}
			});
		}
	}

	public static void hideStatic() {
		if (_instance != null) {
			_instance.getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (_instance != null) {
						_instance.hide();
					}
				}
			});
		}
	}

	public void init(AppActivity activity) {
		_activity = activity;
	}

	/**
	 *  在activity中展示banner
	 */
	public void show() {
		// 删除上一个banner
		hide();

		// Calling hide first keeps at most one banner in the frame layout, so repeated show calls
		// replace the banner instead of stacking them.
		AdBannerLayout alayout = new AdBannerLayout(_activity, null);
		_activity.getFrameLayout().addView(alayout);

		_ad = alayout.getAdView();
		_ad.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		_ad.loadAd();
		ConfigManager.trackEvent_FB("ads_Banner_request", "{}");

		// 监听广告事件
		_ad.setBannerAdListener(this);
	}

	/**
	 *  在activity中隐藏banner
	 */
	public void hide() {
		destory();
	}

	/**
	 * Removes the banner layout from the frame layout and destroys the ad. Safe to call repeatedly:
	 * after the first call _ad is null and nothing further happens.
	 */
	public void destory() {
		if (_ad != null) {
			// The cast requires the ad view to sit directly inside the AdBannerLayout it was
			// inflated into.
			_activity.getFrameLayout().removeView((AdBannerLayout) _ad.getParent());
			_ad.destroy();
			_ad = null;
		}
	}

	/**
	 * Tries the last GPS fix, then the last network fix; returns null if neither exists or
	 * location permission is missing.
	 */
	private Location getLocation(Context context) {
		LocationManager lm = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		Location l = null;
		try {
			l = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			if (l == null) {
				l = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			}
		} catch (java.lang.SecurityException e) {
			// 没有定位权限时忽略
		}
		return l;
	}

	//广告加载成功事件处理函数
	@Override
	public void onBannerLoaded(MoPubView banner) {
		Log.d(TAG, "onBannerLoaded");
		// A single load is counted both as a fill and as a show on the main layer.
		ConfigManager.trackEvent_FB("ads_Banner_fill", "{}");
		ConfigManager.trackEvent_FB("ads_Banner_show", "{\"layer\": \"main\"}");
	}

	//广告加载失败事件处理函数
	@Override
	public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
		Log.d(TAG, "onBannerFailed: " + errorCode.toString());
	}

	//当广告被点击时的事件处理函数
	@Override
	public void onBannerClicked(MoPubView banner) {
		Log.d(TAG, "onBannerClicked");
		ConfigManager.trackEvent_FB("ads_Banner_click", "{\"layer\": \"main\"}");
	}

	//广告被弹出时的事件处理函数
	@Override
	public void onBannerExpanded(MoPubView banner) {
		Log.d(TAG, "onBannerExpanded");
	}

	//广告被收回时的事件处理函数
	@Override
	public void onBannerCollapsed(MoPubView banner) {
		Log.d(TAG, "onBannerCollapsed");
	}
}
