/*
 * TakuAd forwards the SDK's load, load-failure, show and close events to these hooks. It calls
 * onAdError when a full-screen show finds the ad not yet loaded.
 */
package com.rennerel.funs.widget.ads.core;

import com.anythink.core.api.ATAdInfo;

/**
 * 广告回调，默认不做处理，按需重写
 */
public abstract class AdCallback {

    public void onAdLoaded(Ad ad) {
    }

    public void onAdLoadedFailed(Ad ad, String message) {
    }

    public void onShowedAd(Ad ad, ATAdInfo adInfo) {
    }

    public void onAdDismissed(Ad ad, ATAdInfo adInfo) {
    }

    /**
     * 展示出错，message 为原因，placementId 为广告位
     */
    public void onAdError(String message, String placementId) {
    }
}
