// Stands in for FcPermission's FcPermissionsCallbacks (com.lypeer.fcpermission.impl), with the
// obfuscated names the code implements: a = onPermissionsGranted, b = onPermissionsDenied.
package com.lypeer.fcpermission.impl;

import java.util.List;

public interface FcPermissionsCallbacks {

    void a(int requestCode, List<String> granted);

    void b(int requestCode, List<String> denied);
}
