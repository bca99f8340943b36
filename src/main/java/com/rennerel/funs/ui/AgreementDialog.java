/*
 * Shows a full-screen consent dialog whose body text links to the privacy policy page. Agreeing
 * dismisses it, stores the acceptance flag and notifies the registered listener; closing finishes
 * the launching activity instead. onCreate looks up the views before init wires the buttons and
 * builds the linked text.
 */
package com.rennerel.funs.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.rennerel.funs.R;
import com.rennerel.funs.SpUtils;

public class AgreementDialog extends Dialog {

    private Context context;
    private DialogListener dialogListener;
    private TextView close;
    private TextView sure;
    private TextView content;
    private WebView webView = null;

    public AgreementDialog(Context context) {
        super(context, R.style.FullScreenDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agreement);
        content = findViewById(R.id.content);
        webView = findViewById(R.id.webView);
        sure = findViewById(R.id.sure);
        close = findViewById(R.id.close);
        init();
    }

    private void init() {
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Stores 1 under the key "Agreement" through SpUtils before the listener check, so
                // the flag is written even when no listener is set.
                SpUtils.putInt(context, "Agreement", 1);
                if (dialogListener != null)
                    dialogListener.sure();
            }
        });
        // Assumes the dialog was built with a LaunchActivity context; the cast fails for any other
        // context.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LaunchActivity) context).finish();
            }
        });
        setTextView();
    }

    private void setTextView() {
        String text = "你可阅读《隐私政策》了解详细信息。如果你同意，请点击下面按钮开始接受我们的服务。";
        SpannableString spannableString = new SpannableString(text);

        // 设置点击事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                context.startActivity(new Intent(context, AgreementActivity.class).putExtra("title", "隐私协议"));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(context.getResources().getColor(R.color.blue));
                ds.setUnderlineText(false); // 设置去掉下划线
            }
        };
        // Offsets 4 to 10 cover 《隐私政策》 including both brackets: index 4 is 《, index 9 is 》, and
        // the end offset is exclusive.
        spannableString.setSpan(clickableSpan, 4, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        content.setText(spannableString);
        // LinkMovementMethod is what delivers taps to the ClickableSpan; without it the link is
        // coloured but does nothing.
        content.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Must be set before the user taps the agree button; a null listener is skipped.
     */
    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public interface DialogListener {

        void sure();
    }
}
