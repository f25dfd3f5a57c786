package com.zendavia.xingfupl;

import android.app.Application;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.zendavia.xingfupl.utils.ToastUtils;

/**
 * Application named in the manifest. Holds the app-wide flags the screens and models read.
 */
public class MyApplication extends Application {
    /**
     * When true the models read bundled json assets instead of calling the server. No assets ship,
     * so it stays false.
     */
    public static boolean isTest = false;
    /**
     * Number of rows asked for per page by every paged list.
     */
    public static int pageSize = 10;
    /**
     * Screen width in pixels, set in onCreate.
     */
    public static int width;

    @Override
    public void onCreate() {
        super.onCreate();
        width = getResources().getDisplayMetrics().widthPixels;
        ToastUtils.init(this);
        Logger.addLogAdapter(new AndroidLogAdapter());
    }
}
