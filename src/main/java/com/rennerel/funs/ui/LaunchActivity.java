/*
 * Runs the launch sequence. It shows a toast when there is no usable network, then after a 500 ms
 * delay it either shows the privacy agreement dialog or, if the agreement was already accepted,
 * starts analytics setup and asks the presenter for the system config. When the config loads, ads
 * are set up and preloaded and the splash ad is shown in adContainer. When the load fails, the app
 * goes straight to the main screen. goMain is guarded by jump, so only one main screen is started
 * however many callbacks reach it.
 */
package com.rennerel.funs.ui;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.FrameLayout;

import com.rennerel.funs.R;
import com.rennerel.funs.SpUtils;
import com.rennerel.funs.ToastUtil;
import com.rennerel.funs.bean.SystemInfoBean;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;

/**
 * App 启动页面
 */
public class LaunchActivity extends BaseActivity {

    private FrameLayout adContainer; // 广告容器

    boolean isJump; // 开屏广告是否已打开
    /**
     * The first goMain call clears this flag, so any later call does nothing.
     */
    boolean jump = true;  // 确保只跳转一次主页

    private Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // A stored 0, which is also the default when nothing is stored, means the
                    // agreement has not been accepted yet. The dialog's sure callback then runs
                    // the same two steps as the accepted branch.
                    if (SpUtils.getInt(LaunchActivity.this, "Agreement", 0) == 0) {
                        // 显示隐私协议确认窗
                        AgreementDialog dialog = new AgreementDialog(LaunchActivity.this);
                        dialog.setDialogListener(new AgreementDialog.DialogListener() {
                            @Override
                            public void sure() {
                                UMConfigure();
                                presenter.loadingInitialSystemInfo(); // 加载系统配置
                            }
                        });
                        dialog.show();
                    } else {
                        UMConfigure();
                        presenter.loadingInitialSystemInfo(); // 加载系统配置
                    }
                    break;
            }
        }
    };

    @Override
    public void initVar() {

    }

    @Override
    public void initView() {
        adContainer = findViewById(R.id.fl_ad_container);
    }

    @Override
    public void initAction() {

    }

    @Override
    public void initAttr() {
        if (!isNetwork()) {
            ToastUtil.showMessage("网络未连接");
        }
        // The delay lets the launch layout appear before the dialog or the config load. The
        // missing-network toast does not stop the launch.
        handler.sendEmptyMessageDelayed(1, 500);

    }

    @Override
    public int setLayout() {
        return R.layout.activity_launch;
    }

    /**
     * 跳转主界面
     */
    public void jumpMainActivity() {
        // Unlike goMain, this method does not check or clear jump.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    private boolean isNetwork() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            if (networkCapabilities != null) {
                // True only when the active network runs over Wi-Fi or cellular and reports
                // internet capability. Other transports, such as Ethernet, count as no network.
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    if (hasInternetConnection(connectivityManager)) {
                        return true;
                    }
                    return false;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public boolean hasInternetConnection(ConnectivityManager connectivityManager) {
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        return networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /**
     * 友盟初始化
     */
    public void UMConfigure() {
        // The SDK calls run on a new thread so that this work stays off the main thread. The
        // policy grant is submitted before init.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //异步初始化
                UMConfigure.submitPolicyGrantResult(LaunchActivity.this, true);
                UMConfigure.init(LaunchActivity.this, getResources().getString(R.string.um_appkey),
                        "moren",                                                                      //渠道固定写死为 moren
                        UMConfigure.DEVICE_TYPE_PHONE,
                        null);
                UMConfigure.preInit(LaunchActivity.this, getResources().getString(R.string.um_appkey), "moren");
            }
        }).start();
    }

    @Override
    public void goMain() {
        if (jump) { // 只执行一次
            jump = false;
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void openAds() {
        super.openAds();
        isJump = true;
    }

    private void initAds2(String adPos, String map) {
        Map<String, String> initPlacementCustomMap = new HashMap<>();
        // Expects text in the form {a=1,b=2}. The first and last characters are dropped, the pairs
        // are split on commas, and each pair is split on =. A pair without exactly one = maps its
        // first part to an empty string, so {a=1,b} gives a=1 and b mapped to "".
        String[] split = map.substring(1, map.length() - 1).split(",");
        for (int i = 0; i < split.length; i++) {
            String[] split1 = split[i].split("=");
            if (split1.length == 2) {
                initPlacementCustomMap.put(split1[0], split1[1]);
            } else {
                initPlacementCustomMap.put(split1[0], "");
            }
            Log.e("initPlacementCustomMap1", split1[0]);
        }
        Log.e("initPlacementCustomMap", initPlacementCustomMap.toString());
    }

    private void initAds(SystemInfoBean.AD bean) {
        // A null ad config skips all ad setup. Otherwise the SDK is set up first, and then the
        // interstitial and reward ads are preloaded where they exist.
        if (bean != null) {
            MyApp.getInstance().initAdSdk(bean);
            if (MyApp.getInstance().getInsertAd() != null) {
                MyApp.getInstance().getInsertAd().load(this, null);
            }
            if (MyApp.getInstance().getRewardAd() != null) {
                MyApp.getInstance().getRewardAd().load(this, null);
            }
        }
    }

    @Override
    public void fail(int code, String msg) {
        // Without the system config there is no splash ad to wait for, so the launch goes on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                goMain();
            }
        });
    }

    @Override
    public void loadingInitialSystemInfo(SystemInfoBean bean) {
        super.loadingInitialSystemInfo(bean);
        // Presenter callbacks may arrive off the main thread, so ad setup and the splash view are
        // posted to the main thread here.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initAds(bean.getData().getAd()); // 初始化广告
                showOpenAds(true, adContainer);
            }
        });
    }
}
