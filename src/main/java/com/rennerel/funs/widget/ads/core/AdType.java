/*
 * TakuAd.create maps each constant to its subclass, with Native taking the default branch.
 */
package com.rennerel.funs.widget.ads.core;

/**
 * 广告类型：插屏、激励视频、开屏、横幅、信息流
 */
public enum AdType {
    Interstitial, RewardedVideo, AppOpen, Banner, Native
}
