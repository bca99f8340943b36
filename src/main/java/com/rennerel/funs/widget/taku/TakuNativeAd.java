/*
 * Native placement on the SDK native format. Like the banner, it is shown into a container and can
 * wait there until loading ends.
 */
package com.rennerel.funs.widget.taku;

import com.anythink.core.api.ATAd;
import com.rennerel.funs.widget.ads.config.SimpleAdConfig;
import com.rennerel.funs.widget.ads.core.AdCallback;

/**
 * 信息流广告
 */
public class TakuNativeAd extends TakuAd {

    public TakuNativeAd(SimpleAdConfig config) {
        super(config, ATAd.NATIVE);
    }

    public void setNativeAdCallback(OnNativeAdCallback callback) {
        this.callback = callback;
    }

    public static class OnNativeAdCallback extends AdCallback {
    }
}
