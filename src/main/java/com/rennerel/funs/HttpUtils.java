/*
 * Sends the app's HTTP calls through one OkHttp client held in static fields. It makes a form POST
 * to the backend's system-info path and three GET lookups whose query strings are built from their
 * arguments. Each overload enqueues its call and returns at once. The result reaches the
 * ResponseResult passed in on OkHttp's background thread, so a caller that touches views must
 * switch threads itself. Creating any HttpUtils rebuilds the shared client, and the POST takes its
 * token from SpUtils, which gives an empty string when none is saved.
 */
package com.rennerel.funs;

import static android.content.ContentValues.TAG;

import android.util.Log;

import com.google.gson.Gson;
import com.rennerel.funs.bean.BaseBean;
import com.rennerel.funs.ui.MyApp;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Every request is asynchronous. Callers hear back on a successful, non-empty response; only the
 * system-info request also reports its failures, through networkFail.
 */
public class HttpUtils {


    /**
     * Shared by every instance and replaced by each constructor call; calls already enqueued keep
     * the client they started on, while later calls use the new one.
     */
    public static OkHttpClient okHttpClient = new OkHttpClient();

    public static OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();

    private static final String URL = "https://cn.apihz.cn/api/time/getzdday.php?";

    private static final String URL2 = "http://www.wudada.online/Api/ScLsDay?";

    private static final String URL3 = "https://api.mxin.moe/api/v1/birthday?";

    private static final String URL4 = "https://api.backend.example";

    /**
     * The POST overload joins URL4 and this path into its full address, with the path supplying
     * the leading slash.
     */
    public static final String SYSTEM_LOADING_INITIAL_SYSTEM_INFO = "/comic/system/loadingInitialSystemInfo";


    //声明自定义的响应结果接口
    ResponseResult responseResult;


    //创建响应结果的借口回调

    public interface ResponseResult {
        void networkSuccess(String result);//请求成功之后的响应

        /**
         * Empty by default, so a caller that overrides only networkSuccess hears nothing when a
         * request fails.
         */
        default void networkFail(String msg) {//请求失败之后的响应
        }
    }


    public HttpUtils() {
        // The 15-second connect, read and write timeouts go on the static builder, and a fresh
        // static client is built from it, so creating one HttpUtils affects every other instance
        // too.
        httpClientBuilder.connectTimeout(15, TimeUnit.SECONDS);
        httpClientBuilder.readTimeout(15, TimeUnit.SECONDS);
        httpClientBuilder.writeTimeout(15, TimeUnit.SECONDS);
        okHttpClient = httpClientBuilder.build();
    }


    /**
     * 网络请求
     *
     * @param requestBody 请求体数据
     */
    public void networkRequest(RequestBody requestBody, ResponseResult responseResult) {
        Log.e("请求链接：", URL4 + SYSTEM_LOADING_INITIAL_SYSTEM_INFO);
        // With no TOKEN saved, satoken is sent with an empty value. The body is posted unchanged,
        // so its encoding must match the form content type declared here.
        Request request = new Request.Builder()
                .url(URL4 + SYSTEM_LOADING_INITIAL_SYSTEM_INFO)
                .addHeader("Content-type", "application/x-www-form-urlencoded")
                .addHeader("satoken", SpUtils.getString(MyApp.getInstance(), "TOKEN"))
                .post(requestBody)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, SYSTEM_LOADING_INITIAL_SYSTEM_INFO + "请求失败:" + e.getMessage());
                // IOException messages can be null, so networkFail may receive null.
                responseResult.networkFail(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Non-2xx responses are closed and reported as failures.
                if (response.isSuccessful()) {
                    // string() reads the whole body into memory and closes it, so this branch
                    // needs no separate close.
                    String result = response.body().string();
                    if (!StringUtils.isEmpty(result)) {
                        Log.e(TAG, SYSTEM_LOADING_INITIAL_SYSTEM_INFO + "请求成功:" + result);
                        // Parsed only to log the execute time. A body that is not JSON is still
                        // handed on, and the caller's own decoding reports it.
                        try {
                            // Any exception here, including one from a null bean, is caught and
                            // changes only what is logged.
                            BaseBean baseBean = new Gson().fromJson(result, BaseBean.class);
                            Log.e(TAG, SYSTEM_LOADING_INITIAL_SYSTEM_INFO + "请求时长:" + baseBean.getExecuteTime());
                        } catch (Exception e) {
                            Log.e(TAG, SYSTEM_LOADING_INITIAL_SYSTEM_INFO + "请求数据无法解析:" + result);
                        }
                        responseResult.networkSuccess(result);
                    } else {
                        Log.e(TAG, SYSTEM_LOADING_INITIAL_SYSTEM_INFO + "请求数据为空:" + result);
                        responseResult.networkFail("请求数据为空");
                    }
                } else {
                    response.close();
                    // The status code is kept on the Response rather than the body, so it is still
                    // readable after close; a 404 reaches the caller as "请求失败:404".
                    responseResult.networkFail("请求失败:" + response.code());
                }
            }
        });
    }


    /**
     * 网络请求
     *
     * @param requestBody 请求参数
     */
    public void networkRequest(String requestBody, ResponseResult responseResult) {
        this.responseResult = responseResult;
        // 请求参数含接口密钥，不写入日志
        Log.e("请求URL", URL);
        // requestBody is appended after the base URL's '?' unchanged, so it must already be a
        // valid query string, such as the one NongPresenter builds.
        Request request = new Request.Builder()
                .url(URL + requestBody)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only logged; the caller gets no callback at all for a network error.
                Log.e(TAG, "请求失败:" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                System.out.println(response.isSuccessful());
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    Log.e(TAG, "请求成功:" + result);
                    responseResult.networkSuccess(result);
                } else {
                    // A non-2xx status is closed and dropped without reaching the caller.
                    response.close();
                }
            }
        });
    }

    /**
     * 网络请求
     *
     * @param month
     * @param day
     */
    public void networkRequest(int month, int day, ResponseResult responseResult) {
        this.responseResult = responseResult;
        Log.e("请求URL", URL2 + "month=" + month + "&&day=" + day);
        // With month 3 and day 7, the query appended to URL2 reads "month=3&&day=7"; both values
        // are plain ints with no zero padding.
        Request request = new Request.Builder()
                .url(URL2 + "month=" + month + "&&day=" + day)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "请求失败:" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                System.out.println(response.isSuccessful());
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    Log.e(TAG, "请求成功:" + result);
                    responseResult.networkSuccess(result);
                } else {
                    response.close();
                }
            }
        });
    }


    /**
     * 网络请求
     *
     * @param date
     * @param time
     */
    public void networkRequest(String date, String time, ResponseResult responseResult) {
        this.responseResult = responseResult;
        Log.e("请求URL", URL3 + "birthday=" + date + "&time=" + time);
        // date and time are concatenated without encoding, so callers must pass strings that are
        // already valid inside a URL query.
        Request request = new Request.Builder()
                .url(URL3 + "birthday=" + date + "&time=" + time)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "请求失败:" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                System.out.println(response.isSuccessful());
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    Log.e(TAG, "请求成功:" + result);
                    responseResult.networkSuccess(result);
                } else {
                    response.close();
                }
            }
        });
    }
}
