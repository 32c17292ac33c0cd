/*
 * Shows a list of score items as a toast. showScores builds a fresh toast whose view is an
 * inflated layout holding a RecyclerView fed by a ScoreAdapter, then sets its length and shows it.
 * The toast is kept in a static field, so each call replaces the one from the previous call. show
 * and cancel are overridden to swallow any exception thrown by the platform toast.
 */
package com.example.cp89.sport11.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.adapter.ScoreAdapter;
import com.example.cp89.sport11.eventbus.ScoreInfoEventBus;

import java.util.ArrayList;

public class CustomToast extends Toast {
    private static CustomToast instance;

    public CustomToast(Context context) {
        super(context);
    }


    public static void showScores(Context context, ArrayList<ScoreInfoEventBus.ScoreInfoItem> scoreInfoItems, int duration) {
        // createToast assigns the static instance before anything else, so the calls below work on
        // the toast built here.
        CustomToast.createToast(context, scoreInfoItems);
        // Only a duration of 1 gives a long toast; 0, 2 or any other value gives a short one.
        if (duration == 1)
            instance.setDuration(Toast.LENGTH_LONG);
        else
            instance.setDuration(Toast.LENGTH_SHORT);
        instance.show();
    }


    private static void createToast(Context context, ArrayList<ScoreInfoEventBus.ScoreInfoItem> scoreInfoItems) {
        try {
            instance = new CustomToast(context);

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View v = inflater.inflate(R.layout.dialog_score, null);
            // These params make the list fill its parent in the inflated layout in both
            // directions.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            RecyclerView mView = (RecyclerView) v.findViewById(R.id.recycler_view);
            mView.setLayoutManager(new LinearLayoutManager(context));
            ScoreAdapter scoreAdapter = new ScoreAdapter(scoreInfoItems);
            mView.setAdapter(scoreAdapter);
            mView.setLayoutParams(params);
            instance.setView(v);
            // Anchored to the bottom edge and lifted 100 pixels.
            instance.setGravity(Gravity.BOTTOM, 0, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cancel() {
        try {
            super.cancel();
        } catch (Exception e) {
        }
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
        }
    }
}
