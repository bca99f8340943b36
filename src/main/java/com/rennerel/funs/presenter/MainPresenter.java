/*
 * Posts the device brand, model, a fixed channel value and the package name as a form body through
 * HttpUtils, then decodes the reply text with Gson into a SystemInfoBean. The view and context are
 * kept from construction. Success and failure both end in one call on the MainView.
 */
package com.rennerel.funs.presenter;

import android.content.Context;
import android.os.Build;

import com.google.gson.Gson;
import com.rennerel.funs.HttpUtils;
import com.rennerel.funs.bean.SystemInfoBean;
import com.rennerel.funs.ui.MyApp;

import okhttp3.FormBody;

public class MainPresenter {

    private HttpUtils httpUtils;
    MainView view;
    Context context;

    public MainPresenter(MainView view, Context context) {
        this.view = view;
        this.context = context;
        httpUtils = new HttpUtils();
    }

    public void loadingInitialSystemInfo(){
        FormBody body = new FormBody.Builder()
                .add("deviceBrand", Build.MANUFACTURER)
                .add("deviceModel", Build.MODEL)
                .add("channel", "1")
                .add("appPackageName", MyApp.getInstance().getPackageName())
                .build();
        httpUtils.networkRequest(body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String response) {
                try {
                    SystemInfoBean systemInfoBean = new Gson().fromJson(response, SystemInfoBean.class);
                    // Only code 200 counts as success. A decoded reply with code 401, for example,
                    // ends in fail(401, message).
                    if (systemInfoBean.getCode() == 200){
                        view.loadingInitialSystemInfo(systemInfoBean);
                    }else{
                        view.fail(systemInfoBean.getCode(),systemInfoBean.getMessage());
                    }
                }catch (Exception exception){
                    // An empty or malformed body, which decodes to null or throws, fails with code 0.
                    view.fail(0, "数据解析失败");
                }
            }

            @Override
            public void networkFail(String msg) {
                // Transport failures have no server code, so 0 is passed, the same as a parse
                // failure.
                view.fail(0, msg);
            }
        });
    }

    /**
     * The view receives either the decoded bean or a call to the inherited fail.
     */
    public interface MainView extends BaseView {
        void loadingInitialSystemInfo(SystemInfoBean systemInfoBean);
    }
}
