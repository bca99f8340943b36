/*
 * Checks that the loading dialog shows an animated GIF. It also checks that ImageUtils' three
 * Glide loads land in their views: a blurred file image, a sharp one and a GIF resource. Loads
 * finish on Glide's threads, so each check waits through TestSupport.waitFor, which also runs the
 * main looper.
 */
package com.rennerel.funs;

import static com.rennerel.funs.TestSupport.open;
import static com.rennerel.funs.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.rennerel.funs.ui.FeedbackActivity;
import com.rennerel.funs.ui.MyApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The loading dialog's GIF and ImageUtils' Glide loads.
 */
@RunWith(RobolectricTestRunner.class)
public class ImagesTest {

    @Test
    public void loadingDialogShowsTheGifUntilDismissed() {
        // Clears the static ad configuration that another test in the same run may have set.
        MyApp.systemInfoBean = null;
        FeedbackActivity screen = open(FeedbackActivity.class, null);
        screen.DialogShow();
        assertTrue(screen.loadingDialog.isShowing());
        ImageView img = screen.loadingDialog.findViewById(R.id.img);
        waitFor(() -> img.getDrawable() instanceof GifDrawable);
        screen.DialogDismiss();
        assertFalse(screen.loadingDialog.isShowing());
    }

    @Test
    public void vagueBlursWhileSetImageKeepsEdgesAndSetGifLoads() throws Exception {
        Activity screen = open(FeedbackActivity.class, null);
        Bitmap halves = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        // Left half black and right half white, so columns 19 and 20 form a hard edge.
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 40; y++) {
                halves.setPixel(x, y, x < 20 ? Color.BLACK : Color.WHITE);
            }
        }
        File file = new File(screen.getCacheDir(), "halves.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            halves.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // Each view gets its own 40 by 40 layout so Glide knows the target size.
        ImageView vague = sized(screen);
        ImageUtils.setImageVague(screen, file.getPath(), vague);
        ImageView sharp = sized(screen);
        ImageUtils.setImage(screen, file.getPath(), sharp);
        ImageView gif = sized(screen);
        ImageUtils.setGif(screen, R.drawable.loading, gif);
        waitFor(() -> vague.getDrawable() != null && sharp.getDrawable() != null && gif.getDrawable() != null);

        // Blurring mixes the edge pixel with its white neighbours, so it is neither pure black nor
        // pure white, while the sharp load keeps it black.
        int edge = ((BitmapDrawable) vague.getDrawable()).getBitmap().getPixel(19, 20);
        assertNotEquals(Color.BLACK, edge);
        assertNotEquals(Color.WHITE, edge);
        assertEquals(Color.BLACK, ((BitmapDrawable) sharp.getDrawable()).getBitmap().getPixel(19, 20));
        assertTrue(gif.getDrawable() instanceof GifDrawable);
    }

    private static ImageView sized(Activity screen) {
        ImageView view = new ImageView(screen);
        // Without a size, Glide waits for layout, and the load would never complete here.
        view.layout(0, 0, 40, 40);
        return view;
    }
}
