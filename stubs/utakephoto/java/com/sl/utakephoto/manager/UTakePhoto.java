// Stand-in for uTakePhoto (com.sl.utakephoto), which the package registry does not serve.
// Only the members the app calls or implements are present.
package com.sl.utakephoto.manager;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.sl.utakephoto.exception.TakeException;

import java.util.Collections;

/**
 * Picks a picture from the album: UTakePhoto.with(activity).openAlbum().build(result).
 * There is no gallery here, so the picker hands back the picture set beforehand with
 * {@link #setNextPicture(Uri)}, once; with none set the pick fails. The result arrives on the
 * main thread after build returns, as it would after the gallery closes.
 */
public class UTakePhoto {

    private static Uri nextPicture;

    private UTakePhoto() {
    }

    /** Sets the picture (a content:// or file:// Uri) the next pick returns; null makes it fail. */
    public static void setNextPicture(Uri uri) {
        nextPicture = uri;
    }

    public static UTakePhoto with(Activity activity) {
        return new UTakePhoto();
    }

    public UTakePhoto openAlbum() {
        return this;
    }

    public void build(ITakePhotoResult result) {
        Uri picked = nextPicture;
        nextPicture = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (picked != null) {
                result.takeSuccess(Collections.singletonList(picked));
            } else {
                result.takeFailure(new TakeException("没有可选的图片"));
            }
        });
    }
}
