/*
 * Shows competitions in rows of up to three cells. Each row is a List whose first item supplies
 * the sort key for a catalog header, and that header appears only on the first row of each
 * section. Checkboxes mirror slot 0 of each item's selection array and cannot be clicked. Instead
 * the three cell containers register child click listeners, so the host handles selection.
 */
package com.example.cp89.sport11.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.MatchBean;

import java.util.List;

public class MatchFilterSortAdapter extends BaseQuickAdapter<List<MatchBean.MatchEvnetsListBean>, BaseViewHolder> {

    public MatchFilterSortAdapter(List<List<MatchBean.MatchEvnetsListBean>> data) {
        super(R.layout.item_match_filter_sort, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, List<MatchBean.MatchEvnetsListBean> item) {
        bindSection(helper, item);
    }

    /**
     * Rows are lists of one to three competitions; the first item must exist, because its name,
     * selection and sort letters are always read.
     */
    protected void bindSection(BaseViewHolder helper, List<MatchBean.MatchEvnetsListBean> item) {
        TextView catalog = (TextView) helper.getView(R.id.catalog);
        LinearLayout llOne = (LinearLayout) helper.getView(R.id.ll_one);
        LinearLayout llTwo = (LinearLayout) helper.getView(R.id.ll_two);
        LinearLayout llThree = (LinearLayout) helper.getView(R.id.ll_three);
        CheckBox checkBox1 = (CheckBox) helper.getView(R.id.checkbox1);
        CheckBox checkBox2 = (CheckBox) helper.getView(R.id.checkbox2);
        CheckBox checkBox3 = (CheckBox) helper.getView(R.id.checkbox3);
        TextView eventName1 = (TextView) helper.getView(R.id.event_name1);
        TextView eventName2= (TextView) helper.getView(R.id.event_name2);
        TextView eventName3= (TextView) helper.getView(R.id.event_name3);
        eventName1.setText(item.get(0).getEvents_name());
        checkBox1.setChecked(item.get(0).getArraySelect()[0]);
        checkBox1.setClickable(false);
        checkBox2.setClickable(false);
        checkBox3.setClickable(false);
        // A size of 2 shows two cells and 3 shows three; any other size hides cells two and three
        // with INVISIBLE, which keeps their space in the row.
        if(item.size()==2){
            llTwo.setVisibility(View.VISIBLE);
            llThree.setVisibility(View.INVISIBLE);
            eventName2.setText(item.get(1).getEvents_name());
            checkBox2.setChecked(item.get(1).getArraySelect()[0]);
        }
        else if(item.size() == 3){
            llTwo.setVisibility(View.VISIBLE);
            llThree.setVisibility(View.VISIBLE);
            eventName2.setText(item.get(1).getEvents_name());
            checkBox2.setChecked(item.get(1).getArraySelect()[0]);
            eventName3.setText(item.get(2).getEvents_name());
            checkBox3.setChecked(item.get(2).getArraySelect()[0]);
        }else{
            llTwo.setVisibility(View.INVISIBLE);
            llThree.setVisibility(View.INVISIBLE);
        }
        // Example: if the first item of row 5 sorts under "B", getSectionLetter gives 'B' (66);
        // getSectionPosition(66) returns the first row whose key starts with 'B', say 3, so row 5
        // shows no header and row 3 does.
        int section = getSectionLetter(helper.getLayoutPosition());
        //如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        if (helper.getLayoutPosition() == getSectionPosition(section)) {
            catalog.setVisibility(View.VISIBLE);
            // The "☆" key marks the hot-competitions group and gets a longer label; any other key
            // is shown as is.
            if(!item.get(0).getSortLetters().equals("☆"))
                catalog.setText(item.get(0).getSortLetters());
            else catalog.setText("☆ 热门赛事");
        } else {
            catalog.setVisibility(View.GONE);
        }

        // These ids are reported to the host's child click listener, which works out which of the
        // three competitions in the row was tapped.
        helper.addOnClickListener(R.id.ll_one);
        helper.addOnClickListener(R.id.ll_two);
        helper.addOnClickListener(R.id.ll_three);
    }

    public int getSectionLetter(int postion) {
        // Returns the first character of the row's sort key as an int code; the key must be
        // non-empty.
        return mData.get(postion).get(0).getSortLetters().charAt(0);
    }

    public int getSectionPosition(int letter) {
        // Linear scan over all rows on each bind; it compares the upper-cased first character and
        // returns -1 when no row matches.
        for (int index = 0; index < mData.size(); index++) {
            String sortLetters = mData.get(index).get(0).getSortLetters().toUpperCase();
            if (sortLetters.charAt(0) == letter) {
                return index;
            }
        }
        return -1;
    }
}
