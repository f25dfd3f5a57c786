// Stand-in for Banner 1.x (com.youth.banner), which the package registry does not serve.
// Only the members the app calls or overrides are present.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads one banner image. The app subclasses it (base.GlideImageLoaderBanner) and hands it to
 * Banner.setImageLoader; Banner creates one view per image with createImageView and fills it with
 * displayImage.
 */
public abstract class ImageLoader {

    /** Shows the image at path (whatever the app put in Banner.setImages) in imageView. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    /** The view one banner page shows its image in. */
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
