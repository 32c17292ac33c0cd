// Stands in for RxPermissions under the obfuscated name com.d.a.b_2 the code uses:
// c = request, d = requestEach. Passes on to com.tbruyelle.rxpermissions2.RxPermissions.
package com.d.a;

import android.app.Activity;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class b_2 {

    private final RxPermissions permissions;

    public b_2(Activity activity) {
        permissions = new RxPermissions(activity);
    }

    public Observable<Boolean> c(String... names) {
        return permissions.request(names);
    }

    public Observable<a_2> d(String... names) {
        return permissions.requestEach(names).map(new Function<Permission, a_2>() {
            @Override
            public a_2 apply(Permission permission) {
                return new a_2(permission);
            }
        });
    }
}
