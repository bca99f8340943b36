package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Umeng analytics' UMConfigure (the served 1.5.4 lacks submitPolicyGrantResult and
 * preInit). It sends nothing; it only logs init once the privacy policy was granted.
 */
public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean policyGranted;

    public static void submitPolicyGrantResult(Context context, boolean granted) {
        policyGranted = granted;
    }

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        if (policyGranted) {
            Log.i("UMConfigure", "init " + appKey + " " + channel);
        }
    }
}
