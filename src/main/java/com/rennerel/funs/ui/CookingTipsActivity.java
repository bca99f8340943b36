/*
 * Shows a static cooking tips page. initView finds the title and the ad container, and initAttr
 * sets the title and shows a banner ad in that container, so initAttr depends on initView having
 * run first.
 */
package com.rennerel.funs.ui;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennerel.funs.R;

/**
 * 烹饪小技巧页面
 */
public class CookingTipsActivity extends BaseActivity {

    private RelativeLayout adsView;

    @Override
    public void initView() {
        title = findViewById(R.id.title);
        adsView = findViewById(R.id.adsViewTips);
    }

    @Override
    public void initAttr() {
        setTitle("烹饪小技巧");
        showBannerAds(adsView);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_cooking_tips;
    }

    @Override
    public void initAction() {
    }

    @Override
    public void initVar() {
    }
}
