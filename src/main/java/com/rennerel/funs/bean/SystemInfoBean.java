/*
 * Maps the system configuration response onto a status code, a message and a nested data object.
 * Its ad part carries the app ids and one placement id per ad format. Gson fills the fields by
 * name, so each field must keep the name of its JSON key.
 */
package com.rennerel.funs.bean;

/**
 * 系统配置：loadingInitialSystemInfo 接口的返回，data.ad 为各广告位 id
 */
public class SystemInfoBean extends BaseBean {

    private int code;
    private String message;
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /**
     * Only the ad object is mapped, and Gson skips any other keys under data.
     */
    public static class Data {

        private AD ad;

        public AD getAd() {
            return ad;
        }
    }

    /**
     * An id absent from the served JSON stays null, as in the tests that drop splashAd or
     * rewardedVideoAd.
     */
    public static class AD {

        private String appId;
        private String kuaiAppId;
        private String splashAd;
        private String interstitialAd;
        private String rewardedVideoAd;
        private String bannerAd;
        private String feedAd;

        public String getAppId() {
            return appId;
        }

        public String getKuaiAppId() {
            return kuaiAppId;
        }

        public String getSplashAd() {
            return splashAd;
        }

        public String getInterstitialAd() {
            return interstitialAd;
        }

        public String getRewardedVideoAd() {
            return rewardedVideoAd;
        }

        public String getBannerAd() {
            return bannerAd;
        }

        public String getFeedAd() {
            return feedAd;
        }
    }
}
