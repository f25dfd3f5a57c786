package com.zendavia.xingfupl.ui.share.bean;

import android.graphics.Bitmap;
import android.os.Binder;

/**
 * Carries a Bitmap from ActivityActivitiesPosters to DialogShareImg through Bundle.putBinder, which
 * avoids the size limit of a parcelled Bitmap. It only works inside one process.
 */
public class ImageBinder extends Binder {

    private Bitmap bitmap;

    public ImageBinder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
