/*
 * Base activity for the app's screens. On creation it pushes itself onto ActivityStack, starts the
 * push agent, installs the crash handler, sets up swipe-back, registers with EventBus and builds a
 * one-stream SoundPool; onDestroy unregisters, leaves the stack and releases the pool. When a
 * ScoreInfoEventBus event arrives, only the resumed activity acts on it: depending on per-sport
 * preferences it plays goal or red-card sounds, vibrates and shows the scores as toasts in groups
 * of five. A sample played through the pool follows loadSound, then onLoadComplete starts it, then
 * pause, resume and stopSound act on the saved streamId. The class also offers loading dialog and
 * layout helpers, analytics calls on resume and pause, and forwarding of permission results.
 */
package com.example.cp89.sport11.base;

import android.app.Service;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.evernote.android.state.StateSaver;
import com.c.a.a_2;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.application.CrashHandler;
import com.example.cp89.sport11.eventbus.ScoreInfoEventBus;
import com.example.cp89.sport11.utils.ActivityStack;
import com.example.cp89.sport11.utils.CustomToast;
import com.example.cp89.sport11.utils.PrefsHelper;
import com.example.cp89.sport11.utils.ToastUtils;
import com.example.cp89.sport11.views.LoadingDialog;
import com.example.cp89.sport11.views.LoadingLayout;
import com.lypeer.fcpermission.FcPermissions;
import com.lypeer.fcpermission.impl.FcPermissionsCallbacks;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BaseActivity extends AppCompatActivity implements SoundPool.OnLoadCompleteListener, FcPermissionsCallbacks {

    private int toastDuration = 1500;
    protected LoadingDialog loadingDialog;
    private SoundPool soundPool;//声明一个SoundPool
    /**
     * Marks "no sample loaded"; releaseSoundPool resets to it, and on the first loadSound it is
     * what gets passed to unload.
     */
    private int soundId = -2147483647;
    /**
     * Marks "no stream playing"; onLoadComplete starts playback only while streamId holds this
     * value, and stopSound resets it.
     */
    private int streamId = -2147483647;
    protected LoadingLayout loadingLayout;
    /**
     * Kept current by onResume and onPause; the score-event handler uses it to stay silent in
     * background activities.
     */
    private boolean isResumed;
    private SwipeBackLayout swipeBackLayout;

    private SwipeBackActivityHelper swipeBackHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.onAppStart();
        // Paired with ActivityStack.remove in onDestroy, so the stack holds only activities that
        // have not been destroyed.
        ActivityStack.getInstance().push(this);
        // Called on every activity creation, so the most recently created activity is the context
        // the handler gets.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.example.cp89.sport11.update");
        super.onCreate(savedInstanceState);
        StateSaver.restoreInstanceState(this, savedInstanceState);
        // Must come before getSwipeBackLayout on the next lines, which reads the layout through
        // this helper.
        swipeBackHelper = new SwipeBackActivityHelper(this);
        swipeBackHelper.onActivityCreate();
        swipeBackLayout = getSwipeBackLayout();
        swipeBackLayout.setEdgeTrackingEnabled(1);
        // Needs the @Subscribe methods below; onDestroy unregisters, so a destroyed activity gets
        // no more events.
        EventBus.getDefault().register(this);
        initSoundPool();

    }

    private void initSoundPool() {
        // The pool is built only once. After releaseSoundPool sets it to null, the next loadSound
        // builds a fresh one.
        if (soundPool == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build();
                // One stream at most, so this activity plays a single sample at a time.
                soundPool = new SoundPool.Builder()
                        .setMaxStreams(1)
                        .setAudioAttributes(audioAttributes)
                        .build();
            } else {
                soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
            }
            // Loading is asynchronous; playback starts only in onLoadComplete.
            soundPool.setOnLoadCompleteListener(this);
        }
    }

    /**
     * Stops the current stream and unloads the old sample before loading the new one, so the pool
     * holds at most one sample from here. The new sample plays when onLoadComplete reports it
     * loaded.
     */
    public void loadSound(int soundResId) {
        stopSound();
        initSoundPool();
        soundPool.unload(soundId);
        soundId = soundPool.load(getApplicationContext(), soundResId, 6);

    }

    private void stopSound() {
        if (soundPool != null) {
            soundPool.stop(streamId);
            // Resetting to the sentinel lets onLoadComplete start the sample that is loaded next.
            streamId = -2147483647;
        }
    }

    private void releaseSoundPool() {
        if (soundPool != null) {
            // Pauses, unloads and releases, then nulls the field so the other sound methods skip
            // it and initSoundPool can build a new pool.
            soundPool.autoPause();
            soundPool.unload(soundId);
            soundId = -2147483647;
            soundPool.release();
            soundPool = null;
        }
    }

    /**
     * Takes a View so it can serve as a click handler. It has no effect once the pool is released.
     */
    public void pause(View view) {
        if (soundPool != null) {
            soundPool.pause(streamId);
        }
    }

    public void resume(View view) {
        if (soundPool != null) {
            soundPool.resume(streamId);
        }
    }

    /**
     * Requests with type "1" and caches the returned string under AD_IMAGE. On error only the
     * message is passed on and nothing is stored.
     */
    public void loadAdImage() {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "1");
        ApiClient.request("User", "AdImage", params, String.class,
                this, new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        PrefsHelper.getInstance(BaseActivity.this).putString("AD_IMAGE", result);
                    }

                    @Override
                    public void onError(int errorCode, String errMsg) {
                        a_2.debug(errMsg);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, null);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // StateSaver writes its fields into outState before super saves, so both end up in the
        // same bundle.
        StateSaver.saveInstanceState(this, outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The swipe-back helper finishes its setup only after the activity's own post-create.
        swipeBackHelper.onPostCreate();
    }

    /**
     * Read by the score-event handler, so the new value applies to toasts from later events.
     */
    public void setToastDuration(int toastDuration) {
        this.toastDuration = toastDuration;
    }

    /**
     * Creates the dialog on first use and reuses it after that. Each call resets its text, and
     * cancelable decides whether a touch outside closes it.
     */
    public void showLoadingDialog(boolean cancelable) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(this);
        }
        loadingDialog.setLoadingText(getString(R.string.requesting));
        loadingDialog.setCanceledOnTouchOutside(cancelable);
        loadingDialog.show();
    }

    public void showDefaultLoading() {
        showLoadingDialog(false);
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Each of these three helpers does nothing while loadingLayout is null. This class never
     * assigns it, so a subclass has to.
     */
    public void showLoadingLayout4Ami(View viewContent) {
        if (loadingLayout != null) {
            loadingLayout.setOnStartLoading(viewContent);
        }
    }

    public void hideLoadingLayout4Ami(View viewContent) {
        if (loadingLayout != null) {
            loadingLayout.showContent(this, viewContent);
        }
    }

    public void showLoadingLayoutError4Ami(View viewContent) {
        if (loadingLayout != null) {
            loadingLayout.showReloadingText(this, viewContent);
        }
    }

    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }


    @Override
    protected void onResume() {
        // Set before super.onResume, so an event handled during resume already sees the activity
        // as resumed.
        isResumed = true;
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        isResumed = false;
        super.onPause();
        MobclickAgent.onPause(this);
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Subscribe
    public void onEventMainThread(EventBus eventBus) {
        a_2.debug("");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result to FcPermissions is what triggers the granted/denied callbacks below,
        // which are empty here.
        FcPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {

    }

    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    public Resources getResources() {
        // Replaces the configuration with a default Configuration on every call, so user settings
        // such as font scale do not reach this activity's resources.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackHelper.getSwipeBackLayout();
    }

    public void setGestureEnabled(boolean isEnabled) {
        getSwipeBackLayout().setEnableGesture(isEnabled);

    }

    /**
     * Types 0 to 5 pick one of six goal sounds, and any other value falls back to the type-0 sound
     * (for example, type 7 gives fb_goal_voice). Returns the result of MediaPlayer.create
     * unchanged.
     */
    public MediaPlayer createGoalPlayer(int type) {
        MediaPlayer mp = null;
        switch (type) {
            case 0:
                mp = MediaPlayer.create(BaseActivity.this, R.raw.fb_goal_voice);
                break;
            case 1:
                mp = MediaPlayer.create(BaseActivity.this, R.raw.fb_goal_voice1);
                break;
            case 2:
                mp = MediaPlayer.create(BaseActivity.this, R.raw.fb_goal_voice2);
                break;
            case 3:
                mp = MediaPlayer.create(BaseActivity.this, R.raw.fb_goal_voice3);
                break;
            case 4:
                mp = MediaPlayer.create(BaseActivity.this, R.raw.fb_goal_voice4);
                break;
            case 5:
                mp = MediaPlayer.create(BaseActivity.this, R.raw.fb_goal_voice5);
                break;
            default:
                mp = MediaPlayer.create(BaseActivity.this, R.raw.fb_goal_voice);
                break;
        }

        return mp;

    }

    @Subscribe
    public void onEventMainThread(ScoreInfoEventBus scoreInfoEventBus) {

        // Every registered activity receives the event. This check keeps background activities
        // silent and creates no players for them.
        if (!isResumed) {
            return;
        }
        // All four players are created before any preference is checked. Each one is handed to
        // releaseWhenDone at the end, whether it was started or not.
        PrefsHelper prefsHelper = PrefsHelper.getInstance(this);
        MediaPlayer mp = createGoalPlayer(prefsHelper.getInt("FB_HOME_VILOCE", 0));
        MediaPlayer awayMp = createGoalPlayer(PrefsHelper.getInstance(BaseActivity.this).getInt(("FB_AWAY_VILOCE"), 0));
        MediaPlayer basketballMp = MediaPlayer.create(BaseActivity.this, R.raw.bb_goal_voice);
        MediaPlayer redMp = MediaPlayer.create(BaseActivity.this, R.raw.fb_red_voice);
        // 每 5 条比分分为一组显示
        int size = scoreInfoEventBus.getItemArrayList().size() % 5 == 0 ? scoreInfoEventBus.getItemArrayList().size() / 5 : scoreInfoEventBus.getItemArrayList().size() / 5 + 1;
        // Groups of five: 12 items give size 12/5+1 = 3, holding items 0-4, 5-9 and 10-11. An
        // empty list gives 0 groups and so no toasts.
        ArrayList<ArrayList<ScoreInfoEventBus.ScoreInfoItem>> allItems = new ArrayList<>();
        for (int j = 0; j < size; j++) {
            int end = (j + 1) * 5;
            ArrayList<ScoreInfoEventBus.ScoreInfoItem> items = new ArrayList<>();
            // Only the last group can be short, so end is clamped to the list size.
            if (end > scoreInfoEventBus.getItemArrayList().size()) {
                end = scoreInfoEventBus.getItemArrayList().size();
            }
            for (int i = j * 5; i < end; i++) {
                items.add(scoreInfoEventBus.getItemArrayList().get(i));
            }
            allItems.add(items);
        }
        // Football reads the plain keys, and any other type reads the keys ending in _BB. The same
        // pattern repeats for red cards, vibration and toasts.
        if (scoreInfoEventBus.getType() == ScoreInfoEventBus.FOOTBALL ? prefsHelper.getBoolean("Is_PLAY_VOLICE") : prefsHelper.getBoolean("Is_PLAY_VOLICE_BB")) {
            if (scoreInfoEventBus.getType() == ScoreInfoEventBus.FOOTBALL) {
                if (scoreInfoEventBus.getItemArrayList().size() > 0) {
                    // Only the first item decides between the home and away sound. An empty list
                    // falls back to the home sound.
                    if (scoreInfoEventBus.getItemArrayList().get(0).isHomeAdd()) {
                        mp.start();
                    } else {
                        awayMp.start();
                    }
                } else {
                    mp.start();
                }
            } else {
                basketballMp.start();
            }
        }
        if (scoreInfoEventBus.getType() == ScoreInfoEventBus.FOOTBALL ? prefsHelper.getBoolean("Is_RED_PLAY_VOLICE") : prefsHelper.getBoolean("Is_RED_PLAY_VOLICE_BB")) {
            if (scoreInfoEventBus.isRed()) {
                redMp.start();
            }
        }

        if (scoreInfoEventBus.getType() == ScoreInfoEventBus.FOOTBALL ? prefsHelper.getBoolean("Is_SHAKE") : prefsHelper.getBoolean("Is_SHAKE_BB")) {
            Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
            // One short 100 ms vibration, however many items the event carries.
            vibrator.vibrate(100L);
        }
        if (scoreInfoEventBus.getType() == ScoreInfoEventBus.FOOTBALL ? prefsHelper.getBoolean("Is_TOAST") : prefsHelper.getBoolean("Is_TOAST_BB")) {
            // One toast per group of five, each shown for toastDuration.
            for (int k = 0; k < allItems.size(); k++) {
                CustomToast.showScores(getApplicationContext(), allItems.get(k), toastDuration);
            }
        }
        releaseWhenDone(mp);
        releaseWhenDone(awayMp);
        releaseWhenDone(basketballMp);
        releaseWhenDone(redMp);

    }

    /**
     * A player still playing is released from its completion listener. Any other player is
     * released at once, which is how the unstarted ones from the handler are freed.
     */
    private void releaseWhenDone(MediaPlayer player) {
        if (player == null) {
            return;
        }
        if (player.isPlaying()) {
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer finished) {
                    finished.release();
                }
            });
        } else {
            player.release();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the EventBus registration, the stack push and the sound pool from onCreate.
        EventBus.getDefault().unregister(this);
        ActivityStack.getInstance().remove(this);
        releaseSoundPool();
    }

    /**
     * Also fires after loads that failed, with a non-zero status. Plays only the current sample,
     * loaded successfully, when no stream is active: priority 16, no loop, normal rate.
     */
    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        if (this.soundPool != null) {
            if (status == 0 && sampleId == soundId && streamId == -2147483647) {
                // Keeps the stream id so that stopSound, pause and resume act on this playback.
                streamId = this.soundPool.play(soundId, 1.0f, 1.0f, 16, 0, 1.0f);
            }
        }
    }
}
