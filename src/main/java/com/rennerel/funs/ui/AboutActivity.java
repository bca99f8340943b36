package com.rennerel.funs.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennerel.funs.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AboutActivity extends BaseActivity {

    private TextView title;
    private TextView version;
    private TextView buildTime;
    private TextView tvVersionDetail;
    private TextView tvCopyright;
    private View itemPrivacy;
    private RelativeLayout adsView;

    @Override
    public void initVar() {

    }
    public void initView() {
        title = findViewById(R.id.title);
        version = findViewById(R.id.version);
        buildTime = findViewById(R.id.buildTime);
        tvVersionDetail = findViewById(R.id.tvVersionDetail);
        tvCopyright = findViewById(R.id.tvCopyright);
        itemPrivacy = findViewById(R.id.itemPrivacy);
        adsView = findViewById(R.id.adsView);
    }

    @Override
    public void initAttr() {
        title.setText("关于我们");

        // 获取应用版本信息
        try {
            PackageManager packageManager = getPackageManager();
            // Flag 0 requests only the basic PackageInfo fields, which include the version and
            // install time read below.
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);

            String versionName = packageInfo.versionName;
            int versionCode = packageInfo.versionCode;

            // 设置版本号
            version.setText("v" + versionName);
            // The name and code are joined with two spaces, so name 2.1 with code 7 shows as v2.1
            // (7).
            tvVersionDetail.setText("v" + versionName + "  (" + versionCode + ")");

            // 获取构建时间（通过首次安装时间近似获得）
            try {
                // firstInstallTime is milliseconds since the epoch. Date takes it unchanged, and
                // the pattern prints year-month-day hour:minute in the device locale.
                long installTime = packageInfo.firstInstallTime;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
                String buildTimeStr = sdf.format(new Date(installTime));
                buildTime.setText("构建时间: " + buildTimeStr);
            } catch (Exception e) {
                // 如果获取失败，隐藏构建时间
                buildTime.setVisibility(View.GONE);
            }

            // 设置版权年份
            int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            tvCopyright.setText("© " + currentYear + " 示例工作室. All Rights Reserved.");

        } catch (Exception e) {
            // Every field the try block may have partly set is overwritten here, so a failure
            // midway still leaves a consistent set of texts.
            e.printStackTrace();
            // 兜底文字
            version.setText("v1.0.0");
            tvVersionDetail.setText("v1.0.0");
            buildTime.setVisibility(View.GONE);
            tvCopyright.setText("© 示例工作室");
        }
    }

    @Override
    public void initAction() {
        showBannerAds(adsView);
        itemPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AboutActivity.this, AgreementActivity.class);
                // AgreementActivity shows the privacy title for any type other than "agreement".
                intent.putExtra("type", "privacy");
                startActivity(intent);
            }
        });
    }

    @Override
    public int setLayout() {
        return R.layout.activity_about;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the screen, including coming back from the privacy page.
        DialogDismiss();
    }

}
