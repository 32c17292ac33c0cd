/*
 * Shows a titled screen that hosts an InfoReclassifyFragment for the classify id passed in the
 * launching intent. launch stores the id under classifyIdKey, and onCreate reads it back when it
 * builds the fragment, so both must use the same key.
 */
package com.example.cp89.sport11.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.base.BaseActivity;
import com.example.cp89.sport11.fragment.InfoReclassifyFragment;
import com.example.cp89.sport11.views.NormalTitleBar;

public class AnalyzeActivity extends BaseActivity {

    @BindView(R.id.bar_normal)
    NormalTitleBar barNormal;


    /**
     * Key shared by launch and onCreate. If it is changed in only one of them, onCreate reads null
     * for the id.
     */
    private static String classifyIdKey="classifyId";

    public static void launch(Context context, String classifyId) {
        Intent intent = new Intent(context, AnalyzeActivity.class);
        intent.putExtra(classifyIdKey,classifyId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_title);
        // Binding must come after setContentView so barNormal is looked up in the inflated layout.
        // Calling barNormal before this line would hit a null field.
        ButterKnife.bind(this);

        barNormal.setTitleText("解盘分析");
        barNormal.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment sits in R.id.fragment before adding the new one. If
        // the intent had no extra, getStringExtra returns null, and that null is what newInstance
        // receives.
        transaction.replace(R.id.fragment,InfoReclassifyFragment.newInstance(getIntent().getStringExtra(classifyIdKey),false)).commit();
    }

}
