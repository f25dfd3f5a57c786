package com.zendavia.xingfupl.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import com.zendavia.xingfupl.R;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The "加载中..." dialog. with(context) returns the same dialog for the same context, so a screen can
 * show it in onStart and dismiss it in a later callback.
 */
public class DialogLoading extends Dialog {
    // Weak on both sides, so neither a screen nor its dialog is kept alive by this map.
    private static final Map<Context, WeakReference<DialogLoading>> dialogs = new WeakHashMap<>();

    public static DialogLoading with(Context context) {
        WeakReference<DialogLoading> ref = dialogs.get(context);
        DialogLoading dialog = ref == null ? null : ref.get();
        if (dialog == null) {
            dialog = new DialogLoading(context);
            dialogs.put(context, new WeakReference<>(dialog));
        }
        return dialog;
    }

    private DialogLoading(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_dialog_loading);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Whether back and outside taps close the dialog.
     */
    public DialogLoading setCanceled(boolean cancelable) {
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        return this;
    }
}
