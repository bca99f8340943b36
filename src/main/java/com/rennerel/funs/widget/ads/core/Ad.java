package com.rennerel.funs.widget.ads.core;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * 一个广告位。结果都在 load 返回之后经回调送达。
 */
public interface Ad {

    /**
     * callback 为 null 时沿用已设置的回调
     */
    void load(Activity activity, AdCallback callback);

    boolean isReady();

    /**
     * 全屏展示（插屏、激励视频）
     */
    void show(Activity activity);

    /**
     * 在 container 中展示（开屏、横幅、信息流）
     */
    void show(Activity activity, ViewGroup container);
}
