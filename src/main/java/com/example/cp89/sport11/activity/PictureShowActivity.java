/*
 * Shows a swipeable list of images starting at a chosen index. start passes the image strings and
 * the index as extras. initView loads them into a PhotoViewPager through PictureShowAdapter, jumps
 * to the starting page and keeps a "current/total" counter in step with page changes.
 */
package com.example.cp89.sport11.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.adapter.PictureShowAdapter;
import com.example.cp89.sport11.base.BaseActivity;
import com.example.cp89.sport11.views.PhotoViewPager;

import java.util.ArrayList;

public class PictureShowActivity extends BaseActivity {
    private static String imageListExtraKey = "imageLists";
    /**
     * start and initView must use the same keys, or the list and position are lost.
     */
    private static String imgPositionExtraKey = "imgPostion";
    @BindView(R.id.images_view)
    PhotoViewPager mImagesView;
    private ArrayList<String> imageList;
    private int currentPosition;
    private PictureShowActivity activity;

    /**
     * pos is zero-based, because it is passed straight to setCurrentItem.
     */
    public static void start(Context activity, int pos, ArrayList<String> imageList) {
        Intent intent = new Intent(activity, PictureShowActivity.class);
        intent.putExtra(imgPositionExtraKey, pos);
        intent.putStringArrayListExtra(imageListExtraKey, imageList);
        activity.startActivity(intent);
    }

    private Unbinder unbinder;
    @BindView(R.id.tv_num)
    TextView mTvNum;

    public void initView()
    {
        getWindow().getDecorView().setFitsSystemWindows(true);
        // The start page falls back to index 0 when the extra is missing.
        currentPosition = getIntent().getIntExtra(imgPositionExtraKey, 0);
        imageList = getIntent().getStringArrayListExtra(imageListExtraKey);
        // activity must already be set when this runs, because the adapter receives it. onCreate
        // assigns it before calling initView.
        PictureShowAdapter adapter = new PictureShowAdapter(activity, imageList, false);
        mImagesView.setAdapter(adapter);
        mImagesView.setCurrentItem(currentPosition);
        // The counter is one-based: index 2 of 5 images shows "3/5".
        mTvNum.setText((currentPosition + 1) + "/" + imageList.size());
        mImagesView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Any exception while updating the counter is caught and logged rather than thrown
                // out of the page callback.
                try {
                    mTvNum.setText((position + 1) + "/" + imageList.size());
                    currentPosition = position;
                } catch (Exception e) {
                    Log.i("photo", e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public void initData()
    {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_show);
        unbinder = ButterKnife.bind(this);
        // This has to come before initView, which passes activity to the adapter.
        activity = this;
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
