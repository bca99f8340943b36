/*
 * Hands the context and both app ids straight to ATSDK.init and sets up nothing else.
 */
package com.rennerel.funs.widget.taku;

import android.content.Context;

import com.anythink.core.api.ATSDK;

/**
 * 广告 SDK 初始化
 */
public class AdManager {

    /**
     * 广告只在初始化之后才能加载
     */
    public static void initAd(Context context, String appId, String kuaiAppId) {
        ATSDK.init(context, appId, kuaiAppId);
    }
}
