/*
 * Fetches calendar data for one day and passes the decoded result to a NongView. getNongDate
 * builds the query string and sends it through HttpUtils's String overload. When a response
 * arrives, Gson parses it into NongDateBean2, and the view gets getNongDate for code 200 or fail
 * otherwise. The view's methods run on OkHttp's callback thread. Network errors and non-2xx
 * statuses never reach the view, because that overload does not report them.
 */
package com.rennerel.funs;

import android.content.Context;

import com.google.gson.Gson;
import com.rennerel.funs.bean.NongDateBean2;

public class NongPresenter {

    NongView view;
    Context context;
    private HttpUtils httpUtils;


    public NongPresenter(NongView view, Context context) {
        this.view = view;
        this.context = context;
        // Each presenter creates its own HttpUtils, which rebuilds the client shared by all of
        // them.
        httpUtils = new HttpUtils();
    }

    /**
     * 获取指定日期数据
     * @param year
     * @param month
     * @param day
     * @param week
     */
    public void getNongDate(int year, int month, int day,String week) {


        // Values are appended without encoding or zero padding, so month 5 and day 1 end the
        // string with "&yue=5&ri=1". week is not sent; it only travels back to the view with the
        // result.
        StringBuilder stringBuffer = new StringBuilder();
        stringBuffer.append("id=");
        stringBuffer.append("YOUR_API_ID");
        stringBuffer.append("&");
        stringBuffer.append("key=");
        stringBuffer.append("YOUR_API_KEY");
        stringBuffer.append("&");
        stringBuffer.append("nian=");
        stringBuffer.append(year);
        stringBuffer.append("&");
        stringBuffer.append("yue=");
        stringBuffer.append(month);
        stringBuffer.append("&");
        stringBuffer.append("ri=");
        stringBuffer.append(day);
        httpUtils.networkRequest(stringBuffer.toString(), new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try {
                    Gson gson = new Gson();
                    NongDateBean2 bean = gson.fromJson(result, NongDateBean2.class);
                    // Gson returns null for an empty body; this, like a body that fails to parse, is
                    // reported as code 0.
                    if (bean == null) {
                        view.fail(0);
                        return;
                    }
                    // Only code 200 counts as success; any other server code, such as 400, is
                    // passed to fail unchanged.
                    if (bean.getCode() == 200) {
                        view.getNongDate(bean,week);
                    } else {
                        view.fail(bean.getCode());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    view.fail(0);
                }
            }
        });
    }


    public interface NongView extends BaseView {

        public void getNongDate(NongDateBean2 bean,String week);


    }


}
