package backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.xhinliang.lunarcalendar.LunarCalendar;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.MonthDay;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;

/**
 * Stand-in for the servers the app calls, which can't be had here: the app backend
 * (HttpUtils.URL4 + SYSTEM_LOADING_INITIAL_SYSTEM_INFO) and the date APIs (URL, URL2, URL3).
 * A plain JDK HTTP server on 127.0.0.1. The backend answers each package with the ad configuration
 * stored for it in apps.json beside this file; the date APIs answer from the query, with the lunar
 * date from the served LunarCalendar library. Errors come as JSON with a code other than 200.
 * A run points the app here by adding redirect() to HttpUtils.httpClientBuilder.
 */
public class BackendStub {

    private static final List<String> HOSTS = Arrays.asList(
            "api.backend.example", "cn.apihz.cn", "www.wudada.online", "api.mxin.moe");
    private static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期天"};

    private final HttpServer server;
    private final Map<String, Map<String, String>> apps;

    private BackendStub(Map<String, Map<String, String>> apps) throws IOException {
        this.apps = apps;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/comic/system/loadingInitialSystemInfo", this::systemInfo);
        server.createContext("/api/time/getzdday.php", this::day);
        server.createContext("/Api/ScLsDay", this::monthDay);
        server.createContext("/api/v1/birthday", this::birthday);
        server.start();
    }

    /**
     * Serves the ad configuration in apps.json.
     */
    public static BackendStub start() throws IOException {
        InputStreamReader reader = new InputStreamReader(
                BackendStub.class.getResourceAsStream("apps.json"), StandardCharsets.UTF_8);
        return start(new Gson().fromJson(reader, new TypeToken<Map<String, Map<String, String>>>() {
        }.getType()));
    }

    public static BackendStub start(Map<String, Map<String, String>> apps) throws IOException {
        return new BackendStub(apps);
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Sends the requests for the app's server hosts to this server instead.
     */
    public Interceptor redirect() {
        int port = server.getAddress().getPort();
        return chain -> {
            HttpUrl url = chain.request().url();
            if (HOSTS.contains(url.host())) {
                url = url.newBuilder().scheme("http").host("127.0.0.1").port(port).build();
            }
            return chain.proceed(chain.request().newBuilder().url(url).build());
        };
    }

    private void systemInfo(HttpExchange exchange) throws IOException {
        long start = System.currentTimeMillis();
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String packageName = params(form).get("appPackageName");
        Map<String, Object> body = new LinkedHashMap<>();
        if (packageName == null || !apps.containsKey(packageName)) {
            body.put("code", 404);
            body.put("message", "未知的应用：" + packageName);
        } else {
            body.put("code", 200);
            body.put("message", "成功");
            body.put("data", Map.of("ad", apps.get(packageName)));
        }
        body.put("executeTime", System.currentTimeMillis() - start);
        send(exchange, body);
    }

    private void day(HttpExchange exchange) throws IOException {
        Map<String, String> query = params(exchange.getRequestURI().getRawQuery());
        Map<String, Object> body = new LinkedHashMap<>();
        try {
            LocalDate date = LocalDate.of(Integer.parseInt(query.get("nian")),
                    Integer.parseInt(query.get("yue")), Integer.parseInt(query.get("ri")));
            body.put("code", 200);
            body.put("date", date.toString());
            describe(date, body);
        } catch (RuntimeException e) {
            badDate(body);
        }
        send(exchange, body);
    }

    private void monthDay(HttpExchange exchange) throws IOException {
        Map<String, String> query = params(exchange.getRequestURI().getRawQuery());
        Map<String, Object> body = new LinkedHashMap<>();
        try {
            MonthDay day = MonthDay.of(Integer.parseInt(query.get("month")), Integer.parseInt(query.get("day")));
            body.put("code", 200);
            body.put("month", day.getMonthValue());
            body.put("day", day.getDayOfMonth());
        } catch (RuntimeException e) {
            badDate(body);
        }
        send(exchange, body);
    }

    private void birthday(HttpExchange exchange) throws IOException {
        Map<String, String> query = params(exchange.getRequestURI().getRawQuery());
        Map<String, Object> body = new LinkedHashMap<>();
        try {
            LocalDate date = LocalDate.parse(query.get("birthday"));
            LocalTime time = LocalTime.parse(query.get("time"));
            body.put("code", 200);
            body.put("birthday", date.toString());
            body.put("time", time.toString());
            describe(date, body);
        } catch (RuntimeException e) {
            badDate(body);
        }
        send(exchange, body);
    }

    private static void describe(LocalDate date, Map<String, Object> body) {
        body.put("nongli", LunarCalendar.obtainCalendar(
                date.getYear(), date.getMonthValue(), date.getDayOfMonth()).getFullLunarStr());
        body.put("week", WEEK[date.getDayOfWeek().getValue() - 1]);
    }

    private static void badDate(Map<String, Object> body) {
        body.clear();
        body.put("code", 400);
        body.put("msg", "日期不存在");
    }

    private static Map<String, String> params(String text) {
        Map<String, String> params = new HashMap<>();
        if (text != null) {
            for (String pair : text.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return params;
    }

    private static void send(HttpExchange exchange, Map<String, Object> body) throws IOException {
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
