/*
 * Checks the banner manager on a started app. Showing puts a view with id adview in the game's
 * frame layout and tracks request, fill, show and click events. Showing again swaps in a new view,
 * and hiding removes it, even when repeated.
 */
package com.zalvilor.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import com.mopub.mobileads.MoPubView;
import com.zalvilor.funnyfarmblast.R;

import java.util.List;

import org.junit.Test;

public class AdBannerMgrTest extends StartedApp {

	private MoPubView adView() {
		return activity.getFrameLayout().findViewById(R.id.adview);
	}

	@Test
	public void showsTheBannerAndTracksItsEvents() {
		AdBannerMgr.showStatic();
		// One looper second covers the 100 ms delay before the load is answered.
		run();

		assertNotNull(adView());
		assertEquals(List.of("ads_Banner_request Bundle[{}]", "ads_Banner_fill Bundle[{}]",
				"ads_Banner_show Bundle[{layer=main}]"), events());

		adView().performClick();
		assertEquals("ads_Banner_click Bundle[{layer=main}]", events().get(3));
	}

	@Test
	public void showAgainReplacesTheBanner() {
		AdBannerMgr.showStatic();
		run();
		MoPubView first = adView();

		AdBannerMgr.showStatic();
		run();

		assertNull(first.getParent());
		assertNotSame(first, adView());
	}

	@Test
	public void hideRemovesTheBannerAndHideAgainDoesNothing() {
		AdBannerMgr.showStatic();
		run();

		AdBannerMgr.hideStatic();
		run();
		assertNull(adView());

		AdBannerMgr.hideStatic();
		run();
		assertNull(adView());
	}
}
