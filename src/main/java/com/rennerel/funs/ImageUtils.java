package com.rennerel.funs;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class ImageUtils {


    /**
     * Caches the decoded resource on disk and keeps memory caching. The strategy is set twice with
     * the same value.
     */
    public static void setImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.RESOURCE).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(false)).into(imageView);
    }


    /**
     * Identical to setImage; the result is not made any smaller.
     */
    public static void setImageSmall(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.RESOURCE).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(false)).into(imageView);
    }


    //虚化背景
    public static void setImageVague(Context context, String url, ImageView imageView) {
    }




    /**
     * The int is passed to Glide as a resource id and decoded as a GIF.
     */
    public static void setGif(Context context,int url, ImageView imageView) {
        Glide.with(context).asGif().load(url).into(imageView);
    }


}
