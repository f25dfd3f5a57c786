// Stand-in for NineGridView (com.lwkandroid.widget.ninegridview), which the package registry does
// not serve. Only the members the app calls or implements are present.
package com.lwkandroid.widget.ninegridview;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads one grid image. The app implements it (base.GlideImageLoaderNineGridView) and hands it to
 * NineGridView.setImageLoader.
 */
public interface INineGridImageLoader {

    /** Shows the image at url in imageView. */
    void displayNineGridImage(Context context, String url, ImageView imageView);
}
