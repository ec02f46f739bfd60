/*
 * Creates a standard-size banner in code and adds it to a RelativeLayout, pinned to the bottom, or
 * to a LinearLayout, and only in portrait. It loads the ad with a shared listener that flags
 * failures and hides the container, then sets the container height to the banner height.
 */
package app.ads;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import adapi.AdLoadRequest;
import adapi.BannerSize;
import adapi.BannerView;

import builder.RequestBuilder;

import com.valnemex.lullabies.R;

import logging.LogUtils;

public final class BannerAdView extends AdsBaseView {
    public static final String TAG = LogUtils.tagFor(BannerAdView.class);
    public final int adUnitResId;
    public ViewGroup container;
    public final BannerAdListener listener = new BannerAdListener(this);
    /**
     * Written by the listener: true after a failed load, false after a successful one.
     */
    public boolean failedToLoad = false;

    public BannerAdView(ContextWrapper context, int adId) {
        super(context);
        this.adUnitResId = adId;
    }

    public final void addToContainer(ViewGroup container) {
        // Stored before the orientation and parent checks, so the field is set even when no banner
        // gets added.
        this.container = container;
        Context context = this.context;
        // Banners are only placed in portrait orientation
        if (context.getResources().getConfiguration().orientation != 1) {
            return;
        }
        boolean isRelative = container instanceof RelativeLayout;
        if (!isRelative && !(container instanceof LinearLayout)) {
            LogUtils.logValues(TAG, new Object[]{"Ads can not been loaded programmaticaly. RelativeLayout and LinearLayout are supported as parent."});
            return;
        }
        BannerView adView = new BannerView(context);
        if (isRelative) {
            // Width -1 and height -2 are MATCH_PARENT and WRAP_CONTENT, and rule 12 is
            // RelativeLayout.ALIGN_PARENT_BOTTOM.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
            layoutParams.addRule(12);
            adView.setLayoutParams(layoutParams);
        } else {
            adView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2, 0.0f));
        }
        BannerSize adSize = BannerSize.standard;
        adView.setAdSize(adSize);
        adView.setAdUnitId(context.getResources().getString(this.adUnitResId));
        adView.setId(R.id.banner_ad_view);
        RequestBuilder builder = new RequestBuilder(5);
        AdLoadRequest request = new AdLoadRequest(builder);
        // The listener is attached before loadAd so that it receives the outcome of this request.
        adView.setAdListener(this.listener);
        adView.loadAd(request);
        container.addView(adView);
        // The container is resized to the banner height, converted to pixels for the container's
        // display density. Its layout params come from its own parent, whatever that layout is.
        int heightInPixels = adSize.getHeightInPixels(container.getContext());
        // The container must already have layout params from its parent; otherwise this line
        // throws a NullPointerException.
        container.getLayoutParams().height = heightInPixels;
    }
}
