/*
 * Lets the user post a recommendation for one match. The user picks a play tab, then one option in
 * it and one of four fixed point prices, and types a reason. onCreate reads the match id, title
 * and type, sets up the three lists, asks the presenter for the plays, and fetches the system
 * config that decides whether a captcha runs first. showRecommendPlays fills the lists from the
 * first play and preselects the free price, and tap handlers keep one selection per list. On
 * confirm the selections, the reason and the user's score are checked, then addRecommend is
 * called, directly or after the captcha. showMessage shows the presenter's text, posts a refresh
 * event and closes this screen together with MatchSelectActivity and LaunchRecommendActivity.
 */
package com.example.cp89.sport11.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.c.a.a_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.adapter.MatchRecommendAdapter;
import com.example.cp89.sport11.adapter.MatchSeePointsAdapter;
import com.example.cp89.sport11.adapter.MatchTabAdapter;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.base.BaseActivity;
import com.example.cp89.sport11.bean.RecommendPlayBean;
import com.example.cp89.sport11.bean.SysConfigBean;
import com.example.cp89.sport11.callback.RecommendPlayContract;
import com.example.cp89.sport11.eventbus.RecommendEventBus;
import com.example.cp89.sport11.presenter.RecommendPlayPresenter;
import com.example.cp89.sport11.utils.ActivityStack;
import com.example.cp89.sport11.utils.CaptchaHelper;
import com.example.cp89.sport11.utils.CollectionUtils;
import com.example.cp89.sport11.utils.JsonUtils;
import com.example.cp89.sport11.utils.PrefsHelper;
import com.example.cp89.sport11.utils.ToastUtils;
import com.example.cp89.sport11.utils.UserManager;
import com.example.cp89.sport11.views.NormalTitleBar;
import com.example.cp89.sport11.views.dialog.ConfirmDialog;
import com.geetest.sdk.GT3GeetestUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class MatchSelectDtActivity extends BaseActivity implements RecommendPlayContract.Callback {

  @Override
  public Activity getHostActivity() {
    return super.getBaseActivity();
  }

  @BindView(R.id.bar_normal)
  NormalTitleBar mBarNormal;
  @BindView(R.id.rv_tab)
  RecyclerView mRvTab;
  @BindView(R.id.rv_recommend)
  RecyclerView mRvRecommend;
  @BindView(R.id.rv_see_points)
  RecyclerView mRvSeePoints;
  @BindView(R.id.edt_content)
  EditText mEdtContent;
  private MatchSelectDtActivity self;
  private Unbinder unbinder;
  private RecommendPlayPresenter presenter;
  /**
   * start writes these three keys and initViews reads them back, so both must use the same keys.
   */
  private static String matchIdExtra = "match_id";
  private static String typeExtra = "type";
  private static String titleExtra = "title";
  private String matchId;
  private MatchTabAdapter tabAdapter;
  private MatchRecommendAdapter recommendAdapter;
  private MatchSeePointsAdapter seePointsAdapter;
  private int matchType;
  /**
   * Created in onCreate, passed to every addRecommend call, and torn down in onDestroy.
   */
  private GT3GeetestUtils geetestUtils;
  /**
   * Stays 0 until loadSysConfig succeeds, so a confirm made before the reply arrives, or after a
   * failed request, submits without the captcha.
   */
  private int geetestEnabled;
  /**
   * Filled on confirm from the current selections. playCode and titleValue persist between
   * confirms and are overwritten only when a selection is found; titleCode is cleared on each
   * confirm.
   */
  String playCode = "";
  String titleCode = "";
  String titleValue = "";
  /**
   * Launches the screen for one match; the title becomes the title bar text, and a missing type
   * falls back to 1.
   */
  public static void start(Context context, String matchId, String title, int matchType) {
    Intent intent = new Intent(context, MatchSelectDtActivity.class);
    intent.putExtra(matchIdExtra, matchId);
    intent.putExtra(titleExtra, title);
    intent.putExtra(typeExtra, matchType);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_match_select_dt);
    unbinder = ButterKnife.bind(this);
    self = this;
    // initViews must run before requestRecommend, because it creates the presenter and
    // reads matchId and matchType.
    initViews();
    requestRecommend();
    geetestUtils = new GT3GeetestUtils(this);
    // The config request runs in parallel with the play request, and neither waits for the other.
    loadSysConfig();
  }


  /**
   * On success, saves the whole config as JSON under "sys_config" in preferences and keeps its
   * captcha flag for the confirm step.
   */
  public void loadSysConfig() {
    ApiClient.request("SysConfig", new HashMap<String, String>(), SysConfigBean.class, this,
        new ApiCallback<SysConfigBean>() {
          @Override
          public void onSuccess(SysConfigBean bean) {
            PrefsHelper.getInstance(getApplicationContext())
              .putString("sys_config", JsonUtils.toJsonString(bean));
            geetestEnabled = bean.getGeetest_enabled();
          }

          @Override
          public void onError(int code, String message) {
            a_2.error(message);
          }

          @Override
          public void onStart() {

          }
        }, null);
  }

  private void initViews() {
    presenter = new RecommendPlayPresenter(this);
    matchId = getIntent().getStringExtra(matchIdExtra);
    String title = getIntent().getStringExtra(titleExtra);
    matchType = getIntent().getIntExtra(typeExtra, 1);
    mBarNormal.setTitleText(title);

    LinearLayoutManager llManager = new LinearLayoutManager(self);
    llManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    mRvTab.setLayoutManager(llManager);
    tabAdapter = new MatchTabAdapter(new ArrayList<>());
    mRvTab.setAdapter(tabAdapter);

    llManager = new LinearLayoutManager(self);
    llManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    mRvRecommend.setLayoutManager(llManager);
    recommendAdapter = new MatchRecommendAdapter(new ArrayList<>());
    mRvRecommend.setAdapter(recommendAdapter);

    // Four columns fit the four fixed price choices built in showRecommendPlays.
    mRvSeePoints.setLayoutManager(new GridLayoutManager(self, 4));
    seePointsAdapter = new MatchSeePointsAdapter(new ArrayList<>());
    mRvSeePoints.setAdapter(seePointsAdapter);

    // Moves the underline to the tapped tab, then swaps the option list to that play's children
    // and sets the style from its play code. Options keep whatever select flags they already had.
    tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        for (RecommendPlayBean bean : tabAdapter.getData()) {
          bean.setShowLine(false);
        }
        tabAdapter.getItem(position).setShowLine(true);
        tabAdapter.notifyDataSetChanged();
        recommendAdapter.setNewData(tabAdapter.getItem(position).getChildren());
        recommendAdapter.setStyle(tabAdapter.getItem(position).getPlay_code());
        recommendAdapter.notifyDataSetChanged();
      }
    });

    recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // some styles have an item that cannot be selected
        switch (recommendAdapter.getStyle()) {
          // In style 1, taps on item 0 are ignored, and in styles 2 and 3, taps on item 1 are
          // ignored; the current selection stays. Any other style accepts every item.
          case 1:
            if (position == 0) {
              return;
            }
            break;
          case 2:
          case 3:
            if (position == 1) {
              return;
            }
            break;
        }
        // Clearing every flag and then setting the tapped one leaves exactly one option selected.
        for (RecommendPlayBean.ChildrenBean bean : recommendAdapter.getData()) {
          bean.setSelect(false);
        }
        recommendAdapter.getItem(position).setSelect(true);
        recommendAdapter.notifyDataSetChanged();
      }
    });

    seePointsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Same single-choice rule for the price grid.
        for (RecommendPlayBean.ChildrenBean bean : seePointsAdapter.getData()) {
          bean.setSelect(false);
        }
        seePointsAdapter.getItem(position).setSelect(true);
        seePointsAdapter.notifyDataSetChanged();
      }
    });
  }

  private void requestRecommend() {
    presenter.loadPlays(matchId, matchType + "");
  }

  @Override
  public void showRecommendPlays(ArrayList<RecommendPlayBean> playList) {
    for (int index = 0; index < playList.size(); index++) {
      if (index == 0) {
        playList.get(index).setShowLine(true);
      } else {
        playList.get(index).setShowLine(false);
      }
    }
    tabAdapter.setNewData(playList);
    if (CollectionUtils.isEmpty(playList)) {
      return;
    }
    recommendAdapter.setNewData(playList.get(0).getChildren());
    recommendAdapter.setStyle(playList.get(0).getPlay_code());
    recommendAdapter.notifyDataSetChanged();

    // Labels and values are parallel arrays; for example, the label 5分 carries the value "5". The
    // free choice at index 0 starts selected.
    String[] titleNames = {"免费", "5分", "10分", "20分"};
    String[] titleValues = {"0", "5", "10", "20"};
    ArrayList<RecommendPlayBean.ChildrenBean> pointsList = new ArrayList<>();
    for (int i = 0; i < titleNames.length; i++) {
      RecommendPlayBean.ChildrenBean bean = new RecommendPlayBean.ChildrenBean();
      bean.setTitle_name(titleNames[i]);
      bean.setTitle_value(titleValues[i]);
      if (i == 0) {
        bean.setSelect(true);
      } else {
        bean.setSelect(false);
      }
      pointsList.add(bean);
    }
    seePointsAdapter.setNewData(pointsList);
    seePointsAdapter.notifyDataSetChanged();
  }

  @Override
  public void showMessage(String msg) {
    // Posts a RecommendEventBus with refresh set, so subscribers can reload. ActivityStack then
    // finishes any MatchSelectActivity and LaunchRecommendActivity before this screen closes
    // itself.
    ToastUtils.showToast(msg);
    RecommendEventBus bus = new RecommendEventBus();
    bus.setRefresh(true);
    EventBus.getDefault().post(bus);
    ActivityStack.getInstance().finishActivity(MatchSelectActivity.class);
    ActivityStack.getInstance().finishActivity(LaunchRecommendActivity.class);
    finish();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The captcha helper is torn down before the views are unbound.
    geetestUtils.destory();
    unbinder.unbind();
  }

  @OnClick({R.id.ib_back, R.id.tv_confirm})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ib_back:
        finish();
        break;
      case R.id.tv_confirm:
        // The play code comes from the underlined tab, which after showRecommendPlays is the first
        // tab or the last one tapped.
        for (RecommendPlayBean bean : tabAdapter.getData()) {
          if (bean.isShowLine()) {
            playCode = bean.getPlay_code() + "";
          }
        }
        titleCode = "";
        for (RecommendPlayBean.ChildrenBean bean : recommendAdapter.getData()) {
          if (bean.isSelect()) {
            titleCode = bean.getTitle_code() + "";
          }
        }
        for (RecommendPlayBean.ChildrenBean bean : seePointsAdapter.getData()) {
          if (bean.isSelect()) {
            titleValue = bean.getTitle_value() + "";
          }
        }
        // An empty titleCode means no option in the current list is selected, which includes an
        // empty list.
        if (TextUtils.isEmpty(titleCode)) {
          ToastUtils.showToast("请选择推荐项");
          return;
        }

        if (TextUtils.isEmpty(mEdtContent.getText().toString())) {
          ToastUtils.showToast("推荐理由不能为空");
          return;
        }

        // Compares getScore2 with the chosen price. For example, a score of 3 against the 5 choice
        // opens the dialog, which offers the points-task screen and does not submit.
        if (UserManager.getInstance().getScore2() < Integer.parseInt(titleValue)) {
          new ConfirmDialog(self, "", "积分不足，是否去做积分任务?", new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
              JIfenActivity.start(self);
            }

            @Override
            public void onCancel() {

            }
          }).show();
          return;
        }
        // The captcha runs only when the config flag is exactly 1; its result string is then
        // passed on, otherwise an empty string goes in its place.
        if (geetestEnabled == 1) {
          new CaptchaHelper(geetestUtils, this, new CaptchaHelper.VerifyCallback() {
            @Override
            public void onVerifyResult(String result) {
              // The fields are read when the callback fires, and they still hold the values read
              // by this confirm.
              presenter.addRecommend(matchType + "", matchId, playCode,
                titleCode, mEdtContent.getText().toString(),
                titleValue, result, geetestUtils);
            }
          }).startCaptcha();
        } else {
          presenter.addRecommend(matchType + "", matchId, playCode,
            titleCode, mEdtContent.getText().toString(),
            titleValue, "", geetestUtils);
        }
        break;
    }
  }
}
