// Stand-in for the MoPub ad SDK's rewarded-video listener, which no registry serves.
package com.mopub.mobileads;

import com.mopub.common.MoPubReward;

import java.util.Set;

public interface MoPubRewardedVideoListener {
	void onRewardedVideoLoadSuccess(String adUnitId);
	void onRewardedVideoLoadFailure(String adUnitId, MoPubErrorCode errorCode);
	void onRewardedVideoStarted(String adUnitId);
	void onRewardedVideoPlaybackError(String adUnitId, MoPubErrorCode errorCode);
	void onRewardedVideoCompleted(Set<String> adUnitIds, MoPubReward reward);
	void onRewardedVideoClicked(String adUnitId);
	void onRewardedVideoClosed(String adUnitId);
}
