/*
 * Interstitial placement on the SDK interstitial format. It is shown full screen, so showing it
 * before it has loaded reports onAdError instead of waiting.
 */
package com.rennerel.funs.widget.taku;

import com.anythink.core.api.ATAd;
import com.rennerel.funs.widget.ads.config.SimpleAdConfig;
import com.rennerel.funs.widget.ads.core.AdCallback;

/**
 * 插屏广告
 */
public class TakuInsertAd extends TakuAd {

    public TakuInsertAd(SimpleAdConfig config) {
        super(config, ATAd.INTERSTITIAL);
    }

    public void setInsertAdCallback(OnInsertAdCallback callback) {
        this.callback = callback;
    }

    public static class OnInsertAdCallback extends AdCallback {
    }
}
