/*
 * Asks the "IM" module to join the chatroom for one match and passes the decoded MatchIMJoinBean
 * to showMatchIMJoin, while a failure hides the loading dialog and passes the message to
 * a_2.error.
 */
package com.example.cp89.sport11.presenter;

import com.c.a.a_2;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.bean.MatchIMJoinBean;
import com.example.cp89.sport11.callback.MatchIMJoinContract;

import java.util.HashMap;

public class ChatroomApi {

    private final MatchIMJoinContract.Callback view;

    public ChatroomApi(MatchIMJoinContract.Callback view) {
        this.view = view;
    }

    public void joinChatroom(String matchId, int type) {
        HashMap<String, String> paramMaps = new HashMap<>();
        paramMaps.put("id", matchId);
        // The int type becomes its decimal string, for example 2 becomes "2", because the map
        // holds only strings.
        paramMaps.put("type", type + "");
        ApiClient.request("IM", "ChatroomJoin", paramMaps,
                MatchIMJoinBean.class, view.getHostActivity(), new ApiCallback<MatchIMJoinBean>() {
                    @Override
                    public void onSuccess(MatchIMJoinBean data) {
                        view.showMatchIMJoin(data);
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        view.hideLoadingDialog();
                        a_2.error(msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, null);
    }
}
