/*
 * Holds process-wide state for the app: screen size fields, an activity list, a system info bean,
 * and the single Application instance that onCreate stores for static access. The three ad objects
 * are created only when initAdSdk receives an ad config with an app id. Until then their getters
 * return null. getStatusBarHeight reads a platform dimension through the stored instance, so it
 * can only run after onCreate.
 */
package com.rennerel.funs.ui;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.rennerel.funs.bean.SystemInfoBean;
import com.rennerel.funs.widget.ads.config.SimpleAdConfig;
import com.rennerel.funs.widget.ads.core.AdType;
import com.rennerel.funs.widget.taku.AdManager;
import com.rennerel.funs.widget.taku.TakuAd;
import com.rennerel.funs.widget.taku.TakuInsertAd;
import com.rennerel.funs.widget.taku.TakuRewardAd;
import com.rennerel.funs.widget.taku.TakuSplashAd;

import java.util.ArrayList;

public class MyApp extends Application {
    public static float mScreenWidth;
    public static float mScreenHeight;
    /**
     * Set in onCreate. getInstance returns null before that, and getStatusBarHeight dereferences
     * it and would throw.
     */
    private static MyApp Instance;
    public static ArrayList<Activity> activityList;

    private boolean isDebug;
    public static SystemInfoBean systemInfoBean;
    private TakuSplashAd splashAd;
    private TakuInsertAd insertAd;
    private TakuRewardAd rewardAd;

    @Override
    public void onCreate() {
        super.onCreate();
        isDebug = false;
        // A new list is made here, so activityList stays null until onCreate runs.
        activityList = new ArrayList<>();
        Instance = this;
    }

    public synchronized static MyApp getInstance() {
        return Instance;
    }

    public boolean isDebug(){return isDebug;}
    public static int getStatusBarHeight() {
        int statusBarHeight = 0;

        // getIdentifier returns 0 when the platform defines no such dimension, and the height then
        // stays 0.
        int resourceId = Instance.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = Instance.getResources().getDimensionPixelSize(resourceId);
        }

        return statusBarHeight;
    }
    public void initAdSdk(SystemInfoBean.AD ad){
        // With no config or no app id, nothing is initialised and the ad fields keep their
        // previous values, which are null at start.
        if(ad!=null&&ad.getAppId()!=null) {
            AdManager.initAd(this, ad.getAppId(), ad.getKuaiAppId());
            // Each cast throws ClassCastException if TakuAd.create returns a different subclass
            // for the given ad type.
            insertAd  = (TakuInsertAd) TakuAd.create(SimpleAdConfig.config(ad.getInterstitialAd(), AdType.Interstitial));
            rewardAd  = (TakuRewardAd) TakuAd.create(SimpleAdConfig.config(ad.getRewardedVideoAd(), AdType.RewardedVideo));
            splashAd  = (TakuSplashAd) TakuAd.create(SimpleAdConfig.config(ad.getSplashAd(), AdType.AppOpen));
            Log.e("initAdSdk", "initAdSdk");
        }

    }
    public TakuSplashAd getSplashAd(){
        return splashAd;
    }
    public TakuInsertAd getInsertAd(){
        return insertAd;
    }
    public TakuRewardAd getRewardAd(){
        return rewardAd;
    }


}
