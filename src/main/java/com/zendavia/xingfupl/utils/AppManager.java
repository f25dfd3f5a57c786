package com.zendavia.xingfupl.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zendavia.xingfupl.ui.main.controller.MainActivity;

import java.util.Stack;

/**
 * Keeps the open screens in the order they were opened, so the top one can be closed, or all of
 * them at once.
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private final Stack<Activity> activityStack = new Stack<>();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * Closes the top screen. Screens already closed another way (e.g. the back key) are dropped first.
     */
    public void finishActivity() {
        while (!activityStack.isEmpty() && activityStack.lastElement().isFinishing()) {
            activityStack.pop();
        }
        if (!activityStack.isEmpty()) {
            activityStack.pop().finish();
        }
    }

    /**
     * Closes every screen.
     */
    public void exitApp(Context context) {
        finishAllActivity();
    }

    /**
     * Closes every screen and starts again at the start screen, in a new task.
     */
    public void reStartApp(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        finishAllActivity();
    }

    private void finishAllActivity() {
        while (!activityStack.isEmpty()) {
            Activity activity = activityStack.pop();
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
