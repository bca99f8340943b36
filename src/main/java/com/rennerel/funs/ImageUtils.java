/*
 * Loads images into ImageViews through Glide in three ways: plain loads that use the memory cache
 * and a disk cache of the decoded result, a blurred load, and a GIF load from a resource id. The
 * blur is a private BitmapTransformation whose cache key and equality are constant, so Glide
 * treats every blurred request for the same URL as one cached result.
 */
package com.rennerel.funs;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestOptions;

import java.security.MessageDigest;

import jp.wasabeef.glide.transformations.internal.FastBlur;

public class ImageUtils {


    public static void setImage(Context context, String url, ImageView imageView) {
        // RESOURCE caches the image after decoding and transforming, not the downloaded original;
        // it is set both on the request and in the options. setImageSmall below is identical.
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.RESOURCE).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(false)).into(imageView);
    }


    public static void setImageSmall(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.RESOURCE).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(false)).into(imageView);
    }


    //虚化背景
    public static void setImageVague(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new VagueTransformation())).into(imageView);
    }

    /**
     * Blurs with glide-transformations' FastBlur. Its BlurTransformation tries RenderScript first,
     * which leaves the image sharp where RenderScript does nothing.
     */
    private static class VagueTransformation extends BitmapTransformation {

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // Blurs with radius 25 on a mutable ARGB_8888 copy. Because the last argument lets the
            // blur work on the bitmap it is given, the copy keeps Glide's source bitmap untouched.
            // outWidth, outHeight and the pool are not used, so the output keeps the source size.
            return FastBlur.blur(toTransform.copy(Bitmap.Config.ARGB_8888, true), 25, true);
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // This constant key is all that separates blurred results in the disk cache; if the
            // radius or method changes, change the string too, or old blurred images will come
            // back from cache.
            messageDigest.update("vague".getBytes());
        }

        @Override
        public boolean equals(Object o) {
            // All instances compare equal, matching the constant key and hashCode, so Glide's
            // memory cache can reuse a blurred bitmap across requests.
            return o instanceof VagueTransformation;
        }

        @Override
        public int hashCode() {
            return VagueTransformation.class.hashCode();
        }
    }




    public static void setGif(Context context,int resId, ImageView imageView) {
        Glide.with(context).asGif().load(resId).into(imageView);
    }


}
