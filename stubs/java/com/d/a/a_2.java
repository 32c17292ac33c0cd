// Stands in for RxPermissions' Permission under the obfuscated name com.d.a.a_2 the code uses:
// b = granted.
package com.d.a;

import com.tbruyelle.rxpermissions2.Permission;

public class a_2 {

    public final boolean b;

    a_2(Permission permission) {
        this.b = permission.granted;
    }
}
