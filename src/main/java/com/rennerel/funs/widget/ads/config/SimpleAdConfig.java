/*
 * Value pair of a placement id and an ad type, built only through config. TakuAd.create picks the
 * subclass from the type, and TakuAd passes the id to ATAd.
 */
package com.rennerel.funs.widget.ads.config;

import com.rennerel.funs.widget.ads.core.AdType;

/**
 * 广告位配置：广告位 id 和广告类型
 */
public class SimpleAdConfig {

    private String placementId;
    private AdType adType;

    private SimpleAdConfig(String placementId, AdType adType) {
        this.placementId = placementId;
        this.adType = adType;
    }

    public static SimpleAdConfig config(String placementId, AdType adType) {
        return new SimpleAdConfig(placementId, adType);
    }

    public String getPlacementId() {
        return placementId;
    }

    public AdType getAdType() {
        return adType;
    }
}
