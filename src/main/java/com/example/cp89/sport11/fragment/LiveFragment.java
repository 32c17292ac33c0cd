/*
 * Shows a match's live text feed, its incident list and a header of paired home/away statistics,
 * and refreshes them on a fixed five-second poll. The match id and team names arrive through the
 * arguments bundle built by newInstance. onCreateView reads them, binds the views, builds both
 * lists in initViews and then starts polling. The first request goes through the presenter's
 * loadLive and every later one through loadLiveReal on a Timer thread; showMatchLive rebuilds both
 * lists from a bean, while updateMatchLive only adds entries beyond those already held, and both
 * then refresh the statistics. A single header view is moved between the two adapters by its
 * toggle buttons, so only one list is visible at a time.
 */
package com.example.cp89.sport11.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.callback.MatchLiveContract;
import com.example.cp89.sport11.adapter.MatchEventAdapter;
import com.example.cp89.sport11.adapter.MatchTextLiveAdapter;
import com.example.cp89.sport11.base.BaseFragment;
import com.example.cp89.sport11.bean.MatchDetailLiveBean;
import com.example.cp89.sport11.presenter.FBLivePresenter;
import com.example.cp89.sport11.views.CircleProgressView;
import com.example.cp89.sport11.views.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LiveFragment extends BaseFragment implements MatchLiveContract.Callback {

  @BindView(R.id.recycler_view) RecyclerView recyclerView;

  @BindView(R.id.iv_question) ImageView ivQuestion;

  @BindView(R.id.iv_back) ImageView ivBack;
  @BindView(R.id.ll_one) LinearLayout llOne;
  @BindView(R.id.ll_two) LinearLayout llTwo;

  @BindView(R.id.ll_answer) RelativeLayout llAnswer;

  @BindView(R.id.recycler_view_event) RecyclerView recyclerViewEvent;

  /**
   * The views from here on are not bound by ButterKnife: initViews looks them up inside
   * headerView, so they stay null until it has run.
   */
  TextView homeTitle, awayTitle;

  TextView oneTitle, oneHome, oneAway;
  CircleProgressView oneProgress;

  TextView twoTitle, twoHome, twoAway;
  CircleProgressView twoProgress;

  TextView threeTitle, threeHome, threeAway;
  CircleProgressView threeProgress;

  TextView homeJiao, homeHong, homeHuang, rightQiumeng, homeRightQiu, awayRightQiu;
  ProgressBar progressUp;

  TextView errorQiumeng, homeSideQiu, awaySideQiu;
  ProgressBar progressDown;

  //text live
  Button btnTextLive, btnEvent;

  /**
   * Released in onDestroy, which also stops polling.
   */
  private Unbinder unbinder;
  private FragmentActivity activity;
  private FBLivePresenter presenter;

  private MatchTextLiveAdapter textLiveAdapter;
  private MatchEventAdapter eventAdapter;

  TextView awayJiao, awayHong, awayHuang;

  LinearLayout llEventStart;

  /**
   * Recreated by each startPolling call; the cancelled instance stays in this field until then.
   */
  Timer timer;

  /**
   * Bundle keys shared by newInstance and onCreateView; changing only one side loses the value.
   */
  private static String KEY_ID = "id";
  private static String KEY_HOME = "home";
  private static String KEY_AWAY = "away";
  private String matchId;
  private String homeName;
  private String awayName;

  /**
   * Text-live entries held newest first; textLiveAdapter was built with this list and is notified
   * after every change to it.
   */
  private List<MatchDetailLiveBean.TliveBean> liveList = new ArrayList<>();
  /**
   * Incidents in the order received, backing eventAdapter.
   */
  private List<MatchDetailLiveBean.IncidentsBean> incidentList = new ArrayList<>();
  /**
   * One header instance holding the titles, statistics and both toggle buttons; it is attached to
   * whichever adapter is currently shown.
   */
  private View headerView;

  public static LiveFragment newInstance(String matchId, String homeName, String awayName) {
    LiveFragment fragment = new LiveFragment();
    Bundle args = new Bundle();
    args.putString(KEY_ID, matchId);
    args.putString(KEY_HOME, homeName);
    args.putString(KEY_AWAY, awayName);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Without arguments all three strings stay null, the titles show no text and polling runs with
    // a null id.
    if (getArguments() != null) {
      matchId = getArguments().getString(KEY_ID);
      homeName = getArguments().getString(KEY_HOME);
      awayName = getArguments().getString(KEY_AWAY);
    }
    View view = inflater.inflate(R.layout.fragment_live, container, false);
    unbinder = ButterKnife.bind(this, view);
    activity = getActivity();
    // initViews must run before startPolling, because both callbacks write into header views that
    // only initViews looks up.
    initViews();
    startPolling();
    return view;
  }

  private void initViews() {
    eventAdapter = new MatchEventAdapter(incidentList);

    recyclerViewEvent.setItemAnimator(new DefaultItemAnimator());
    recyclerViewEvent.setLayoutManager(new LinearLayoutManager(activity));

    recyclerView.setItemAnimator(new DefaultItemAnimator());
    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    recyclerView.addItemDecoration(new SpacesItemDecoration(16));

    // Inflated with no parent because the adapter adds it, so the explicit
    // MATCH_PARENT/WRAP_CONTENT params stand in for the ones the XML root would have had.
    headerView = getLayoutInflater().inflate(R.layout.rl_text_live_header, null);
    headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    textLiveAdapter = new MatchTextLiveAdapter(liveList);
    // Text-live mode is the starting state, so the header begins in textLiveAdapter and
    // btnTextLive starts activated.
    textLiveAdapter.addHeaderView(headerView);
    recyclerView.setAdapter(textLiveAdapter);
    recyclerViewEvent.setAdapter(eventAdapter);

    llEventStart = (LinearLayout) headerView.findViewById(R.id.ll_event_start);
    homeTitle = (TextView) headerView.findViewById(R.id.tv_home_title);
    awayTitle = (TextView) headerView.findViewById(R.id.tv_away_title);

    oneTitle = (TextView) headerView.findViewById(R.id.one_title);
    oneHome = (TextView) headerView.findViewById(R.id.one_home);
    oneAway = (TextView) headerView.findViewById(R.id.one_away);
    oneProgress = (CircleProgressView) headerView.findViewById(R.id.one_progress);

    twoTitle = (TextView) headerView.findViewById(R.id.two_title);
    twoHome = (TextView) headerView.findViewById(R.id.two_home);
    twoAway = (TextView) headerView.findViewById(R.id.two_away);
    twoProgress = (CircleProgressView) headerView.findViewById(R.id.two_progress);

    threeTitle = (TextView) headerView.findViewById(R.id.three_title);
    threeHome = (TextView) headerView.findViewById(R.id.three_home);
    threeAway = (TextView) headerView.findViewById(R.id.three_away);
    threeProgress = (CircleProgressView) headerView.findViewById(R.id.three_progress);

    //home
    homeJiao = (TextView) headerView.findViewById(R.id.home_jiao);
    homeHong = (TextView) headerView.findViewById(R.id.home_hong);
    homeHuang = (TextView) headerView.findViewById(R.id.home_huang);
    rightQiumeng = (TextView) headerView.findViewById(R.id.right_qiumeng);
    homeRightQiu = (TextView) headerView.findViewById(R.id.home_right_qiu);
    awayRightQiu = (TextView) headerView.findViewById(R.id.away_right_qiu);

    progressUp = (ProgressBar) headerView.findViewById(R.id.progress_up);

    errorQiumeng = (TextView) headerView.findViewById(R.id.error_qiumeng);
    homeSideQiu = (TextView) headerView.findViewById(R.id.home_side_qiu);
    awaySideQiu = (TextView) headerView.findViewById(R.id.away_side_qiu);

    progressDown = (ProgressBar) headerView.findViewById(R.id.progress_down);

    //away
    awayJiao = (TextView) headerView.findViewById(R.id.away_jiao);
    awayHong = (TextView) headerView.findViewById(R.id.away_hong);
    awayHuang = (TextView) headerView.findViewById(R.id.away_huang);

    //纯文字直播/事件
    btnTextLive = (Button) headerView.findViewById(R.id.btn_text_live);
    btnEvent = (Button) headerView.findViewById(R.id.btn_event);

    btnTextLive.setActivated(true);

    homeTitle.setText(homeName);
    awayTitle.setText(awayName);

    // Going back to text live takes the header out of both adapters before adding it to
    // textLiveAdapter, so it sits in only one list.
    btnTextLive.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        btnEvent.setActivated(false);
        btnTextLive.setActivated(true);

        llEventStart.setVisibility(View.GONE);
        eventAdapter.removeAllHeaderView();
        textLiveAdapter.removeAllHeaderView();
        textLiveAdapter.addHeaderView(headerView);
        textLiveAdapter.notifyDataSetChanged();
        recyclerView.setVisibility(View.VISIBLE);
        recyclerViewEvent.setVisibility(View.GONE);
      }
    });

    // Event mode moves the header into eventAdapter, shows llEventStart and hides the text list.
    btnEvent.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
       btnTextLive.setActivated(false);
        btnEvent.setActivated(true);

       llEventStart.setVisibility(View.VISIBLE);
        textLiveAdapter.removeAllHeaderView();
        eventAdapter.addHeaderView(headerView);
        eventAdapter.notifyDataSetChanged();
        recyclerView.setVisibility(View.GONE);
        recyclerViewEvent.setVisibility(View.VISIBLE);
      }
    });
  }

  /**
   * Restarts polling from scratch: the earlier timer is cancelled and the old presenter's
   * cancelAll is called before a new presenter is made. loadLive is issued at once; the timer then
   * calls loadLiveReal first after 5000 ms and every 5000 ms after that.
   */
  private void startPolling() {
    stopTimer();
    if (presenter != null) {
      presenter.cancelAll();
    }
    presenter = new FBLivePresenter(this);
    presenter.loadLive(matchId);
    timer = new Timer();
    timer.schedule(new TimerTask() {
      // Runs on the Timer's own background thread, not the main thread.
      public void run() {
        presenter.loadLiveReal(matchId);
      }
    }, 5000, 5000);
  }

  /**
   * Timer.cancel may be called repeatedly with no further effect.
   */
  public void stopTimer() {
    if (timer != null) {
      timer.cancel();
    }
  }

  /**
   * Cancelling the timer first stops any further loadLiveReal calls from being scheduled before
   * the presenter's cancelAll runs.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    unbinder.unbind();
    if (timer != null) {
      timer.cancel();
    }
    presenter.cancelAll();
  }

  /**
   * Rebuilds both lists from a full bean, then fills the header statistics. The text-live list is
   * always cleared and refilled in reverse, so server order [a, b, c] becomes [c, b, a]. Incidents
   * are replaced only when the bean carries them; otherwise the previous ones stay.
   */
  @Override public void showMatchLive(MatchDetailLiveBean bean) {
    liveList.clear();
    if (bean.getTlive() != null) {
      for (int i = bean.getTlive().size() - 1; i >= 0; i--) {
        liveList.add(bean.getTlive().get(i));
      }
    }
    if (bean.getIncidents() != null) {
      incidentList.clear();
      incidentList.addAll(bean.getIncidents());
    }
    // Both adapters are notified even though only one list is visible, so switching modes shows
    // current data.
    textLiveAdapter.notifyDataSetChanged();
    eventAdapter.notifyDataSetChanged();

    List<MatchDetailLiveBean.StatsBean> statsBeenList = bean.getStats();
    // Without stats the list updates above still hold; only the header figures keep their previous
    // values.
    if (statsBeenList == null) {
      return;
    }
    // Stat types select widgets: 23, 24 and 25 feed the circle views with the away share, 21 and
    // 22 feed the bars with the home share, and 2, 3 and 4 only set counts. Shares use integer
    // division, e.g. type 23 with home 3 and away 1 gives 1*100/4 = 25, and home 2 with away 1
    // gives 33, truncated.
    for (int i = 0; i < statsBeenList.size(); i++) {
      MatchDetailLiveBean.StatsBean statsBean = statsBeenList.get(i);
      if (statsBean.getType() == 23) {
        oneHome.setText(statsBean.getHome()+"");
        oneAway.setText(statsBean.getAway()+"");
        // A zero total would divide by zero, so this entry's progress is skipped and the loop
        // moves on to the next stats entry.
        if (statsBean.getAway() + statsBean.getHome()==0) {
          continue;
        }
        oneProgress.setProgress(
            statsBean.getAway() * 100 / (statsBean.getAway() + statsBean.getHome()));
      }
      if (statsBean.getType() == 24) {
        twoHome.setText(statsBean.getHome()+"");
        twoAway.setText(statsBean.getAway()+"");
        if (statsBean.getAway() + statsBean.getHome()==0) {
          continue;
        }
        twoProgress.setProgress(
            statsBean.getAway() * 100 / (statsBean.getAway() + statsBean.getHome()));
      }
      if (statsBean.getType() == 25) {
        threeHome.setText(statsBean.getHome()+"");
        threeAway.setText(statsBean.getAway()+"");
        if (statsBean.getAway() + statsBean.getHome()==0) {
          continue;
        }
        threeProgress.setProgress(
            statsBean.getAway() * 100 / (statsBean.getAway() + statsBean.getHome()));
      }
      // Type 21 takes the home share instead: home 7 and away 3 gives 700/10 = 70 on progressUp.
      if (statsBean.getType() == 21) {
        homeRightQiu.setText(statsBean.getHome()+"");
        awayRightQiu.setText(statsBean.getAway()+"");
        if (statsBean.getAway() + statsBean.getHome()==0) {
          continue;
        }
        progressUp.setProgress(
            statsBean.getHome() * 100 / (statsBean.getAway() + statsBean.getHome()));
      }
      if (statsBean.getType() == 22) {
        homeSideQiu.setText(statsBean.getHome()+"");
        awaySideQiu.setText(statsBean.getAway()+"");
        if (statsBean.getAway() + statsBean.getHome()==0) {
          continue;
        }
        progressDown.setProgress(
            statsBean.getHome() * 100 / (statsBean.getAway() + statsBean.getHome()));
      }
      // Types 2, 3 and 4 carry no share, so a zero total needs no guard here.
      if (statsBean.getType() == 2) {
        homeJiao.setText(statsBean.getHome()+"");
        awayJiao.setText(statsBean.getAway()+"");
      }
      if (statsBean.getType() == 3) {
        homeHuang.setText(statsBean.getHome()+"");
        awayHuang.setText(statsBean.getAway()+"");
      }
      if (statsBean.getType() == 4) {
        homeHong.setText(statsBean.getHome()+"");
        awayHong.setText(statsBean.getAway()+"");
      }
    }
  }

  /**
   * Applies a polled bean incrementally. Only text-live entries at indexes past the current count
   * are taken, and each is inserted at position 0 so the newest ends up first: with three held and
   * [a, b, c, d, e] received, d and then e are inserted, giving [e, d, ...old]. Entries already
   * held are not compared, and a bean with the same number of entries or fewer changes nothing.
   */
  @Override public void updateMatchLive(MatchDetailLiveBean bean) {
    if (bean.getTlive() != null && bean.getTlive().size() > liveList.size()) {
      for (int i = liveList.size(); i < bean.getTlive().size(); i++) {
        liveList.add(0, bean.getTlive().get(i));
      }
      // Notified only when something was added.
      textLiveAdapter.notifyDataSetChanged();
    }

    // Same counting rule for incidents against incidentList, but they are appended to keep the
    // server order used by the full load.
    if (bean.getIncidents() != null && bean.getIncidents().size()>incidentList.size()) {
      for (int i = incidentList.size(); i < bean.getIncidents().size(); i++) {
        incidentList.add(bean.getIncidents().get(i));
      }
      eventAdapter.notifyDataSetChanged();
    }

    List<MatchDetailLiveBean.StatsBean> statsBeenList = bean.getStats();
    if (statsBeenList == null) {
      return;
    }
    // Same type-to-widget mapping as showMatchLive, but each widget is set only when the new value
    // differs from the one it shows.
    for (int i = 0; i < statsBeenList.size(); i++) {
      MatchDetailLiveBean.StatsBean statsBean = statsBeenList.get(i);
      if (statsBean.getType() == 23) {
        oneHome.setText(statsBean.getHome()+"");
        oneAway.setText(statsBean.getAway()+"");
        if (statsBean.getAway() + statsBean.getHome()==0) {
          continue;
        }
        // The division is done in integer arithmetic before widening to float, so value is always
        // a whole number, e.g. away 2 and home 1 gives 66.0.
        float value = statsBean.getAway() * 100 / (statsBean.getAway() + statsBean.getHome());
        if (value != oneProgress.getProgress()) {
          oneProgress.setProgress(value);
        }
      }
      if (statsBean.getType() == 24) {
        twoHome.setText(statsBean.getHome()+"");
        twoAway.setText(statsBean.getAway()+"");
        if (statsBean.getAway() + statsBean.getHome()==0) {
          continue;
        }
        float value = statsBean.getAway() * 100 / (statsBean.getAway() + statsBean.getHome());
        if (value != twoProgress.getProgress()) {
          twoProgress.setProgress(value);
        }
      }
      if (statsBean.getType() == 25) {
        threeHome.setText(statsBean.getHome()+"");
        threeAway.setText(statsBean.getAway()+"");
        if (statsBean.getAway() + statsBean.getHome()==0) {
          continue;
        }
        float value = statsBean.getAway() * 100 / (statsBean.getAway() + statsBean.getHome());
        if (value != threeProgress.getProgress()) {
          threeProgress.setProgress(value);
        }
      }
      if (statsBean.getType() == 21) {
        homeRightQiu.setText(statsBean.getHome()+"");
        awayRightQiu.setText(statsBean.getAway()+"");
        if (statsBean.getAway() + statsBean.getHome()==0) {
          continue;
        }
        // Both sides of this comparison are whole percentages, because ProgressBar keeps an int
        // progress.
        int value = statsBean.getHome() * 100 / (statsBean.getAway() + statsBean.getHome());
        if (value != progressUp.getProgress()) {
          progressUp.setProgress(value);
        }
      }
      if (statsBean.getType() == 22) {
        homeSideQiu.setText(statsBean.getHome()+"");
        awaySideQiu.setText(statsBean.getAway()+"");
        if (statsBean.getAway() + statsBean.getHome()==0) {
          continue;
        }
        int value = statsBean.getHome() * 100 / (statsBean.getAway() + statsBean.getHome());
        if (value != progressDown.getProgress()) {
          progressDown.setProgress(value);
        }
      }
      if (statsBean.getType() == 2) {
        homeJiao.setText(statsBean.getHome()+"");
        awayJiao.setText(statsBean.getAway()+"");
      }
      if (statsBean.getType() == 3) {
        homeHuang.setText(statsBean.getHome()+"");
        awayHuang.setText(statsBean.getAway()+"");
      }
      if (statsBean.getType() == 4) {
        homeHong.setText(statsBean.getHome()+"");
        awayHong.setText(statsBean.getAway()+"");
      }
    }
  }

  /**
   * The question icon hides itself and reveals llAnswer; the back icon restores the icon and hides
   * the panel, so after any click exactly one of the two is visible.
   */
  @OnClick({ R.id.iv_back, R.id.iv_question }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        ivQuestion.setVisibility(View.VISIBLE);
        llAnswer.setVisibility(View.GONE);
        break;
      case R.id.iv_question:
        ivQuestion.setVisibility(View.GONE);
        llAnswer.setVisibility(View.VISIBLE);
        break;
    }
  }
}
