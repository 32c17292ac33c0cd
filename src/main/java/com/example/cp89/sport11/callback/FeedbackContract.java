package com.example.cp89.sport11.callback;

import com.example.cp89.sport11.base.BaseView;
import com.example.cp89.sport11.bean.FaceBackTypeBean;
import com.example.cp89.sport11.bean.FeedbackBean;

import java.util.List;

public interface FeedbackContract {

    interface Callback extends BaseView {

        void showFeedback(FeedbackBean feedbackBean);

        /**
         * Accepts any List, unlike the ArrayList-typed callbacks in other contracts.
         */
        void showFaceBackTypes(List<FaceBackTypeBean> faceBackTypeBeans);

    }
}
