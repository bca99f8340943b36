/*
 * Full-screen dialog that shows an animated loading image. Both constructors keep the context for
 * onCreate, which inflates the layout and passes that context and the image view to
 * ImageUtils.setGif to play the loading drawable.
 */
package com.rennerel.funs.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import com.rennerel.funs.ImageUtils;
import com.rennerel.funs.R;

public class LoadingDialog extends Dialog {
    private Context context;
    private ImageView img;

    public LoadingDialog(Context context) {
        super(context, R.style.FullScreenDialog);
        this.context = context;
    }

    public LoadingDialog(Context context, int theme) {
        super(context, R.style.FullScreenDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        img =findViewById(R.id.img);
        ImageUtils.setGif(context,R.drawable.loading,img);
    }
}
