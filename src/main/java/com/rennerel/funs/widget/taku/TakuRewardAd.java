/*
 * Rewarded-video placement on the SDK rewarded format, adding the reward event, which reaches only
 * an OnRewardCallback.
 */
package com.rennerel.funs.widget.taku;

import com.anythink.core.api.ATAd;
import com.anythink.core.api.ATAdInfo;
import com.rennerel.funs.widget.ads.config.SimpleAdConfig;
import com.rennerel.funs.widget.ads.core.Ad;
import com.rennerel.funs.widget.ads.core.AdCallback;

/**
 * 激励视频广告
 */
public class TakuRewardAd extends TakuAd {

    public TakuRewardAd(SimpleAdConfig config) {
        super(config, ATAd.REWARDED);
    }

    public void setRewardAdCallBack(OnRewardCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReward(ATAdInfo adInfo) {
        // Any other callback type, or none, ignores the reward, so the callback must come from
        // setRewardAdCallBack or from a load given an OnRewardCallback.
        if (callback instanceof OnRewardCallback) {
            ((OnRewardCallback) callback).onRewarded(this, adInfo);
        }
    }

    public static class OnRewardCallback extends AdCallback {

        /**
         * 用户看完视频，可发放奖励
         */
        public void onRewarded(Ad ad, ATAdInfo rewardInfo) {
        }
    }
}
