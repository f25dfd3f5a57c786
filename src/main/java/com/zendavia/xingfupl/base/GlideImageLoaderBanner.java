/*
 * Gives the home page banner an image loader that fetches each given path through Glide into the
 * target view.
 */
package com.zendavia.xingfupl.base;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;
import com.zendavia.xingfupl.R;

/**
 * Loads the home page banner images with Glide.
 */
public class GlideImageLoaderBanner extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Path can be any source Glide accepts, and a failed load shows the img_missing drawable
        // instead.
        Glide.with(context).load(path).error(R.drawable.img_missing).into(imageView);
    }
}
