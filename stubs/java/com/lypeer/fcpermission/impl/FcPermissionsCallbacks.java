// Stands in for FcPermission's FcPermissionsCallbacks (com.lypeer.fcpermission.impl): the granted
// and the denied permissions of a request.
package com.lypeer.fcpermission.impl;

import java.util.List;

public interface FcPermissionsCallbacks {

    void onPermissionsGranted(int requestCode, List<String> granted);

    void onPermissionsDenied(int requestCode, List<String> denied);
}
