package com.zendavia.xingfupl.base;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lwkandroid.widget.ninegridview.INineGridImageLoader;
import com.zendavia.xingfupl.R;

/**
 * Loads the images of a NineGridView (daily progress posts) with Glide.
 */
public class GlideImageLoaderNineGridView implements INineGridImageLoader {

    @Override
    public void displayNineGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).error(R.drawable.img_missing).into(imageView);
    }
}
