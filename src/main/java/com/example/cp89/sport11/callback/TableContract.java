package com.example.cp89.sport11.callback;

import com.example.cp89.sport11.base.BaseView;
import com.example.cp89.sport11.bean.RankTableStagesBean;
import com.example.cp89.sport11.bean.TableBean;
import com.example.cp89.sport11.bean.TableStagesBean;

import java.util.ArrayList;

public interface TableContract {

    interface Callback extends BaseView {

        void showTableStages(ArrayList<TableStagesBean> tableStagesBeans);

        void showTable(TableBean tableBean);

        /**
         * showTable and updateTable take the same TableBean; only the method chosen separates the
         * two cases.
         */
        void updateTable(TableBean tableBean);

        void showMessage(String msg);

        /**
         * Stage updates use RankTableStagesBean, a different type from the TableStagesBean in
         * showTableStages.
         */
        void updateRankTableStages(ArrayList<RankTableStagesBean> rankTableStagesBeans);
    }
}
