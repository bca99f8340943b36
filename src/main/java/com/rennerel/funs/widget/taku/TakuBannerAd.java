/*
 * Banner placement on the SDK banner format. It is usually shown into a container before loading
 * ends, and TakuAd fills that container once the ad has loaded.
 */
package com.rennerel.funs.widget.taku;

import com.anythink.core.api.ATAd;
import com.rennerel.funs.widget.ads.config.SimpleAdConfig;
import com.rennerel.funs.widget.ads.core.AdCallback;

/**
 * 横幅广告
 */
public class TakuBannerAd extends TakuAd {

    public TakuBannerAd(SimpleAdConfig config) {
        super(config, ATAd.BANNER);
    }

    public void setBannerCallback(OnBannerCallback callback) {
        this.callback = callback;
    }

    public static class OnBannerCallback extends AdCallback {
    }
}
