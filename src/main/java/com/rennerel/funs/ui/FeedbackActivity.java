/*
 * Shows the feedback page with a submit button, and shows an interstitial ad when the page opens.
 * Tapping the button shows a success toast and closes the screen. initAction uses the button that
 * initView finds, so initView must run first.
 */
package com.rennerel.funs.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.rennerel.funs.R;
import com.rennerel.funs.ToastUtil;

public class FeedbackActivity extends BaseActivity {
    private Button button;
    @Override
    public void initVar() {

    }

    @Override
    public void initView() {
        button=findViewById(R.id.button);
        title=findViewById(R.id.title);
    }

    @Override
    public void initAttr() {
        setTitle("意见反馈");
        showInsertAds();
    }

    @Override
    public void initAction() {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showMessage("提交成功");
                finish();
            }
        });
    }

    @Override
    public int setLayout() {
        return R.layout.activity_feedback;
    }
}
