/*
 * Wraps one ATAd per placement. The constructor registers this object as the ATAd listener, and
 * load and show pass through to that ATAd. The SDK's events come back through the listener methods
 * to whichever AdCallback is current. A show with a container that arrives before loading finishes
 * is parked and replayed from onAdLoaded. Subclasses only pick the SDK format, add a typed
 * callback setter and, for rewards, handle onReward.
 */
package com.rennerel.funs.widget.taku;

import android.app.Activity;
import android.view.ViewGroup;

import com.anythink.core.api.ATAd;
import com.anythink.core.api.ATAdInfo;
import com.rennerel.funs.widget.ads.config.SimpleAdConfig;
import com.rennerel.funs.widget.ads.core.Ad;
import com.rennerel.funs.widget.ads.core.AdCallback;

/**
 * 广告基类：由 SDK 加载和展示，结果转给当前回调。子类只对应广告类型和回调类。
 */
public abstract class TakuAd implements Ad, ATAd.Listener {

    protected SimpleAdConfig config;
    /**
     * Replaced by load when that is given a non-null callback, and by each subclass's setter;
     * every event is dropped while it is null.
     */
    protected AdCallback callback;
    private ATAd atAd;
    /**
     * Set together by show when the ad isn't ready, and cleared together by onAdLoaded.
     */
    private Activity pendingActivity;
    private ViewGroup pendingContainer;

    protected TakuAd(SimpleAdConfig config, int format) {
        this.config = config;
        atAd = new ATAd(config.getPlacementId(), format, this);
    }

    /**
     * 按广告类型创建对应的子类
     */
    public static TakuAd create(SimpleAdConfig config) {
        switch (config.getAdType()) {
            case Interstitial:
                return new TakuInsertAd(config);
            case RewardedVideo:
                return new TakuRewardAd(config);
            case AppOpen:
                return new TakuSplashAd(config);
            case Banner:
                return new TakuBannerAd(config);
            default:
                return new TakuNativeAd(config);
        }
    }

    /**
     * 创建并开始加载
     */
    public static TakuAd load(Activity activity, SimpleAdConfig config, AdCallback callback) {
        TakuAd ad = create(config);
        ad.load(activity, callback);
        return ad;
    }

    @Override
    public void load(Activity activity, AdCallback callback) {
        // A null callback keeps the current one, so a preloaded ad can be reloaded without losing
        // its listener.
        if (callback != null) {
            this.callback = callback;
        }
        atAd.load();
    }

    @Override
    public boolean isReady() {
        return atAd.isAdReady();
    }

    @Override
    public void show(Activity activity) {
        show(activity, null);
    }

    /**
     * 未加载完成时记下容器，加载完成后再展示（横幅先 show 后加载完成）
     */
    @Override
    public void show(Activity activity, ViewGroup container) {
        if (isReady()) {
            atAd.show(activity, container);
        } else if (container != null) {
            pendingActivity = activity;
            pendingContainer = container;
        } else if (callback != null) {
            // Reached only when the ad isn't ready and no container was given; a second show with
            // a container before loading ends replaces the parked one.
            callback.onAdError("广告未加载完成", config.getPlacementId());
        }
    }

    @Override
    public void onAdLoaded() {
        if (callback != null) {
            callback.onAdLoaded(this);
        }
        // Cleared even when the ad isn't ready, so a later load never replays an old show request.
        if (pendingContainer != null && isReady()) {
            atAd.show(pendingActivity, pendingContainer);
        }
        pendingActivity = null;
        pendingContainer = null;
    }

    @Override
    public void onAdLoadFail(String message) {
        // The parked container survives a failure, so a later successful load still shows into it.
        if (callback != null) {
            callback.onAdLoadedFailed(this, message);
        }
    }

    @Override
    public void onAdShow(ATAdInfo adInfo) {
        if (callback != null) {
            callback.onShowedAd(this, adInfo);
        }
    }

    @Override
    public void onReward(ATAdInfo adInfo) {
    }

    @Override
    public void onAdClose(ATAdInfo adInfo) {
        if (callback != null) {
            callback.onAdDismissed(this, adInfo);
        }
    }
}
