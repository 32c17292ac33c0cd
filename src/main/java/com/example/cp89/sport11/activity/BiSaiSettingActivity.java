/*
 * Settings screen that shows switch-like text views whose activated state mirrors stored booleans
 * in PrefsHelper. onCreate loads each state using plain keys when settingType is 1 and "_BB" keys
 * otherwise. Each click flips the view and writes the new state back under the key onCreate read
 * it from. Goal-sound labels are picked by stored index from R.array.choose_volices and later
 * replaced from VoliceEventBus events. Leaving the screen posts an UpdateEventBus of TYPE_SETTING.
 */
package com.example.cp89.sport11.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.base.BaseActivity;
import com.example.cp89.sport11.eventbus.UpdateEventBus;
import com.example.cp89.sport11.eventbus.VoliceEventBus;
import com.example.cp89.sport11.utils.PrefsHelper;
import com.example.cp89.sport11.views.NormalTitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BiSaiSettingActivity extends BaseActivity {


    /**
     * Returned by ButterKnife.bind and kept so onDestroy can release the bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.bar_normal)
    NormalTitleBar barNormal;
    @BindView(R.id.tv_volice_switch)
    TextView tvVoliceSwitch;
    @BindView(R.id.tv_toast_switch)
    TextView tvToastSwitch;
    @BindView(R.id.tv_shake_switch)
    TextView tvShakeSwitch;
    @BindView(R.id.tv_red_volice_switch)
    TextView tvRedVoliceSwitch;
    @BindView(R.id.tv_follow)
    TextView tv_follow;

    @BindView(R.id.rl_football_one)
    LinearLayout rlFootballOne;
    @BindView(R.id.rl_football_two)
    LinearLayout rlFootballTwo;
    @BindView(R.id.rl_football_three)
    LinearLayout rlFootballThree;

    @BindView(R.id.tv_home_volice)
    TextView tvHomeVolice;

    @BindView(R.id.tv_away_volice)
    TextView tvAwayVolice;

    @BindView(R.id.tv_show_rank)
    TextView tvShowRank;
    @BindView(R.id.tv_show_red)
    TextView tvShowRed;
    /**
     * Public so other code can build the intent with the same key that onCreate reads.
     */
    public static String typeKey="TYPE";
    // 1 shows the football options; any other type uses the "_BB" preference keys
    int settingType;

    /**
     * The type is stored under typeKey. onCreate falls back to 1 when the extra is absent.
     */
    public static void launch(Context context,int type) {
        Intent intent = new Intent(context, BiSaiSettingActivity.class);
        intent.putExtra(typeKey,type);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bisai_setting);
        unbinder = ButterKnife.bind(this);
        barNormal.setTitleText("设置");
        String[] volices=getResources().getStringArray(R.array.choose_volices);
        // The stored int is used directly as an array index. With nothing stored it is 0, the
        // first name. A stored value outside the array's length would throw
        // ArrayIndexOutOfBoundsException.
        tvHomeVolice.setText(volices[PrefsHelper.getInstance(this).getInt("FB_HOME_VILOCE", 0)]);
        tvAwayVolice.setText(volices[PrefsHelper.getInstance(this).getInt("FB_AWAY_VILOCE", 0)]);
        // Read after the sound labels, so those labels are set the same way for every type.
        settingType=getIntent().getIntExtra(typeKey,1);
        if (settingType==1){
            tvVoliceSwitch.setActivated(PrefsHelper.getInstance(this).getBoolean("Is_PLAY_VOLICE"));
            tvToastSwitch.setActivated(PrefsHelper.getInstance(this).getBoolean("Is_TOAST"));
            tvShakeSwitch.setActivated(PrefsHelper.getInstance(this).getBoolean("Is_SHAKE"));
            tvRedVoliceSwitch.setActivated(PrefsHelper.getInstance(this).getBoolean("Is_RED_PLAY_VOLICE"));
            tv_follow.setActivated(PrefsHelper.getInstance(this).getBoolean("Is_FOLLOW"));
            // Rank and red default to true when nothing is stored. The other switches use the
            // one-argument getBoolean.
            tvShowRank.setActivated(PrefsHelper.getInstance(this).getBoolean("Is_SHOW_RANK",true));
            tvShowRed.setActivated(PrefsHelper.getInstance(this).getBoolean("Is_SHOW_RED",true));
        }else {

            // For a non-1 type, the three football rows are hidden. The rank and red switches are
            // not loaded in this branch, so they keep the activated state the layout gives them.
            rlFootballOne.setVisibility(View.GONE);
            rlFootballTwo.setVisibility(View.GONE);
            rlFootballThree.setVisibility(View.GONE);

            tvVoliceSwitch.setActivated(PrefsHelper.getInstance(this).getBoolean("Is_PLAY_VOLICE_BB"));
            tvToastSwitch.setActivated(PrefsHelper.getInstance(this).getBoolean("Is_TOAST_BB"));
            tvShakeSwitch.setActivated(PrefsHelper.getInstance(this).getBoolean("Is_SHAKE_BB"));
            tvRedVoliceSwitch.setActivated(PrefsHelper.getInstance(this).getBoolean("Is_RED_PLAY_VOLICE_BB"));
            tv_follow.setActivated(PrefsHelper.getInstance(this).getBoolean("Is_FOLLOW_BB"));
        }


    }

    @Override
    protected void onDestroy() {
        // The event is posted before super.onDestroy and unbinding, while the activity is still
        // intact. It carries TYPE_SETTING with update set to true.
        UpdateEventBus updateEventBus=new UpdateEventBus();
        updateEventBus.setRefreshPageType(UpdateEventBus.TYPE_SETTING);
        updateEventBus.setUpdate(true);
        EventBus.getDefault().post(updateEventBus);
        super.onDestroy();
        // Runs last. After this the bound view fields are null, so no code after it may touch
        // them.
        unbinder.unbind();
    }

    /**
     * Called by EventBus for a posted VoliceEventBus while this activity is registered with the
     * default bus.
     */
    @Subscribe
    public void onEventMainThread(VoliceEventBus eventBus){
        // TYPE_HOME updates the home label, and any other type updates the away label.
        if (eventBus.getType()== VoliceEventBus.TYPE_HOME){
            tvHomeVolice.setText(eventBus.getVoliceName());
        }else {
            tvAwayVolice.setText(eventBus.getVoliceName());
        }
    }

    @OnClick({R.id.ib_back, R.id.tv_volice_switch, R.id.tv_toast_switch, R.id.tv_shake_switch, R.id.tv_red_volice_switch, R.id.tv_follow, R.id.tv_home_volice, R.id.tv_away_volice, R.id.tv_show_rank, R.id.tv_show_red})
    public void onViewClicked(View view) {
        // Every id listed in @OnClick arrives here through the binding, and each case is chosen by
        // view id.
        switch (view.getId()) {
            case R.id.ib_back:
                finish();

                break;
            case R.id.tv_volice_switch:
                // Flips the activated state, which has the same effect as
                // setActivated(!isActivated()).
                if (tvVoliceSwitch.isActivated()){
                    tvVoliceSwitch.setActivated(false);
                }else {
                    tvVoliceSwitch.setActivated(true);
                }
                // The key choice mirrors onCreate so the next launch reads what was written.
                // Example: settingType 2 with the switch off becomes activated, so
                // "Is_PLAY_VOLICE_BB" is stored as true.
                PrefsHelper.getInstance(this).putBoolean(settingType==1? "Is_PLAY_VOLICE":"Is_PLAY_VOLICE_BB",tvVoliceSwitch.isActivated());
                break;
            case R.id.tv_toast_switch:
                if (tvToastSwitch.isActivated()){
                    tvToastSwitch.setActivated(false);
                }else {
                    tvToastSwitch.setActivated(true);
                }
                PrefsHelper.getInstance(this).putBoolean(settingType==1? "Is_TOAST": "Is_TOAST_BB",tvToastSwitch.isActivated());
                break;
            case R.id.tv_shake_switch:
                if (tvShakeSwitch.isActivated()){
                    tvShakeSwitch.setActivated(false);
                }else {
                    tvShakeSwitch.setActivated(true);
                }
                PrefsHelper.getInstance(this).putBoolean(settingType==1? "Is_SHAKE":"Is_SHAKE_BB",tvShakeSwitch.isActivated());
                break;
            case R.id.tv_red_volice_switch:
                if (tvRedVoliceSwitch.isActivated()){
                    tvRedVoliceSwitch.setActivated(false);
                }else {
                    tvRedVoliceSwitch.setActivated(true);
                }
                PrefsHelper.getInstance(this).putBoolean(settingType==1? "Is_RED_PLAY_VOLICE":"Is_RED_PLAY_VOLICE_BB",tvRedVoliceSwitch.isActivated());
                break;
            case R.id.tv_follow:
                if (tv_follow.isActivated()){
                    tv_follow.setActivated(false);
                }else {
                    tv_follow.setActivated(true);
                }
                PrefsHelper.getInstance(this).putBoolean(settingType==1? "Is_FOLLOW":"Is_FOLLOW_BB",tv_follow.isActivated());
                break;
            case R.id.tv_home_volice:
                // Only opens the chooser. This screen's label changes after onCreate only when
                // onEventMainThread receives a VoliceEventBus.
                VoliceSelectActivity.launch(this,"主队进球声");
                break;
            case R.id.tv_away_volice:
                VoliceSelectActivity.launch(this,"客队进球声");
                break;
            case R.id.tv_show_rank:
                if (tvShowRank.isActivated()){
                    tvShowRank.setActivated(false);
                }else {
                    tvShowRank.setActivated(true);
                }
                // Rank and red always use the plain keys, matching onCreate, which loads them only
                // for type 1.
                PrefsHelper.getInstance(this).putBoolean("Is_SHOW_RANK",tvShowRank.isActivated());
                break;
            case R.id.tv_show_red:
                if (tvShowRed.isActivated()){
                    tvShowRed.setActivated(false);
                }else {
                    tvShowRed.setActivated(true);
                }
                PrefsHelper.getInstance(this).putBoolean("Is_SHOW_RED",tvShowRed.isActivated());
                break;
        }
    }
}
