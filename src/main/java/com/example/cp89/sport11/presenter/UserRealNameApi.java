/*
 * Sends a nickname to the User RealName endpoint, reads the reply as plain text and shows it
 * through showMessage after hiding the loading dialog. An error hides the dialog and passes the
 * message to a_2.log without showing it.
 */
package com.example.cp89.sport11.presenter;

import com.c.a.a_2;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.callback.ToastContract;

import java.util.HashMap;

public class UserRealNameApi {
    private final ToastContract.Callback view;

    public UserRealNameApi(ToastContract.Callback view) {
        this.view = view;
    }

    /**
     * The nickname goes into the map as given, under the key nickname; null or empty values are
     * not checked here.
     */
    public void getRealName (String nickname){
        HashMap<String, String> param = new HashMap<>();
        param.put("nickname", nickname);

        ApiClient.request("User",
                "RealName",
                param,
                String.class,
                view.getHostActivity(),
                new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String msg) {
                        view.hideLoadingDialog();
                        view.showMessage(msg);
                    }

                    @Override
                    public void onError(int returnCode, String msg) {
                        view.hideLoadingDialog();
                        // The failure message is not shown to the user here, unlike the success
                        // text, which reaches showMessage.
                        a_2.log(msg);

                    }

                    @Override
                    public void onComplete() {

                    }
                }, null);
    }
}
