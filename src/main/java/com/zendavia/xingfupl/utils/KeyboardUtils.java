/*
 * Hides an activity's soft keyboard through the input method service, using its window token.
 */
package com.zendavia.xingfupl.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard helpers.
 */
public class KeyboardUtils {

    /**
     * Hides the soft keyboard of activity's window.
     */
    public static void hideInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView does not create the decor view; when there is none yet, or no service,
        // nothing happens.
        View view = activity.getWindow().peekDecorView();
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
