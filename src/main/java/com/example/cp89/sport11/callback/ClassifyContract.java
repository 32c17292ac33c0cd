package com.example.cp89.sport11.callback;

import com.example.cp89.sport11.base.BaseView;
import com.example.cp89.sport11.bean.ClassifyBean;
import com.example.cp89.sport11.bean.SlideBean;

import java.util.ArrayList;

public interface ClassifyContract {

    interface Callback extends BaseView {

        void showClassifies(ArrayList<ClassifyBean> classifyBeans);

        /**
         * Slides and classifies come through separate ArrayList calls, with no order fixed here.
         */
        void showSlides(ArrayList<SlideBean> slideBeans);
    }
}
