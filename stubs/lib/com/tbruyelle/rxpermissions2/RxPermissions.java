// Stand-in for RxPermissions (not served): device-permission stand-in reporting the current grant state, no dialog.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.Callable;

import io.reactivex.Observable;

public class RxPermissions {

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Emits true only when every permission is granted, then completes. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return combine(permissions).granted;
            }
        });
    }

    /** Emits one Permission: granted when all are, rationale when any asks for it. */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        return Observable.fromCallable(new Callable<Permission>() {
            @Override
            public Permission call() {
                return combine(permissions);
            }
        });
    }

    /** Whether the permission is granted now. */
    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private Permission combine(String[] permissions) {
        boolean granted = true;
        boolean rationale = false;
        StringBuilder names = new StringBuilder();
        for (String permission : permissions) {
            if (names.length() > 0) {
                names.append(", ");
            }
            names.append(permission);
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                rationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        return new Permission(names.toString(), granted, rationale);
    }
}
