/*
 * Splash placement on the SDK splash format, with a callback whose close hook drops the ad info.
 */
package com.rennerel.funs.widget.taku;

import com.anythink.core.api.ATAd;
import com.anythink.core.api.ATAdInfo;
import com.rennerel.funs.widget.ads.config.SimpleAdConfig;
import com.rennerel.funs.widget.ads.core.Ad;
import com.rennerel.funs.widget.ads.core.AdCallback;

/**
 * 开屏广告
 */
public class TakuSplashAd extends TakuAd {

    public TakuSplashAd(SimpleAdConfig config) {
        super(config, ATAd.SPLASH);
    }

    public void setSplashAdCallback(OnSplashAdCallback callback) {
        this.callback = callback;
    }

    public static class OnSplashAdCallback extends AdCallback {

        @Override
        public void onAdDismissed(Ad ad, ATAdInfo adInfo) {
            // Funnels the close event into the one-argument form; a subclass overriding this
            // two-argument method instead stops that form from being called.
            onAdDismissed(ad);
        }

        /**
         * 开屏关闭（展示结束或跳过）
         */
        public void onAdDismissed(Ad ad) {
        }
    }
}
