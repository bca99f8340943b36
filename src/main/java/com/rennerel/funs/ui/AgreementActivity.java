/*
 * Shows a user agreement or privacy policy page in a WebView, with a title taken from the "type"
 * extra: "agreement" gives the agreement title, and any other value or none gives the privacy
 * title. The same url field is loaded for both types.
 */
package com.rennerel.funs.ui;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.rennerel.funs.R;

public class AgreementActivity extends BaseActivity {

    private WebView webView;
    private String url = "https://agreement.example";



    @Override
    public void initVar() {
        // Reads a separate "title" extra. AboutActivity sets only "type", so this value is null
        // when opened from there.
        String type = getIntent().getStringExtra("title");
        setTitle(type);
    }

    @Override
    public void initView() {

        webView = findViewById(R.id.webView);
        title = findViewById(R.id.title);
    }

    @Override
    public void initAttr() {
        String type = getIntent().getStringExtra("type");
        if ("agreement".equals(type)){
            title.setText("用户协议");
        }else{
            title.setText("隐私政策");
        }
    }

    @Override
    public void initAction() {
        setWebViewH5(url);
    }

    private void setWebViewH5(String url) {
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        WebSettings settings = webView.getSettings();
        settings.setLoadWithOverviewMode(true);
        // JavaScript is enabled for the loaded page, and the default cache mode applies.
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link opens in this same WebView instead of being handed to another app.
                // Returning true marks the navigation as handled.
                view.loadUrl(url);
                return true;
            }
        });

        webView.loadUrl(url);

    }

    @Override
    public int setLayout() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void onResume() {
        super.onResume();
        DialogDismiss();
    }
}
