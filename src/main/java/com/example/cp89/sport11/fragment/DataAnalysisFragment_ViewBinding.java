/*
 * Connects DataAnalysisFragment to the views in an inflated layout and routes clicks back into it.
 * The constructor looks up each required view by resource id in `source`, checks its type, and
 * stores it in a field of `target`. Seven of those views also get a debounced click listener that
 * calls `target.onViewClicked`. The binder keeps its own reference to each of these seven so it
 * can detach the listeners later. `unbind` reverses the work once: it nulls every bound field and
 * listener, and a second call throws instead of repeating it.
 */
package com.example.cp89.sport11.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cp89.sport11.R;

/**
 * Holds the one fragment being bound plus the clickable views, so `unbind` can undo exactly what
 * the constructor set up.
 */
public class DataAnalysisFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first `unbind`; `unbind` sets it back to null and uses
     * that to detect a repeated call.
     */
    private DataAnalysisFragment target;

    /**
     * These seven references are kept apart from the fragment's own fields because `unbind` nulls
     * those fields before it removes listeners. Each one is the same View object that was given a
     * listener in the constructor.
     */
    private View viewVsSameHome;
    private View viewSameHome;
    private View viewSameMatch;
    private View viewHomeCai;
    private View viewAwayCai;
    private View viewOpenVip;
    private View viewDownload;

    @UiThread
    public DataAnalysisFragment_ViewBinding(final DataAnalysisFragment target, View source) {
        this.target = target;

        // A scratch variable reused for the seven clickable views, each of which needs both a
        // typed field and a listener.
        View view;
        // Plain bindings do a lookup and a type check in one call, and nothing else is retained
        // for them.
        target.shangHome = Utils.findRequiredViewAsType(source, R.id.shang_home, "field 'shangHome'", TextView.class);
        target.recyclerShangHome = Utils.findRequiredViewAsType(source, R.id.recycler_shang_home, "field 'recyclerShangHome'", RecyclerView.class);
        target.shangAway = Utils.findRequiredViewAsType(source, R.id.shang_away, "field 'shangAway'", TextView.class);
        target.recyclerShangAway = Utils.findRequiredViewAsType(source, R.id.recycler_shang_away, "field 'recyclerShangAway'", RecyclerView.class);
        target.recyclerVs = Utils.findRequiredViewAsType(source, R.id.recycler_vs, "field 'recyclerVs'", RecyclerView.class);
        target.vsNote = Utils.findRequiredViewAsType(source, R.id.vs_note, "field 'vsNote'", TextView.class);
        target.historyHome = Utils.findRequiredViewAsType(source, R.id.history_home, "field 'historyHome'", TextView.class);
        target.recyclerHistoryHome = Utils.findRequiredViewAsType(source, R.id.recycler_history_home, "field 'recyclerHistoryHome'", RecyclerView.class);
        target.historyHomeNote = Utils.findRequiredViewAsType(source, R.id.history_home_note, "field 'historyHomeNote'", TextView.class);
        target.historyAway = Utils.findRequiredViewAsType(source, R.id.history_away, "field 'historyAway'", TextView.class);
        target.recyclerHistoryAway = Utils.findRequiredViewAsType(source, R.id.recycler_history_away, "field 'recyclerHistoryAway'", RecyclerView.class);
        target.historyAwayNote = Utils.findRequiredViewAsType(source, R.id.history_away_note, "field 'historyAwayNote'", TextView.class);
        target.llShangHome = Utils.findRequiredViewAsType(source, R.id.ll_shang_home, "field 'llShangHome'", LinearLayout.class);
        target.llShangAway = Utils.findRequiredViewAsType(source, R.id.ll_shang_away, "field 'llShangAway'", LinearLayout.class);
        target.llShang = Utils.findRequiredViewAsType(source, R.id.ll_shang, "field 'llShang'", LinearLayout.class);
        target.llVs = Utils.findRequiredViewAsType(source, R.id.ll_vs, "field 'llVs'", LinearLayout.class);
        target.llHistoryHome = Utils.findRequiredViewAsType(source, R.id.ll_history_home, "field 'llHistoryHome'", LinearLayout.class);
        target.llHistoryAway = Utils.findRequiredViewAsType(source, R.id.ll_history_away, "field 'llHistoryAway'", LinearLayout.class);
        target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
        target.ivShangHome = Utils.findRequiredViewAsType(source, R.id.iv_shang_home, "field 'ivShangHome'", ImageView.class);
        target.ivShangAway = Utils.findRequiredViewAsType(source, R.id.iv_shang_away, "field 'ivShangAway'", ImageView.class);
        // Clickable views are looked up untyped first so the same View object can be cast into the
        // field, saved in the binder, and given a listener. The description names both the field
        // and `onViewClicked` so an error message covers both uses.
        view = Utils.findRequiredView(source, R.id.vs_same_home, "field 'vsSameHome' and method 'onViewClicked'");
        target.vsSameHome = Utils.castView(view, R.id.vs_same_home, "field 'vsSameHome'", TextView.class);
        viewVsSameHome = view;
        // Butter Knife's `DebouncingOnClickListener` passes a click to `doClick` and then ignores
        // further debounced clicks until the main thread has run a posted re-enable. This stops a
        // rapid double tap from calling `onViewClicked` twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All seven listeners call the same method. `onViewClicked` therefore has to tell
                // the sources apart by the view it receives, for example by its id.
                target.onViewClicked(v);
            }
        });
        // The same pattern as above: typed field, stored reference for `unbind`, and a debounced
        // forward to `onViewClicked`.
        view = Utils.findRequiredView(source, R.id.same_home, "field 'sameHome' and method 'onViewClicked'");
        target.sameHome = Utils.castView(view, R.id.same_home, "field 'sameHome'", TextView.class);
        viewSameHome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A third clickable TextView, wired exactly like the two before it.
        view = Utils.findRequiredView(source, R.id.same_match, "field 'sameMatch' and method 'onViewClicked'");
        target.sameMatch = Utils.castView(view, R.id.same_match, "field 'sameMatch'", TextView.class);
        viewSameMatch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here to the next clickable view, these are only typed lookups, with no listener
        // attached.
        target.ivHistoryHome = Utils.findRequiredViewAsType(source, R.id.iv_history_home, "field 'ivHistoryHome'", ImageView.class);
        target.ivHistoryAway = Utils.findRequiredViewAsType(source, R.id.iv_history_away, "field 'ivHistoryAway'", ImageView.class);
        // A header view, a total view and six numbered views for the home side. The away side
        // below mirrors this layout, so the two groups must stay in step if the layout changes.
        target.tvDistributionHome = Utils.findRequiredViewAsType(source, R.id.tv_distribution_home, "field 'tvDistributionHome'", TextView.class);
        target.tvDistributionHomeTotal = Utils.findRequiredViewAsType(source, R.id.tv_distribution_home_total, "field 'tvDistributionHomeTotal'", TextView.class);
        target.tvDistributionHome1 = Utils.findRequiredViewAsType(source, R.id.tv_distribution_home1, "field 'tvDistributionHome1'", TextView.class);
        target.tvDistributionHome2 = Utils.findRequiredViewAsType(source, R.id.tv_distribution_home2, "field 'tvDistributionHome2'", TextView.class);
        target.tvDistributionHome3 = Utils.findRequiredViewAsType(source, R.id.tv_distribution_home3, "field 'tvDistributionHome3'", TextView.class);
        target.tvDistributionHome4 = Utils.findRequiredViewAsType(source, R.id.tv_distribution_home4, "field 'tvDistributionHome4'", TextView.class);
        target.tvDistributionHome5 = Utils.findRequiredViewAsType(source, R.id.tv_distribution_home5, "field 'tvDistributionHome5'", TextView.class);
        target.tvDistributionHome6 = Utils.findRequiredViewAsType(source, R.id.tv_distribution_home6, "field 'tvDistributionHome6'", TextView.class);
        target.tvDistributionAway = Utils.findRequiredViewAsType(source, R.id.tv_distribution_away, "field 'tvDistributionAway'", TextView.class);
        target.tvDistributionAwayTotal = Utils.findRequiredViewAsType(source, R.id.tv_distribution_away_total, "field 'tvDistributionAwayTotal'", TextView.class);
        target.tvDistributionAway1 = Utils.findRequiredViewAsType(source, R.id.tv_distribution_away1, "field 'tvDistributionAway1'", TextView.class);
        target.tvDistributionAway2 = Utils.findRequiredViewAsType(source, R.id.tv_distribution_away2, "field 'tvDistributionAway2'", TextView.class);
        target.tvDistributionAway3 = Utils.findRequiredViewAsType(source, R.id.tv_distribution_away3, "field 'tvDistributionAway3'", TextView.class);
        target.tvDistributionAway4 = Utils.findRequiredViewAsType(source, R.id.tv_distribution_away4, "field 'tvDistributionAway4'", TextView.class);
        target.tvDistributionAway5 = Utils.findRequiredViewAsType(source, R.id.tv_distribution_away5, "field 'tvDistributionAway5'", TextView.class);
        target.tvDistributionAway6 = Utils.findRequiredViewAsType(source, R.id.tv_distribution_away6, "field 'tvDistributionAway6'", TextView.class);
        target.llDistribution = Utils.findRequiredViewAsType(source, R.id.ll_distribution, "field 'llDistribution'", LinearLayout.class);
        target.ivHomeCai = Utils.findRequiredViewAsType(source, R.id.iv_home_cai, "field 'ivHomeCai'", ImageView.class);
        target.tvHomeCai = Utils.findRequiredViewAsType(source, R.id.tv_home_cai, "field 'tvHomeCai'", TextView.class);
        target.tvHomeCaiNum = Utils.findRequiredViewAsType(source, R.id.tv_home_cai_num, "field 'tvHomeCaiNum'", TextView.class);
        target.tvAwayCaiNum = Utils.findRequiredViewAsType(source, R.id.tv_away_cai_num, "field 'tvAwayCaiNum'", TextView.class);
        // This is the only ProgressBar bound here. The class check in the lookup rejects any other
        // widget type placed under this id.
        target.progressCai = Utils.findRequiredViewAsType(source, R.id.progress_cai, "field 'progressCai'", ProgressBar.class);
        target.ivAwayCai = Utils.findRequiredViewAsType(source, R.id.iv_away_cai, "field 'ivAwayCai'", ImageView.class);
        target.tvAwayCai = Utils.findRequiredViewAsType(source, R.id.tv_away_cai, "field 'tvAwayCai'", TextView.class);
        target.llCai = Utils.findRequiredViewAsType(source, R.id.ll_cai, "field 'llCai'", LinearLayout.class);
        // The clickable views need not be TextViews. Here a LinearLayout receives the click, so
        // taps anywhere inside its children's area reach `onViewClicked` unless a child consumes
        // them.
        view = Utils.findRequiredView(source, R.id.ll_home_cai, "field 'llHomeCai' and method 'onViewClicked'");
        target.llHomeCai = Utils.castView(view, R.id.ll_home_cai, "field 'llHomeCai'", LinearLayout.class);
        viewHomeCai = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The away counterpart of the home container above, also forwarded to `onViewClicked`.
        view = Utils.findRequiredView(source, R.id.ll_away_cai, "field 'llAwayCai' and method 'onViewClicked'");
        target.llAwayCai = Utils.castView(view, R.id.ll_away_cai, "field 'llAwayCai'", LinearLayout.class);
        viewAwayCai = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPankou = Utils.findRequiredViewAsType(source, R.id.tv_pankou, "field 'tvPankou'", TextView.class);
        // `empty` is just the field and id name here; it is bound as an ordinary TextView.
        target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
        target.recyclerViewVip = Utils.findRequiredViewAsType(source, R.id.recycler_view_vip, "field 'recyclerViewVip'", RecyclerView.class);
        target.llVip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
        // Another clickable container, saved in `viewOpenVip` so its listener can be cleared
        // later.
        view = Utils.findRequiredView(source, R.id.ll_open_vip, "field 'llOpenVip' and method 'onViewClicked'");
        target.llOpenVip = Utils.castView(view, R.id.ll_open_vip, "field 'llOpenVip'", LinearLayout.class);
        viewOpenVip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Nine home fields followed by nine away fields, each looked up one to one by a matching
        // id.
        target.homeJifenName = Utils.findRequiredViewAsType(source, R.id.home_jifen_name, "field 'homeJifenName'", TextView.class);
        target.homeJifenSai = Utils.findRequiredViewAsType(source, R.id.home_jifen_sai, "field 'homeJifenSai'", TextView.class);
        target.homeJifenSheng = Utils.findRequiredViewAsType(source, R.id.home_jifen_sheng, "field 'homeJifenSheng'", TextView.class);
        target.homeJifenPing = Utils.findRequiredViewAsType(source, R.id.home_jifen_ping, "field 'homeJifenPing'", TextView.class);
        target.homeJifenFu = Utils.findRequiredViewAsType(source, R.id.home_jifen_fu, "field 'homeJifenFu'", TextView.class);
        target.homeJifenJinshi = Utils.findRequiredViewAsType(source, R.id.home_jifen_jinshi, "field 'homeJifenJinshi'", TextView.class);
        target.homeJifenJinsheng = Utils.findRequiredViewAsType(source, R.id.home_jifen_jinsheng, "field 'homeJifenJinsheng'", TextView.class);
        target.homeJifenNum = Utils.findRequiredViewAsType(source, R.id.home_jifen_num, "field 'homeJifenNum'", TextView.class);
        target.homeJifenPaiming = Utils.findRequiredViewAsType(source, R.id.home_jifen_paiming, "field 'homeJifenPaiming'", TextView.class);
        target.awayJifenName = Utils.findRequiredViewAsType(source, R.id.away_jifen_name, "field 'awayJifenName'", TextView.class);
        target.awayJifenSai = Utils.findRequiredViewAsType(source, R.id.away_jifen_sai, "field 'awayJifenSai'", TextView.class);
        target.awayJifenSheng = Utils.findRequiredViewAsType(source, R.id.away_jifen_sheng, "field 'awayJifenSheng'", TextView.class);
        target.awayJifenPing = Utils.findRequiredViewAsType(source, R.id.away_jifen_ping, "field 'awayJifenPing'", TextView.class);
        target.awayJifenFu = Utils.findRequiredViewAsType(source, R.id.away_jifen_fu, "field 'awayJifenFu'", TextView.class);
        target.awayJifenJinshi = Utils.findRequiredViewAsType(source, R.id.away_jifen_jinshi, "field 'awayJifenJinshi'", TextView.class);
        target.awayJifenJinsheng = Utils.findRequiredViewAsType(source, R.id.away_jifen_jinsheng, "field 'awayJifenJinsheng'", TextView.class);
        target.awayJifenNum = Utils.findRequiredViewAsType(source, R.id.away_jifen_num, "field 'awayJifenNum'", TextView.class);
        target.awayJifenPaiming = Utils.findRequiredViewAsType(source, R.id.away_jifen_paiming, "field 'awayJifenPaiming'", TextView.class);
        target.llJifen = Utils.findRequiredViewAsType(source, R.id.ll_jifen, "field 'llJifen'", LinearLayout.class);
        // `tag` and `tag2` are bound with `findRequiredView` and no type argument. Any View
        // subclass under these ids is accepted, and the fields are typed only as View.
        target.tag = Utils.findRequiredView(source, R.id.tag, "field 'tag'");
        target.tag2 = Utils.findRequiredView(source, R.id.tag2, "field 'tag2'");
        target.llZhuanVip = Utils.findRequiredViewAsType(source, R.id.ll_zhuan_vip, "field 'llZhuanVip'", LinearLayout.class);
        target.updateContent = Utils.findRequiredViewAsType(source, R.id.update_content, "field 'updateContent'", TextView.class);
        // This is the last clickable view, stored in `viewDownload` for `unbind`.
        view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onViewClicked'");
        target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
        viewDownload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llUpdateVip = Utils.findRequiredViewAsType(source, R.id.ll_update_vip, "field 'llUpdateVip'", LinearLayout.class);
        // This is the final lookup. The field name uses underscores, matching its id and differing
        // from the camel case used above. Renaming it means changing both this line and the
        // matching line in `unbind`.
        target.ll_content_vip = Utils.findRequiredViewAsType(source, R.id.ll_content_vip, "field 'll_content_vip'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before `this.target` is cleared. This lets the rest of
        // the method still reach the fragment while the binder itself already counts as cleared.
        DataAnalysisFragment target = this.target;
        // A second call finds `target` null and throws here, so fields are never cleared twice.
        // The views of a binder that has already been cleared are never touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binder's reference is cleared before any other step. This marks the binding as
        // cleared and releases the binder's hold on the fragment.
        this.target = null;

        // Every field set in the constructor is nulled, in the same order, so the fragment no
        // longer holds views from a destroyed layout. Any fragment code that runs after this sees
        // null in these fields. It has to check for null or avoid using them. When a field is
        // added to the constructor, a matching line belongs here too.
        target.shangHome = null;
        target.recyclerShangHome = null;
        target.shangAway = null;
        target.recyclerShangAway = null;
        target.recyclerVs = null;
        target.vsNote = null;
        target.historyHome = null;
        target.recyclerHistoryHome = null;
        target.historyHomeNote = null;
        target.historyAway = null;
        target.recyclerHistoryAway = null;
        target.historyAwayNote = null;
        target.llShangHome = null;
        target.llShangAway = null;
        target.llShang = null;
        target.llVs = null;
        target.llHistoryHome = null;
        target.llHistoryAway = null;
        target.llHistory = null;
        target.ivShangHome = null;
        target.ivShangAway = null;
        // These three clickable TextViews lose only their fragment fields at this point. Their
        // listeners are still attached and are removed further down through the binder's own
        // references.
        target.vsSameHome = null;
        target.sameHome = null;
        target.sameMatch = null;
        target.ivHistoryHome = null;
        target.ivHistoryAway = null;
        target.tvDistributionHome = null;
        target.tvDistributionHomeTotal = null;
        target.tvDistributionHome1 = null;
        target.tvDistributionHome2 = null;
        target.tvDistributionHome3 = null;
        target.tvDistributionHome4 = null;
        target.tvDistributionHome5 = null;
        target.tvDistributionHome6 = null;
        target.tvDistributionAway = null;
        target.tvDistributionAwayTotal = null;
        target.tvDistributionAway1 = null;
        target.tvDistributionAway2 = null;
        target.tvDistributionAway3 = null;
        target.tvDistributionAway4 = null;
        target.tvDistributionAway5 = null;
        target.tvDistributionAway6 = null;
        target.llDistribution = null;
        target.ivHomeCai = null;
        target.tvHomeCai = null;
        target.tvHomeCaiNum = null;
        target.tvAwayCaiNum = null;
        target.progressCai = null;
        target.ivAwayCai = null;
        target.tvAwayCai = null;
        target.llCai = null;
        target.llHomeCai = null;
        target.llAwayCai = null;
        target.tvPankou = null;
        target.empty = null;
        target.recyclerViewVip = null;
        target.llVip = null;
        target.llOpenVip = null;
        target.homeJifenName = null;
        target.homeJifenSai = null;
        target.homeJifenSheng = null;
        target.homeJifenPing = null;
        target.homeJifenFu = null;
        target.homeJifenJinshi = null;
        target.homeJifenJinsheng = null;
        target.homeJifenNum = null;
        target.homeJifenPaiming = null;
        target.awayJifenName = null;
        target.awayJifenSai = null;
        target.awayJifenSheng = null;
        target.awayJifenPing = null;
        target.awayJifenFu = null;
        target.awayJifenJinshi = null;
        target.awayJifenJinsheng = null;
        target.awayJifenNum = null;
        target.awayJifenPaiming = null;
        target.llJifen = null;
        // The untyped `tag` fields are cleared like the typed ones.
        target.tag = null;
        target.tag2 = null;
        target.llZhuanVip = null;
        target.updateContent = null;
        target.tvDownload = null;
        target.llUpdateVip = null;
        target.ll_content_vip = null;

        // Listeners are removed through the binder's stored references because the fragment's
        // fields were nulled above. Each of the seven views given a listener in the constructor is
        // handled here. Clearing the listener ends the anonymous class's hold on `target`, and
        // nulling the reference then lets the view itself be released.
        viewVsSameHome.setOnClickListener(null);
        viewVsSameHome = null;
        viewSameHome.setOnClickListener(null);
        viewSameHome = null;
        viewSameMatch.setOnClickListener(null);
        viewSameMatch = null;
        viewHomeCai.setOnClickListener(null);
        viewHomeCai = null;
        viewAwayCai.setOnClickListener(null);
        viewAwayCai = null;
        // If a clickable view is added to the constructor, it needs a stored field and a matching
        // pair of lines here. Otherwise its listener would keep calling into the fragment after
        // `unbind`.
        viewOpenVip.setOnClickListener(null);
        viewOpenVip = null;
        // This is the last pair. After it, the binder holds no views and no fragment, and a
        // further call to `unbind` fails at the guard above.
        viewDownload.setOnClickListener(null);
        viewDownload = null;
    }
}
