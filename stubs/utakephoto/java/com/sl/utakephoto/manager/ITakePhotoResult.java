// Stand-in for uTakePhoto (com.sl.utakephoto), which the package registry does not serve.
// Only the members the app calls or implements are present.
package com.sl.utakephoto.manager;

import android.net.Uri;

import com.sl.utakephoto.exception.TakeException;

import java.util.List;

/** Result of a pick: exactly one of the three is called. */
public interface ITakePhotoResult {
    void takeSuccess(List<Uri> uriList);

    void takeFailure(TakeException ex);

    void takeCancel();
}
