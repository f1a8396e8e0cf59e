/*
 * Loads and shows MoPub rewarded videos for any number of ad unit ids and reports results back to
 * the game's JavaScript. Game code calls the static loadAdStatic, showStatic and isAdLoadedStatic.
 * Load and show requests run on the UI thread, while SDK callbacks update per-unit AdInfo records
 * and call Global.utilsCross functions through runOnGLThread. init must run first: it registers
 * the listener and starts a once-per-second timer that reloads any unit whose last successful load
 * is at least 55 minutes old. adInfoMap is the state shared across these threads.
 */
package com.zalvilor.utils;

import android.os.SystemClock;
import android.util.Log;

import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.mopub.mobileads.MoPubRewardedVideos;

import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AdRewardVideoMgr {

	// 广告信息
	private class AdInfo {

		/**
		 * True only between a load success and the next loadAd, show or load failure for the unit.
		 */
		public boolean isAdLoaded = false;
		/**
		 * Set by the completion callback and reset by show, so the close callback reports whether
		 * the current play finished.
		 */
		public boolean isAdPlayCompleted = false;
		/**
		 * elapsedRealtime in ms of the last successful load; 0 means never loaded, which isExpired
		 * treats as not expired.
		 */
		public long loadedTime = 0;
		public String type = "";	// ads type

	}

	public final static long TIME_MINUTE = 60 * 1000;
	/**
	 * 55 minutes, that is 55 * 60,000 = 3,300,000 ms.
	 */
	final static long EXPIRED_TIME = 55 * TIME_MINUTE;

	// 恒定不变的tag
	private final String TAG = "adSdk";

	private AppActivity _activity = null;
	private static AdRewardVideoMgr _instance = null;

	private Timer _timer;
	private MoPubRewardedVideoListener rewardedVideoListener;
	// Used from the GL thread (game scripts) and the UI thread (timer, callbacks).
	private Map<String, AdInfo> adInfoMap = new ConcurrentHashMap<>();

	public AppActivity getActivity() {
		return _activity;
	}

	/**
	 * 获取广告信息
	 */
	private AdInfo getAdInfo(String adUnitId) {
		// Creates a record on first access, so even a query such as isAdLoadedStatic puts the unit
		// into the map and therefore under the expiry timer.
		AdInfo info = adInfoMap.get(adUnitId);
		if (info == null) {
			info = new AdInfo();
			adInfoMap.put(adUnitId, info);
		}
		return info;
	}

	// 设置广告加载成功/失败标识
	private void setAdLoaded(String adUnitId, boolean isAdLoaded) {
		AdInfo info = getAdInfo(adUnitId);
		info.isAdLoaded = isAdLoaded;

		if (isAdLoaded) {
			// elapsedRealtime keeps counting through device sleep and ignores wall-clock changes,
			// so the age check stays consistent.
			info.loadedTime = SystemClock.elapsedRealtime();
		}
	}

	// 判断广告是否加载成功
	private boolean isAdLoaded(String adUnitId) {
		AdInfo info = getAdInfo(adUnitId);
		return info.isAdLoaded;
	}

	// 设置广告播放完成标识
	private void setAdPlayCompleted(String adUnitId, boolean isAdPlayCompleted) {
		AdInfo info = getAdInfo(adUnitId);
		info.isAdPlayCompleted = isAdPlayCompleted;
	}

	// 判断广告是否播放完成
	private boolean isAdPlayCompleted(String adUnitId) {
		AdInfo info = getAdInfo(adUnitId);
		return info.isAdPlayCompleted;
	}

	// 设置广告类型
	private void setAdType(String adUnitId, String type) {
		AdInfo info = getAdInfo(adUnitId);
		info.type = type;
	}

	// 获取广告类型
	private String getAdType(String adUnitId) {
		AdInfo info = getAdInfo(adUnitId);
		return info.type;
	}

	public static AdRewardVideoMgr getInstance() {
		if (_instance == null) {
			_instance = new AdRewardVideoMgr();
		}
		return _instance;
	}

	/**
	 * Runs loadAd on the caller's thread; only the SDK request inside it is posted to the UI
	 * thread.
	 */
	public static void loadAdStatic(final String adUnitId) {
		if (_instance != null) {
			_instance.loadAd(adUnitId);
		}
	}

	public static void showStatic(final String adUnitId, final String type) {
		if (_instance != null) {
			_instance.getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (_instance != null) {
						_instance.show(adUnitId, type);
					}
				}
			});
		}
	}

	public static boolean isAdLoadedStatic(final String adUnitId) {
		if (_instance != null) {
			return _instance.isAdLoaded(adUnitId);
		}
		return false;
	}

	public void init(AppActivity activity) {
		_activity = activity;

		rewardedVideoListener = new MoPubRewardedVideoListener() {

			@Override
			public void onRewardedVideoLoadSuccess(String adUnitId) {
				// Called when a rewarded video is loaded for the specified adUnitId.
				Log.e(TAG, "激励视频加载成功: " + adUnitId);

				setAdLoaded(adUnitId, true);

				_activity.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						Cocos2dxJavascriptJavaBridge.evalString("Global.utilsCross.adRewardVideoLoaded();");
					}
				});

				ConfigManager.trackEvent_FB("ads_RV_fill", "{}");
			}

			@Override
			public void onRewardedVideoLoadFailure(String adUnitId, MoPubErrorCode errorCode) {
				// Called when a rewarded video fails to load for the given adUnit for any reason.
				Log.e(TAG, "激励视频加载失败: " + adUnitId + " error: " + errorCode.toString());

				setAdLoaded(adUnitId, false);

				// Only NO_FILL triggers an immediate retry; any other error leaves the unit marked
				// not loaded until loadAd is called again.
				if (errorCode == MoPubErrorCode.NO_FILL) {
					// 重试加载广告
					loadAd(adUnitId);
				}
			}

			@Override
			public void onRewardedVideoStarted(String adUnitId) {
				// The video has successfully appeared and the ad is now displayed.
				Log.e(TAG, "激励视频开始展示: " + adUnitId);

				ConfigManager.trackEvent_FB("ads_RV_VideoStarted", "{}");
			}

			@Override
			public void onRewardedVideoPlaybackError(String adUnitId, MoPubErrorCode errorCode) {
				// There was an error or timeout when playing video.
			}

			@Override
			public void onRewardedVideoCompleted(Set<String> adUnitIds, MoPubReward reward) {
				// onRewardedVideoCompleted: 激励视频播放完成
				Log.e(TAG, "激励视频播放完成");

				// The SDK can report several units at once; each one is marked completed so its
				// close callback passes true.
				for (String adUnitId : adUnitIds) {
					setAdPlayCompleted(adUnitId, true);
				}

				ConfigManager.trackEvent_FB("ads_RV_VideoCompleted", "{}");
			}

			@Override
			public void onRewardedVideoClicked(String adUnitId) {
				// The video has been clicked
				Log.e(TAG, "激励视频点击: " + adUnitId);

				// The type stored by show is embedded in the event JSON, e.g. type bonus gives
				// {"type": "bonus"}.
				ConfigManager.trackEvent_FB("ads_RV_click", "{\"type\": \"" + getAdType(adUnitId) + "\"}");
			}

			@Override
			public void onRewardedVideoClosed(final String adUnitId) {
				// onRewardedVideoClosed: 激励视频关闭
				Log.e(TAG, "激励视频关闭: " + adUnitId);

				_activity.runOnGLThread(new Runnable() {

					@Override
					public void run() {
						// For unit abc that played to the end this builds
						// Global.utilsCross.closeAdRewardVideo("abc", true); and the completion
						// flag is read here on the GL thread, after the completion callback has
						// had its chance to set it.
						String paramAdUnitId = "\"" + adUnitId + "\"";
						boolean isAdPlayCompleted = isAdPlayCompleted(adUnitId);
						String code = "Global.utilsCross.closeAdRewardVideo("
								+ paramAdUnitId + ", " + isAdPlayCompleted + ");";
						Cocos2dxJavascriptJavaBridge.evalString(code);
					}
				});

				ConfigManager.trackEvent_FB("ads_RV_VideoClosed", "{}");

			}
		};

		MoPubRewardedVideos.setRewardedVideoListener(rewardedVideoListener);
		// A Timer runs its task on its own background thread, so each tick posts the scan to the
		// UI thread; a delay of 0 and a period of 1000 ms start it at once and repeat it every
		// second.
		_timer = new Timer();

		// 每秒检查一次, 重新加载过期的广告
		_timer.schedule(new TimerTask() {
			@Override
			public void run() {
				_activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The ConcurrentHashMap key set can be iterated while other threads add
						// units without throwing.
						for(String adUnitId: adInfoMap.keySet()) {
							AdInfo info = adInfoMap.get(adUnitId);
							if (isExpired(info)) {
								loadAd(adUnitId);
							}
						}
					}
				});
			}
		}, 0, 1000);
	}

	/**
	 *  加载广告
	 */
	public void loadAd(final String adUnitId) {

		// Clearing the flag first, on the caller's thread, makes isAdLoadedStatic return false
		// right away, before the UI thread issues the request.
		setAdLoaded(adUnitId, false);

		// 开始加载激励视频
		_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				MoPubRewardedVideos.loadRewardedVideo(adUnitId);
				ConfigManager.trackEvent_FB("ads_RV_request", "{}");
			}
		});

		Log.e(TAG, "激励视频开始加载: " + adUnitId);
	}

	// 显示广告
	public void show(String adUnitId, String type) {
		// Resetting these before showing stops a previous play's completion from being reported
		// for this one; the ad counts as used, so isAdLoaded stays false until a new load
		// succeeds.
		setAdLoaded(adUnitId, false);
		setAdPlayCompleted(adUnitId, false);
		setAdType(adUnitId, type);

		MoPubRewardedVideos.showRewardedVideo(adUnitId);
	}

	@Override
	protected void finalize() {
		Log.e(TAG, "AdRewardVideoMgr in finalize");
	}

	/**
	 * 判断广告是否过期
	 */
	public boolean isExpired(AdInfo info) {
		// Example: loaded at elapsedRealtime 1,000,000 ms, the ad counts as expired from 4,300,000
		// ms on; a null info or a loadedTime of 0 never does.
		return info != null && info.loadedTime > 0
				&& SystemClock.elapsedRealtime() - info.loadedTime >= EXPIRED_TIME;
	}
}
