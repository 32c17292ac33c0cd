/*
 * Hosts the database screen as a single DatabaseFragment placed into the shared fragment container
 * layout.
 */
package com.example.cp89.sport11.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.base.BaseActivity;
import com.example.cp89.sport11.fragment.DatabaseFragment;

/**
 * 资料库页
 */

public class DatabaseActivity extends BaseActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, DatabaseActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // replace rather than add, so any fragment already in the container is removed first;
        // commit schedules the change instead of running it at once.
        transaction.replace(R.id.fragment, new DatabaseFragment());
        transaction.commit();
    }
}
