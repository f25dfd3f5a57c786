package com.zendavia.xingfupl.base;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen that asks for runtime permissions. requestPermission ends in permissionSuccess when every
 * permission is granted, otherwise in permissionFail.
 */
public class BasePermissionActivity extends BaseActivity {

    /**
     * Asks for the permissions not yet granted. When all are already granted, permissionSuccess is
     * called at once.
     */
    public void requestPermission(String[] permissions, int requestCode) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            permissionSuccess(requestCode);
        } else {
            ActivityCompat.requestPermissions(this, denied.toArray(new String[0]), requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length == 0) {
            permissionFail(requestCode);
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                permissionFail(requestCode);
                return;
            }
        }
        permissionSuccess(requestCode);
    }

    /**
     * Every asked permission is granted.
     */
    public void permissionSuccess(int requestCode) {
    }

    /**
     * At least one asked permission was denied.
     */
    public void permissionFail(int requestCode) {
    }
}
