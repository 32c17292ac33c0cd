/*
 * Hosts an InfoFragment on its own screen: launch starts the activity from any Context, and
 * onCreate sets a layout whose R.id.fragment container gets a new InfoFragment.
 */
package com.example.cp89.sport11.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.base.BaseActivity;
import com.example.cp89.sport11.fragment.InfoFragment;

public class InfoActivity extends BaseActivity {

    public static void launch(Context context) {
        context.startActivity(new Intent(context, InfoActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        // replace runs on every onCreate, including after recreation, so a fresh fragment takes
        // the place of any restored one.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, new InfoFragment()).commit();
    }
}
