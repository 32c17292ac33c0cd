// Stands in for RxPermissions (com.tbruyelle.rxpermissions2). Nothing is asked of the user: the
// answers are what ContextCompat.checkSelfPermission says now.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class RxPermissions {

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** One answer: whether all the permissions are granted. */
    public Observable<Boolean> request(String... permissions) {
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                return Observable.just(false);
            }
        }
        return Observable.just(true);
    }

    /** One Permission per permission asked for. */
    public Observable<Permission> requestEach(String... permissions) {
        List<Permission> answers = new ArrayList<>();
        for (String permission : permissions) {
            answers.add(new Permission(isGranted(permission)));
        }
        return Observable.fromIterable(answers);
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
