/*
 * Shows messages through one shared Toast: each call cancels the previous toast and builds a new
 * long-duration one on the application Context, so a new message replaces the old one instead of
 * waiting behind it.
 */
package com.rennerel.funs;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.rennerel.funs.ui.MyApp;

public class ToastUtil {

    private static Toast mToast;
    /**
     * Read once when the class is first loaded, so MyApp.getInstance() must already return a
     * Context by then.
     */
    private static Context mContext = MyApp.getInstance();

    /**
     * 以toast的形式显示系统消息
     */
    public static void showMessage(String msg) {
        try {
            // Null or empty messages show nothing and leave any current toast in place.
            if (TextUtils.isEmpty(msg))
                return;
            InitToast();
            mToast.setText(msg);
            mToast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void InitToast() {

        if (mToast != null) {
            //立刻销毁mToast
            mToast.cancel();
        }
        mToast = Toast.makeText(mContext, "", Toast.LENGTH_LONG);
    }
}
