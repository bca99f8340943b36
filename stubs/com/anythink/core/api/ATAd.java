package com.anythink.core.api;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the ad SDK's ads (an ad service, not served here); it serves no real ads.
 * A load succeeds after ATSDK.init for a non-empty placement id and fails with a message otherwise,
 * reported later on the main thread. Banner, native and splash ads put a plain grey block reading
 * 广告 in the container; a splash is dismissed after SHOW_MILLIS. Interstitial and rewarded ads
 * report shown, rewarded also the reward, and closed after SHOW_MILLIS. A shown ad must load again.
 */
public class ATAd {

    public static final int BANNER = 0;
    public static final int NATIVE = 1;
    public static final int SPLASH = 2;
    public static final int INTERSTITIAL = 3;
    public static final int REWARDED = 4;
    static final long SHOW_MILLIS = 3000;

    public interface Listener {
        void onAdLoaded();

        void onAdLoadFail(String message);

        void onAdShow(ATAdInfo adInfo);

        void onReward(ATAdInfo adInfo);

        void onAdClose(ATAdInfo adInfo);
    }

    private final String placementId;
    private final int format;
    private final Listener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    public ATAd(String placementId, int format, Listener listener) {
        this.placementId = placementId;
        this.format = format;
        this.listener = listener;
    }

    public void load() {
        handler.post(() -> {
            if (!ATSDK.isInited()) {
                listener.onAdLoadFail("SDK not initialised");
            } else if (placementId == null || placementId.isEmpty()) {
                listener.onAdLoadFail("empty placement id");
            } else {
                ready = true;
                listener.onAdLoaded();
            }
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    /**
     * container is null for interstitial and rewarded ads.
     */
    public void show(Activity activity, ViewGroup container) {
        ready = false;
        ATAdInfo adInfo = new ATAdInfo(placementId);
        Log.i("ATAd", "show " + placementId);
        if (container != null) {
            TextView block = new TextView(activity);
            block.setText("广告");
            block.setTextColor(Color.WHITE);
            block.setBackgroundColor(Color.GRAY);
            block.setGravity(Gravity.CENTER);
            int height = format == SPLASH ? ViewGroup.LayoutParams.MATCH_PARENT
                    : (int) (60 * activity.getResources().getDisplayMetrics().density);
            container.removeAllViews();
            container.addView(block, ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        listener.onAdShow(adInfo);
        if (format == REWARDED) {
            listener.onReward(adInfo);
        }
        if (format == SPLASH || format == INTERSTITIAL || format == REWARDED) {
            handler.postDelayed(() -> listener.onAdClose(adInfo), SHOW_MILLIS);
        }
    }
}
