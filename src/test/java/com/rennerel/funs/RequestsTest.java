/*
 * Runs the date requests against BackendStub, routed there by the interceptor that
 * TestSupport.useBackend installs, and checks what reaches the callbacks. Each request reports
 * asynchronously, so results go through a CompletableFuture with a ten-second limit.
 */
package com.rennerel.funs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.rennerel.funs.bean.NongDateBean2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import backend.BackendStub;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The date requests, answered by the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestsTest {

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.useBackend(BackendStub.start());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void dayLookupHandsOnTheDayOrTheCode() throws Exception {
        // A valid date hands on code 200 with the week the caller passed in.
        assertEquals("200 星期三", lookup(2026, 12, 16, "星期三"));
        // 30 February gets a 400 from the backend, which NongPresenter reports as fail(400).
        assertEquals("fail 400", lookup(2026, 2, 30, "星期一"));

        // Swapping in an interceptor that answers 200 with an empty body shows that a body
        // yielding no bean is reported as fail(0).
        HttpUtils.httpClientBuilder.interceptors().clear();
        HttpUtils.httpClientBuilder.addInterceptor(chain -> new Response.Builder().request(chain.request())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK").body(ResponseBody.create(null, "")).build());
        assertEquals("fail 0", lookup(2026, 12, 16, "星期三"));
    }

    @Test
    public void otherRequestsHandOnTheBody() throws Exception {
        CompletableFuture<String> history = new CompletableFuture<>();
        new HttpUtils().networkRequest(5, 1, history::complete);
        // The body is handed on exactly as the backend sent it.
        assertEquals("{\"code\":200,\"month\":5,\"day\":1}", history.get(10, TimeUnit.SECONDS));

        CompletableFuture<String> birthday = new CompletableFuture<>();
        new HttpUtils().networkRequest("2000-01-01", "08:30", birthday::complete);
        String body = birthday.get(10, TimeUnit.SECONDS);
        assertTrue(body, body.startsWith("{\"code\":200,\"birthday\":\"2000-01-01\",\"time\":\"08:30\""));
        // The backend works out the weekday, and 1 January 2000 was a Saturday.
        assertTrue(body, body.endsWith("\"week\":\"星期六\"}"));
    }

    private static String lookup(int year, int month, int day, String week) throws Exception {
        CompletableFuture<String> result = new CompletableFuture<>();
        // Both NongView methods complete the same future, so whichever arrives first decides the
        // result.
        new NongPresenter(new NongPresenter.NongView() {
            @Override
            public void getNongDate(NongDateBean2 bean, String week) {
                result.complete(bean.getCode() + " " + week);
            }

            @Override
            public void fail(int code) {
                result.complete("fail " + code);
            }
        }, RuntimeEnvironment.getApplication()).getNongDate(year, month, day, week);
        return result.get(10, TimeUnit.SECONDS);
    }
}
