/*
 * Runs the database search screen: a search box, a history of past keywords shown as a flow of
 * tags, and a tabbed pager of four result pages. Submitting a keyword from the keyboard or tapping
 * a history tag switches to the result layout and asks every result fragment to reload from its
 * first page. Clearing the box switches back to history. The keyword history is persisted through
 * PrefsHelper as a JSON string list under database_history, and historyList mirrors it after each
 * loadHistory. Cancel steps back from results to history, and only from history closes the screen.
 */
package com.example.cp89.sport11.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.application.MyApplication;
import com.example.cp89.sport11.base.BaseActivity;
import com.example.cp89.sport11.base.BaseFragmentAdapter;
import com.example.cp89.sport11.fragment.SearchAllFragment;
import com.example.cp89.sport11.fragment.SearchMatchFragment;
import com.example.cp89.sport11.fragment.SearchPlayerFragment;
import com.example.cp89.sport11.fragment.SearchTeamFragment;
import com.example.cp89.sport11.utils.JsonUtils;
import com.example.cp89.sport11.utils.KeyboardUtils;
import com.example.cp89.sport11.utils.PrefsHelper;
import com.example.cp89.sport11.utils.TabLayoutUtils;
import com.example.cp89.sport11.views.ClearEditText;
import com.example.cp89.sport11.views.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 资料库搜索页
 */

public class DatabaseSearchActivity extends BaseActivity {
    @BindView(R.id.tabs)
    TabLayout mTabs;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.edt_search)
    ClearEditText mEdtSearch;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_clean)
    TextView mTvClean;
    @BindView(R.id.fl_history)
    FlowLayout mFlHistory;
    @BindView(R.id.ll_history)
    LinearLayout mLlHistory;
    @BindView(R.id.ll_result)
    LinearLayout mLlResult;

    /**
     * Kept so the anonymous listeners can pass the activity as a Context to PrefsHelper.
     */
    private DatabaseSearchActivity instance;
    private Unbinder unbinder;

    //历史列表
    private List<String> historyList = new ArrayList<>();

    private String searchKeyword;

    /**
     * The same instances handed to the pager adapter, kept so showResult can call each page's load
     * method directly.
     */
    private ArrayList<Fragment> fragments;

    public static void start(Context context) {
        Intent intent = new Intent(context, DatabaseSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_database_search);
        unbinder = ButterKnife.bind(this);
        instance = this;
        setupViews();
        initData();
    }

    /**
     * 初始化视图
     */
    private void setupViews() {
        String[] database_tabs = MyApplication.getInstance().getResources().getStringArray(R.array.database_search_tabs_name);
        String[] database_tabs_ids = MyApplication.getInstance().getResources().getStringArray(R.array.database_search_tabs_id);

        List<String> tabNames = new ArrayList<>();
        fragments = new ArrayList<>();
        // Position decides the fragment: 0 all, 1 match, 2 team, 3 player, so the name array must
        // list tabs in that order; positions past 3 add a name but no fragment.
        for (int i = 0; i < database_tabs.length; i++) {
            tabNames.add(database_tabs[i]);
            switch (i) {
                case 0:
                    fragments.add(new SearchAllFragment());
                    break;
                case 1:
                    fragments.add(new SearchMatchFragment());
                    break;
                case 2:
                    fragments.add(new SearchTeamFragment());
                    break;
                case 3:
                    fragments.add(new SearchPlayerFragment());
                    break;
            }
        }

        mViewPager.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), fragments, tabNames));
        // With the limit equal to the tab count, e.g. 4, pages are kept rather than torn down as
        // the user swipes between tabs.
        mViewPager.setOffscreenPageLimit(database_tabs.length);
        mTabs.setupWithViewPager(mViewPager);
        TabLayoutUtils.adjustTabMode(mTabs);

        // 页面监听
        initPageListener();

        //历史记录
        loadHistory();

        //输入监听
        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Fires on every edit, but only an emptied box acts, for example when the last
                // character is deleted: it returns to the history layout.
                if (TextUtils.isEmpty(mEdtSearch.getText().toString())) {
                    showResult(mLlHistory);
                }
            }
        });

        //搜索键监听
        mEdtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false for any other
                // action leaves it to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchKeyword = mEdtSearch.getText().toString();
                    // 将关键字保存起来
                    if (TextUtils.isEmpty(searchKeyword)) {
                        KeyboardUtils.hideKeyboard(mEdtSearch);
                        return true;
                    }

                    // The newest keyword goes first and duplicates are kept: history [a] plus a
                    // search for b gives [b, a], which is saved as JSON and redrawn by
                    // loadHistory.
                    historyList.add(0, searchKeyword);
                    PrefsHelper.getInstance(instance).putString("database_history",
                            JSON.toJSONString(historyList));
                    loadHistory();
                    showResult(mLlResult);
                    KeyboardUtils.hideKeyboard(mEdtSearch);
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * 加载历史数据
     */
    private void loadHistory() {
        // When the stored string is empty the tags are removed and historyList is left as it is.
        // Otherwise historyList is replaced by the parsed list, so later additions build on what
        // was stored.
        String data = PrefsHelper.getInstance(this).getString("database_history");
        if (TextUtils.isEmpty(data)) {
            mFlHistory.removeAllViews();
        } else {
            historyList = JsonUtils.parseList(data, String.class);
            mFlHistory.setHistoryList(historyList, new FlowLayout.OnHistoryClickListener() {
                @Override
                public void onHistoryClick(String text) {
                    searchKeyword = text;
                    // The tag text goes into the box so getSearchText returns it, and the cursor
                    // moves to the end for further typing.
                    mEdtSearch.setText(searchKeyword);
                    mEdtSearch.setSelection(searchKeyword.length());
                    showResult(mLlResult);
                }
            });
        }
    }

    /**
     * 初始化监听
     */
    private void initPageListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping to another result tab dismisses the keyboard.
                KeyboardUtils.hideKeyboard(mEdtSearch);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * 显示指定布局并刷新搜索结果
     *
     * @param layout 要显示的布局
     */
    private void showResult(LinearLayout layout) {
        // Hides both layouts before showing the chosen one. History is GONE and results INVISIBLE,
        // so the result area keeps its space in the layout while hidden.
        mLlHistory.setVisibility(View.GONE);
        mLlResult.setVisibility(View.INVISIBLE);

        layout.setVisibility(View.VISIBLE);

        KeyboardUtils.hideKeyboard(mEdtSearch);

        // 加载搜索结果
        for (Fragment f : fragments) {
            if (f instanceof SearchAllFragment) {
                ((SearchAllFragment) f).loadData();
            }
            if (f instanceof SearchMatchFragment) {
                ((SearchMatchFragment) f).loadPage(1);
            }
            if (f instanceof SearchTeamFragment) {
                ((SearchTeamFragment) f).loadPage(1);
            }
            if (f instanceof SearchPlayerFragment) {
                ((SearchPlayerFragment) f).loadPlayers(1);
            }
        }
    }

    public String getSearchText() {
        String key = mEdtSearch.getText().toString();
        // Returns the box's current text, or an empty string when there is none.
        return TextUtils.isEmpty(key) ? "" : key;
    }

    /**
     * 设置当前选项卡
     */
    public void setCurrentTab(int index) {
        mViewPager.setCurrentItem(index);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings when the activity is destroyed; the bound view fields
        // are null afterwards.
        unbinder.unbind();
    }

    private void initData() {
    }

    @OnClick({R.id.tv_cancel, R.id.tv_clean})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Cancel steps back: from results to history, and from history it closes the
                // activity.
                if (mLlResult.getVisibility() == View.VISIBLE) {
                    showResult(mLlHistory);
                } else {
                    finish();
                }
                break;
            case R.id.tv_clean:
                // Clears the list in memory and the stored string; loadHistory then sees empty
                // data and removes all tags.
                historyList.clear();
                PrefsHelper.getInstance(instance).putString("database_history", "");
                loadHistory();
                break;
        }
    }
}
