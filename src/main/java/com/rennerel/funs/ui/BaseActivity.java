/*
 * Base for the app's screens. onCreate requests a title-less window, inflates the subclass layout,
 * registers the activity in MyApp.activityList and then calls the four init hooks in a fixed
 * order. It also acts as the presenter's view, storing the system info that the ad helpers read.
 * Each ad helper runs only when that info holds a non-empty ad id for its type. The interstitial,
 * splash and rewarded helpers drive shared ad objects from MyApp and show them once loaded, and
 * the interstitial and rewarded callbacks dismiss the loading dialog on their outcomes.
 */
package com.rennerel.funs.ui;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.anythink.core.api.ATAdInfo;
import com.rennerel.funs.R;
import com.rennerel.funs.StringUtils;
import com.rennerel.funs.ToastUtil;
import com.rennerel.funs.bean.SystemInfoBean;
import com.rennerel.funs.presenter.MainPresenter;
import com.rennerel.funs.widget.ads.config.SimpleAdConfig;
import com.rennerel.funs.widget.ads.core.Ad;
import com.rennerel.funs.widget.ads.core.AdType;
import com.rennerel.funs.widget.taku.TakuAd;
import com.rennerel.funs.widget.taku.TakuBannerAd;
import com.rennerel.funs.widget.taku.TakuInsertAd;
import com.rennerel.funs.widget.taku.TakuNativeAd;
import com.rennerel.funs.widget.taku.TakuRewardAd;
import com.rennerel.funs.widget.taku.TakuSplashAd;

public abstract class BaseActivity extends AppCompatActivity implements MainPresenter.MainView {

    public ImageView back;
    public MainPresenter presenter;
    public TextView title;
    public LoadingDialog loadingDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, so setWindow comes first; a
        // subclass override of setWindow runs at the same point.
        setWindow();
        setContentView(setLayout());
        // Paired with the removal in onDestroy, so the list holds activities between those two
        // calls.
        MyApp.activityList.add(this);

        back = findViewById(R.id.back);
        // The back view is optional: layouts without an R.id.back view get no handler.
        if (back != null) back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Created before the init hooks so subclasses can use presenter from initVar onwards.
        presenter = new MainPresenter(this, this);
        initVar();
        initView();
        initAttr();
        initAction();
        // Built after the hooks, so DialogShow and DialogDismiss called from inside them do
        // nothing because of their null checks.
        loadingDialog = new LoadingDialog(this);
    }

    /**
     * title is never assigned here; this does nothing until a subclass sets the field.
     */
    public void setTitle(String t) {
        if (title != null) {
            title.setText(t);
        }
    }

    @Override
    public Resources getResources() {
        // Every call resets the configuration to defaults, such as a font scale of 1, before
        // returning, so the system font-size setting does not scale this activity's text.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();//设置默认
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return super.getResources();
    }

    public abstract int setLayout();

    public abstract void initVar();

    public abstract void initView();

    public abstract void initAttr();

    public abstract void initAction();

    /**
     * Overrides still run before any content is set, because onCreate calls this first.
     */
    public void setWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * getData() and getAd() are dereferenced without checks, so a non-null bean must carry them.
     * The loaded ad is cast to TakuBannerAd, so TakuAd.load must return that type for
     * AdType.Banner.
     */
    public void showBannerAds(RelativeLayout rl_banner) {
        // 横幅
        if (MyApp.systemInfoBean != null && !StringUtils.isEmpty(MyApp.systemInfoBean.getData().getAd().getBannerAd())) {
            TakuBannerAd tad = (TakuBannerAd) TakuAd.load(this, SimpleAdConfig.config(MyApp.systemInfoBean.getData().getAd().getBannerAd(), AdType.Banner), null);
            tad.setBannerCallback(new TakuBannerAd.OnBannerCallback() {
                @Override
                public void onShowedAd(Ad ad, ATAdInfo adInfo) {
                    super.onShowedAd(ad, adInfo);
                }
            });
            tad.show(this, rl_banner);
        }
    }

    /**
     * 插屏
     */
    public void showInsertAds() {
        if (MyApp.systemInfoBean != null && !StringUtils.isEmpty(MyApp.systemInfoBean.getData().getAd().getInterstitialAd())) {
            // Installs a callback on the app-wide interstitial object on each call; the shown,
            // failed, loaded and dismissed callbacks dismiss the loading dialog, and a completed
            // load shows the ad on this activity.
            MyApp.getInstance().getInsertAd().setInsertAdCallback(new TakuInsertAd.OnInsertAdCallback() {
                @Override
                public void onShowedAd(Ad ad, ATAdInfo adInfo) {
                    super.onShowedAd(ad, adInfo);
                    DialogDismiss();
                }

                /**
                 * 广告加载失败回调
                 */
                @Override
                public void onAdLoadedFailed(Ad ad, String message) {
                    super.onAdLoadedFailed(ad, message);
                    DialogDismiss();
                }

                /**
                 * 广告加载成功
                 */
                @Override
                public void onAdLoaded(Ad ad) {
                    super.onAdLoaded(ad);
                    DialogDismiss();
                    MyApp.getInstance().getInsertAd().show(BaseActivity.this);
                }

                @Override
                public void onAdDismissed(Ad ad, ATAdInfo adInfo) {
                    super.onAdDismissed(ad, adInfo);
                    DialogDismiss();
                }
            });

            // A ready ad is shown at once; otherwise a load starts and onAdLoaded above shows it,
            // so the callback must be set before load is called.
            if (MyApp.getInstance().getInsertAd().isReady()) {
                Log.e("BaseActivity", "insertAd onAdLoaded1111111111111");
                MyApp.getInstance().getInsertAd().show(BaseActivity.this);
            } else if (!MyApp.getInstance().getInsertAd().isReady()) {
                Log.e("BaseActivity", "insertAd onAdLoaded22222222222");
              MyApp.getInstance().getInsertAd().load(BaseActivity.this, null);
            }
        }
    }

    /**
     * The container is made visible as soon as an id exists, before the ad loads; the ad is drawn
     * into it from onAdLoaded.
     */
    public void showNativeAds(RelativeLayout view) {
        // 信息流
        if (MyApp.systemInfoBean != null && view != null && !StringUtils.isEmpty(MyApp.systemInfoBean.getData().getAd().getFeedAd())) {
            view.setVisibility(View.VISIBLE);
            TakuNativeAd takuNativeAd = (TakuNativeAd) TakuAd.load(this, SimpleAdConfig.config(MyApp.systemInfoBean.getData().getAd().getFeedAd(), AdType.Native), null);
            takuNativeAd.setNativeAdCallback(new TakuNativeAd.OnNativeAdCallback() {
                @Override
                public void onAdLoaded(Ad ad) {
                    super.onAdLoaded(ad);
                    takuNativeAd.show(BaseActivity.this, view);
                }

                @Override
                public void onShowedAd(Ad ad, ATAdInfo adInfo) {
                    super.onShowedAd(ad, adInfo);
                }
            });
        }
    }

    /**
     * isGoMain decides whether a failed, errored or dismissed splash ad moves on through goMain.
     * The loading dialog is dismissed up front. With no splash id configured, goMain is called
     * whatever isGoMain is.
     */
    public void showOpenAds(boolean isGoMain, ViewGroup container) {
        DialogDismiss();
        if (MyApp.systemInfoBean != null && !StringUtils.isEmpty(MyApp.systemInfoBean.getData().getAd().getSplashAd())) {
            MyApp.getInstance().getSplashAd().setSplashAdCallback(new TakuSplashAd.OnSplashAdCallback() {
                @Override
                public void onAdLoaded(Ad ad) {
                    super.onAdLoaded(ad);
                    // Shows in the passed container using the ad handed to the callback rather
                    // than the shared object.
                    ad.show(BaseActivity.this, container);
                }

                @Override
                public void onAdLoadedFailed(Ad ad, String message) {
                    super.onAdLoadedFailed(ad, message);
                    if (isGoMain) {
                        goMain();
                    }
                }

                @Override
                public void onAdError(String message, String placementId) {
                    super.onAdError(message, placementId);
                    if (isGoMain) {
                        goMain();
                    }
                }

                @Override
                public void onAdDismissed(Ad ad) {
                    super.onAdDismissed(ad);
                    if (isGoMain) {
                        goMain();
                    }
                }

                @Override
                public void onShowedAd(Ad ad, ATAdInfo adInfo) {
                    super.onShowedAd(ad, adInfo);
                }
            });
            MyApp.getInstance().getSplashAd().load(this, null);
        } else {
            Log.d("请求", "systemInfoBean为空");
            goMain();
        }
    }

    /**
     * 跳转主页
     */
    public void goMain() {

    }

    public void openAds() {

    }


    /**
     * 激励视频
     */
    public void showRewardAds(String code) {
        // Dismisses any loading dialog first. If a rewarded id exists, it sets the callback on the
        // shared reward object and either shows the ad when ready or loads it; without an id it
        // shows a no-ad toast.
        DialogDismiss();
        if (MyApp.systemInfoBean != null && !StringUtils.isEmpty(MyApp.systemInfoBean.getData().getAd().getRewardedVideoAd())) {
            MyApp.getInstance().getRewardAd().setRewardAdCallBack(new TakuRewardAd.OnRewardCallback() {
                @Override
                public void onRewarded(Ad ad, ATAdInfo rewardInfo) {
                    super.onRewarded(ad, rewardInfo);
                    DialogDismiss();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    super.onAdLoaded(ad);
                    Log.e("BaseActivity", "reward onAdLoaded22222222222222");
                    DialogDismiss();
                    // Shows straight after loading, so a load started below ends with the ad on
                    // screen.
                    MyApp.getInstance().getRewardAd().show(BaseActivity.this);
                }

                @Override
                public void onAdLoadedFailed(Ad ad, String message) {
                    super.onAdLoadedFailed(ad, message);
                    DialogDismiss();
                }

                @Override
                public void onAdError(String message, String placementId) {
                    super.onAdError(message, placementId);
                    DialogDismiss();
                }

                @Override
                public void onAdDismissed(Ad ad, ATAdInfo adInfo) {
                    super.onAdDismissed(ad, adInfo);
                    DialogDismiss();
                }

                @Override
                public void onShowedAd(Ad ad, ATAdInfo adInfo) {
                    super.onShowedAd(ad, adInfo);
                    DialogDismiss();
                }
            });

            if (MyApp.getInstance().getRewardAd().isReady()) {
                Log.e("BaseActivity", "reward onAdLoaded1111111111111");
                DialogDismiss();
                MyApp.getInstance().getRewardAd().show(BaseActivity.this);
            } else if (!MyApp.getInstance().getRewardAd().isReady()) {
                MyApp.getInstance().getRewardAd().load(this, null);
            }
        } else {
            ToastUtil.showMessage("暂无广告");
            DialogDismiss();
        }
    }


    /**
     * Presenter callback; the bean is published on the UI thread, where the ad helpers read it, so
     * they do nothing until this has run.
     */
    @Override
    public void loadingInitialSystemInfo(SystemInfoBean systemInfoBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MyApp.systemInfoBean = systemInfoBean;

            }
        });
    }

    /**
     * Request failures are ignored here; subclasses can override to react.
     */
    @Override
    public void fail(int status, String msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApp.activityList.remove(this);
    }

    /**
     * 隐藏弹窗
     */
    public void DialogDismiss() {
        // Checks isShowing, so a call when nothing is shown, or before onCreate built the dialog,
        // simply returns.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 显示弹窗
     */
    public void DialogShow() {
        // Null until the end of onCreate, so calls made earlier are dropped.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

}
