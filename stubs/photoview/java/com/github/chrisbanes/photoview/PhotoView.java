// Stand-in for PhotoView (com.github.chrisbanes.photoview), which the package registry does not serve.
// The app only shows an image in it (Glide into(photoView)), so only the constructors are present:
// a plain ImageView with no pinch zoom.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
