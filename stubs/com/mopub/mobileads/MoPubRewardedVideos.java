// Stand-in for the MoPub ad SDK's rewarded videos, an ad service: no network, each answer is posted
// to the main thread a little later, as a reply would come; an empty ad unit id gets no fill.
package com.mopub.mobileads;

import android.os.Handler;
import android.os.Looper;

import com.mopub.common.MoPubReward;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class MoPubRewardedVideos {

	static final long DELAY_MS = 100;

	private static MoPubRewardedVideoListener sListener = null;
	private static final Set<String> sLoaded = new HashSet<>();

	public static void setRewardedVideoListener(MoPubRewardedVideoListener listener) {
		sListener = listener;
	}

	public static void loadRewardedVideo(final String adUnitId) {
		later(new Runnable() {
			@Override
			public void run() {
				if (adUnitId.isEmpty()) {
					sListener.onRewardedVideoLoadFailure(adUnitId, MoPubErrorCode.NO_FILL);
				} else {
					sLoaded.add(adUnitId);
					sListener.onRewardedVideoLoadSuccess(adUnitId);
				}
			}
		});
	}

	public static void showRewardedVideo(final String adUnitId) {
		later(new Runnable() {
			@Override
			public void run() {
				if (!sLoaded.remove(adUnitId)) {
					sListener.onRewardedVideoPlaybackError(adUnitId, MoPubErrorCode.NO_FILL);
					return;
				}
				// Started, completed and closed come in one task here. A real ad reports them as
				// its video plays and is closed.
				sListener.onRewardedVideoStarted(adUnitId);
				sListener.onRewardedVideoCompleted(Collections.singleton(adUnitId), new MoPubReward());
				sListener.onRewardedVideoClosed(adUnitId);
			}
		});
	}

	private static void later(Runnable answer) {
		new Handler(Looper.getMainLooper()).postDelayed(answer, DELAY_MS);
	}
}
