/*
 * Posts a new talk entry to the Talk Add endpoint with title, content, cover image and type. The
 * endpoint's text reply goes to showMessage after the loading dialog is hidden. Errors hide the
 * dialog and go only to a_2.log, so the user gets no message when a post fails.
 */
package com.example.cp89.sport11.presenter;

import com.c.a.a_2;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.callback.MessageContract;

import java.util.HashMap;

public class TalkApi {

    private final MessageContract.Callback view;

    public TalkApi(MessageContract.Callback view) {
        this.view = view;
    }

    public void addTalk(String title, String content, String coverImage, int type) {
        HashMap<String, String> param = new HashMap<>();
        param.put("title", title);
        param.put("content", content);
        param.put("coverImage", coverImage);
        // type is sent as its decimal string, so 2 becomes "2". The three string fields go as
        // given, so a null cover image is put into the map unchecked.
        param.put("type", type + "");
        ApiClient.request("Talk",
                "Add",
                param,
                String.class,
                view.getHostActivity(),
                new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        view.hideLoadingDialog();
                        view.showMessage(s);
                    }

                    @Override
                    public void onError(int returnCode, String msg) {
                        view.hideLoadingDialog();
                        a_2.log(msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, null);
    }
}
