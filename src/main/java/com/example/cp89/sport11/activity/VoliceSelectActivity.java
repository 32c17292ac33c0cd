/*
 * Lists the entries of choose_volices as a single-choice list, with the stored choice checked. The
 * launch title decides which side is being set, and that side decides the preference key. Tapping
 * a row stores the row's index under that key. It then posts a VoliceEventBus event with the side
 * and the chosen label, and closes the screen.
 */
package com.example.cp89.sport11.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.base.BaseActivity;
import com.example.cp89.sport11.eventbus.VoliceEventBus;
import com.example.cp89.sport11.utils.PrefsHelper;
import com.example.cp89.sport11.views.NormalTitleBar;

import org.greenrobot.eventbus.EventBus;

/**
 * Picks the goal voice for the home or the away team. The index into choose_volices is stored
 * under FB_HOME_VILOCE or FB_AWAY_VILOCE, where BaseActivity.createGoalPlayer reads it.
 */
public class VoliceSelectActivity extends BaseActivity {
    /**
     * Used both for the title bar text and to tell the home side from the away side.
     */
    private static final String EXTRA_TITLE = "title";
    /**
     * The title BiSaiSettingActivity passes for the home voice; any other title picks the away
     * voice.
     */
    private static final String HOME_TITLE = "主队进球声";

    public static void launch(Context context, String title) {
        Intent intent = new Intent(context, VoliceSelectActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_volice_select);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        // The check compares the exact title string, so a caller passing any other text, or none,
        // edits the away voice.
        final boolean isHome = HOME_TITLE.equals(title);
        // These keys must match the ones the goal-sound player reads.
        final String prefsKey = isHome ? "FB_HOME_VILOCE" : "FB_AWAY_VILOCE";
        // The stored value is a position in this array, so reordering the array changes which
        // sound an existing setting picks.
        final String[] volices = getResources().getStringArray(R.array.choose_volices);

        NormalTitleBar barNormal = (NormalTitleBar) findViewById(R.id.bar_normal);
        barNormal.setTitleText(title);
        barNormal.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ListView listView = (ListView) findViewById(R.id.list_view);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, volices));
        // If nothing is stored yet, index 0 is used, so the first entry shows as checked.
        listView.setItemChecked(PrefsHelper.getInstance(this).getInt(prefsKey, 0), true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position equals the array index because the adapter shows the array in
                // order.
                PrefsHelper.getInstance(VoliceSelectActivity.this).putInt(prefsKey, position);
                // The event carries the side and the label. Screens that are already open can
                // update without reading the preferences again.
                EventBus.getDefault().post(new VoliceEventBus(isHome ? VoliceEventBus.TYPE_HOME : VoliceEventBus.TYPE_AWAY, volices[position]));
                finish();
            }
        });
    }
}
