/*
 * A RelativeLayout that fills itself from the ad_banner layout when created and hands out the
 * MoPubView found in it.
 */
package com.zalvilor.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.zalvilor.funnyfarmblast.R;
import com.mopub.mobileads.MoPubView;

public class AdBannerLayout extends RelativeLayout {

	private MoPubView _adView = null;

	public AdBannerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Passing this as the root attaches the inflated views here, so the adview lookup below
		// can find them.
		LayoutInflater.from(context).inflate(R.layout.ad_banner, this);
		_adView = findViewById(R.id.adview);
	}

	public MoPubView getAdView() {
		return _adView;
	}

}
