// Stand-in for BGABanner cn.bingoogolapple.bgabanner.BGABanner
// (a swipeable row of ImageViews, one per model, filled by the Adapter, with the current tip text
// along the bottom; a tap goes to the Delegate). No auto-play.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class BGABanner extends FrameLayout {

    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, M model, int position);
    }

    private final ViewPager mViewPager;
    private final TextView mTipTv;
    private Adapter mAdapter;
    private Delegate mDelegate;
    private List mModels = new ArrayList();
    private List<String> mTips;

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTipTv = new TextView(context);
        mTipTv.setTextColor(Color.WHITE);
        mTipTv.setBackgroundColor(0x44000000);
        mTipTv.setSingleLine();
        int padding = (int) (6 * context.getResources().getDisplayMetrics().density);
        mTipTv.setPadding(padding * 2, padding, padding * 2, padding);
        addView(mTipTv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTip(position);
            }
        });
    }

    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /**
     * Each call replaces the models and tips and installs a new pager adapter of plain ImageViews.
     * Only the tip text marks the page here, whereas the library's banner also draws point
     * indicators for the pages.
     */
    public void setData(List models, List<String> tips) {
        mModels = models == null ? new ArrayList() : models;
        mTips = tips;
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mModels.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @SuppressWarnings("unchecked")
            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                final ImageView itemView = new ImageView(getContext());
                itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                container.addView(itemView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                if (mAdapter != null) {
                    mAdapter.fillBannerItem(BGABanner.this, itemView, mModels.get(position), position);
                }
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mDelegate != null) {
                            mDelegate.onBannerItemClick(BGABanner.this, itemView, mModels.get(position), position);
                        }
                    }
                });
                return itemView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        showTip(0);
    }

    private void showTip(int position) {
        boolean has = mTips != null && position < mTips.size();
        mTipTv.setText(has ? mTips.get(position) : null);
        mTipTv.setVisibility(has ? VISIBLE : GONE);
    }
}
