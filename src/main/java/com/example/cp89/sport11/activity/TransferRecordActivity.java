package com.example.cp89.sport11.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.base.BaseActivity;
import com.example.cp89.sport11.fragment.TransferRecordFragment;
import com.example.cp89.sport11.views.NormalTitleBar;

/**
 * Hosts TransferRecordFragment under a title bar. Type 0 lists transfers in, 1 transfers out, of
 * the team shown by the starting RankDtActivity.
 */
public class TransferRecordActivity extends BaseActivity {
    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_TEAM_ID = "team_id";

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, TransferRecordActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        if (context instanceof RankDtActivity) {
            intent.putExtra(EXTRA_TEAM_ID, ((RankDtActivity) context).getMatchEventId());
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_record);
        NormalTitleBar barNormal = (NormalTitleBar) findViewById(R.id.bar_normal);
        barNormal.setTitleText(getIntent().getIntExtra(EXTRA_TYPE, 0) == 1 ? "转出记录" : "转入记录");
        barNormal.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TransferRecordFragment fragment = new TransferRecordFragment();
        // The fragment is not in a pager, so nothing else would mark it visible and start its lazy
        // load. replace swaps out a fragment restored after recreation.
        fragment.setUserVisibleHint(true);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fragment).commit();
    }

    public int getType() {
        return getIntent().getIntExtra(EXTRA_TYPE, 0);
    }

    public String getTeamId() {
        return getIntent().getStringExtra(EXTRA_TEAM_ID);
    }
}
