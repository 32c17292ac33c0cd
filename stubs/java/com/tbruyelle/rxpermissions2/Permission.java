// Stands in for RxPermissions' Permission (com.tbruyelle.rxpermissions2): whether one permission
// is granted.
package com.tbruyelle.rxpermissions2;

public class Permission {

    public final boolean granted;

    public Permission(boolean granted) {
        this.granted = granted;
    }
}
