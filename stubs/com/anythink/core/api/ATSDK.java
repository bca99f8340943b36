package com.anythink.core.api;

import android.content.Context;

/**
 * Stand-in for the ad SDK's entry point (an ad service, not served here). init only records the
 * app id: ads load after an init with a non-empty app id.
 */
public class ATSDK {

    private static String appId;

    /**
     * kuaiAppId is the id for a mediated network, which this stand-in does not have.
     */
    public static void init(Context context, String appId, String kuaiAppId) {
        ATSDK.appId = appId;
    }

    static boolean isInited() {
        return appId != null && !appId.isEmpty();
    }
}
