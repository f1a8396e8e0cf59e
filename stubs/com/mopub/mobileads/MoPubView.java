// Stand-in for the MoPub ad SDK's banner view, an ad service: no network, it shows its own background
// and answers a load on the main thread a little later, as a reply would come; an empty ad unit id
// gets no fill.
package com.mopub.mobileads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class MoPubView extends FrameLayout {

	public interface BannerAdListener {
		void onBannerLoaded(MoPubView banner);
		void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);
		void onBannerClicked(MoPubView banner);
		void onBannerExpanded(MoPubView banner);
		void onBannerCollapsed(MoPubView banner);
	}

	private String mAdUnitId = "";
	private BannerAdListener mListener = null;

	private final Runnable mAnswer = new Runnable() {
		@Override
		public void run() {
			if (mListener == null) {
				return;
			}
			if (mAdUnitId.isEmpty()) {
				mListener.onBannerFailed(MoPubView.this, MoPubErrorCode.NO_FILL);
			} else {
				mListener.onBannerLoaded(MoPubView.this);
			}
		}
	};

	public MoPubView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if (mListener != null) {
					mListener.onBannerClicked(MoPubView.this);
				}
			}
		});
	}

	public void setAdUnitId(String adUnitId) {
		mAdUnitId = adUnitId;
	}

	public void setBannerAdListener(BannerAdListener listener) {
		mListener = listener;
	}

	public void loadAd() {
		// Answers after 100 ms and fetches nothing. MoPub's view requests an ad over the network.
		postDelayed(mAnswer, MoPubRewardedVideos.DELAY_MS);
	}

	public void destroy() {
		removeCallbacks(mAnswer);
		if (getParent() != null) {
			((ViewGroup) getParent()).removeView(this);
		}
	}
}
