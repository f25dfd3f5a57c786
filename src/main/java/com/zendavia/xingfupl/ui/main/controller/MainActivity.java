/*
 * Startup screen that requests camera and storage permissions, checks for an update and then
 * routes the user on. Once permissions pass, ImpMain.checkUpdate runs, and a true version
 * comparison downloads the APK with OkDownload into the Download folder. The APK is then
 * signature-checked and installed, with a detour through the unknown-sources settings on Android O
 * and later. When no update is needed or any step fails, ImpMain.getLoginCache decides after two
 * seconds whether ActivityMultiplePages or ActivityLogin opens. The fetched BeanUpdate is kept in
 * a field because the download, install and activity-result steps all rebuild the file path from
 * it.
 */
package com.zendavia.xingfupl.ui.main.controller;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.duff.download.okdownload.OkDownload;
import com.duff.download.okdownload.interfaces.OnDownloadListener;
import com.orhanobut.logger.Logger;
import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.base.BasePermissionActivity;
import com.zendavia.xingfupl.base.DialogLoading;
import com.zendavia.xingfupl.databinding.ActivityMainBinding;
import com.zendavia.xingfupl.ui.login.controller.ActivityLogin;
import com.zendavia.xingfupl.ui.main.bean.BeanUpdate;
import com.zendavia.xingfupl.ui.main.model.ImpMain;
import com.zendavia.xingfupl.ui.multiple_pages.activity.controller.ActivityMultiplePages;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.AppManager;
import com.zendavia.xingfupl.utils.AppUtils;
import com.zendavia.xingfupl.utils.SystemUtils;
import com.zendavia.xingfupl.utils.ToastUtils;
import com.zendavia.xingfupl.utils.VersionUtils;

import java.io.File;
import java.util.Arrays;

public class MainActivity extends BasePermissionActivity {
    private ActivityMainBinding viewBind;
    private ImpMain imp;
    private Context context;
    /**
     * Kept distinct from REQUEST_CODE (152), which tags the unknown-sources settings request.
     */
    private final int PERMISSION_REQUEST_CODE = 153;
    private BeanUpdate beanUpdate;
    /**
     * Computed once when the class loads. The APK is saved as SD_PATH plus the app name, and every
     * later step rebuilds that same path.
     */
    private static final String SD_PATH = Environment.getExternalStorageDirectory().getPath() + "/Download/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBind = ActivityMainBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBind.getRoot());
        AppManager.getAppManager().addActivity(this);
        context = this;
        imp = new ImpMain(this);
        initView();
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // The result arrives in permissionSuccess or permissionFail, and only the success path
        // starts the update check.
        requestPermission(permissions, PERMISSION_REQUEST_CODE);
    }

    private void initView() {
        viewBind.tvUpdate.setVisibility(View.GONE);
    }

    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        // Only this request code starts the update check, so other codes reaching the base class
        // do nothing here.
        if (PERMISSION_REQUEST_CODE == requestCode) {
            imp.checkUpdate(new lisCheckUpdate());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses are consumed on key-down, so this screen cannot be left with the back key;
        // other keys get default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

    private void toActivity() {
        imp.getLoginCache(new lisGetLoginCache());
    }

    /**
     * 自动安装
     */
    private void installApkO(Context context, String filePath) {
        // A package that fails the check is not installed, and startup continues to the normal
        // login routing instead.
        if (!isSignedLikeThisApp(filePath)) {
            viewBind.tvUpdate.setVisibility(View.GONE);
            ToastUtils.showShort("安装包校验失败");
            toActivity();
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android O and later this app needs permission to install packages. Without it,
            // the settings screen opens and onActivityResult retries this method.
            boolean haveInstallPermission = getPackageManager().canRequestPackageInstalls();
            if (haveInstallPermission) {
                AppUtils.installApk(context, filePath);
            } else {
                //请求安装未知应用来源的权限
                Uri packageURI = Uri.parse("package:" + SystemUtils.getPackageName(context));
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                startActivityForResult(intent, REQUEST_CODE);
            }
        } else
            AppUtils.installApk(context, filePath);
    }

    /**
     * Returns true only if the archive parses, has at least one signature and names this app's
     * package. Its signature array must also equal the installed app's, element by element in the
     * same order. A NameNotFoundException yields false.
     */
    private boolean isSignedLikeThisApp(String filePath) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(filePath, PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private final int REQUEST_CODE = 152;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            // Retries whatever the resultCode, so if permission is still missing the settings
            // screen opens again. beanUpdate is set here because this request only follows a
            // finished download.
            installApkO(this, SD_PATH + beanUpdate.getAppName());
        }
    }

    @Override
    public void permissionFail(int requestCode) {
        super.permissionFail(requestCode);
        // Denied permissions open this app's system settings page and then exit the app, so
        // startup never proceeds without them.
        Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        localIntent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(localIntent);
        AppManager.getAppManager().exitApp(context);
    }

    private class lisCheckUpdate extends AbstractListener<BeanUpdate> {

        @Override
        public void onSuccess(BeanUpdate beanUpdate) {
            // Stored before the download starts, because downloadListener and onActivityResult
            // read the app name from this field.
            MainActivity.this.beanUpdate = beanUpdate;
            // Compares the server's version name with the installed one. A true result starts the
            // download, and false goes straight to routing.
            boolean isGreater = VersionUtils.compareVersions(beanUpdate.getVersionName(), SystemUtils.getVersionName(context));
            Logger.e(beanUpdate.getVersionName());
            Logger.e(SystemUtils.getVersionName(context));
            Logger.e(isGreater + "");
            if (isGreater) {
                //需要更新
                viewBind.tvUpdate.setVisibility(View.VISIBLE);
                viewBind.tvUpdate.setText("程序更新中...");
                OkDownload.Builder builder = new OkDownload.Builder();
                builder.url(beanUpdate.getDownloadUrl())
                        .path(SD_PATH + MainActivity.this.beanUpdate.getAppName())
                        .build()
                        .download(new downloadListener());
            } else {
                //不需要更新
                viewBind.tvUpdate.setVisibility(View.GONE);
                toActivity();
            }
        }

        @Override
        public void onError(String message) {
            ToastUtils.showShort(message);
            viewBind.tvUpdate.setVisibility(View.GONE);
            toActivity();
        }

        @Override
        public void onLogout(String message) {
            // Clears the cached login and restarts the whole app after two seconds.
            DialogLoading.with(MainActivity.this.context).dismiss();
            ToastUtils.showShort(message);
            ACache.get(context).remove("loginKey");
            new Handler().postDelayed(() -> {
                AppManager.getAppManager().reStartApp(context);
            }, 2000);
        }

    }

    private class downloadListener implements OnDownloadListener {
        @Override
        public void onStart(String url) {
            viewBind.tvUpdate.setVisibility(View.VISIBLE);
        }

        @Override
        public void onProgress(String url, long loadedLength, long totalLength, File file) {
            // Shows raw counts as loaded/total, for example 512/2048.
            viewBind.tvUpdate.setText("更新中... " + loadedLength + "/" + totalLength);
        }

        @Override
        public void onSuccess(String url, File file) {
            viewBind.tvUpdate.setText("正在安装...");
            Logger.d(SD_PATH + beanUpdate.getAppName());
            // Uses the path given to the builder rather than the file argument.
            installApkO(context, SD_PATH + beanUpdate.getAppName());
        }

        @Override
        public void onError(String url, Exception exception) {
            // A failed download does not block startup, and routing continues as if no update
            // existed.
            viewBind.tvUpdate.setVisibility(View.GONE);
            toActivity();
        }
    }

    /**
     * onError funnels into onLogout, so any failure to restore the cached login ends on
     * ActivityLogin.
     */
    private class lisGetLoginCache extends AbstractListener {
        @Override
        public void onSuccess() {
            // Waits two seconds, then opens ActivityMultiplePages and finishes through AppManager.
            new Handler().postDelayed(() -> {
                startActivity(new Intent(context, ActivityMultiplePages.class));
                AppManager.getAppManager().finishActivity();
            }, 2000);
        }

        @Override
        public void onError(String message) {
            ToastUtils.showShort(message);
            onLogout(message);
        }

        @Override
        public void onLogout(String message) {
            new Handler().postDelayed(() -> {
                startActivity(new Intent(context, ActivityLogin.class));
                AppManager.getAppManager().finishActivity();
                // The loginKey entry that ImpLogin writes is removed only after the delay,
                // together with opening the login screen.
                ACache.get(context).remove("loginKey");
            }, 2000);
        }
    }
}
