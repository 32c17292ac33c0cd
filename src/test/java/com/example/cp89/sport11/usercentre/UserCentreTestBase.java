package com.example.cp89.sport11.usercentre;

import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.cp89.sport11.AppTestBase;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.MainActivity;
import com.example.cp89.sport11.fragment.PersonFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Steps the user-centre screens share: the me tab, rows of a list, toasts, the server's log. */
abstract class UserCentreTestBase extends AppTestBase {

    /** The main screen with its last tab, the me tab, shown; started activities so far dropped. */
    static MainActivity meTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil("tabs", () -> main.tabController != null);
        main.tabController.setSelect(main.tabController.getItemCount() - 1);
        waitUntil("me tab", () -> main.getSupportFragmentManager()
                .findFragmentByTag(PersonFragment.class.getName()) != null
                && main.findViewById(R.id.tv_user_name) != null && main.findViewById(R.id.tv_user_name).isShown());
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop
        }
        return main;
    }

    /** Row i of a laid-out list, waiting until the list has at least that many rows. */
    static View row(RecyclerView list, int i) {
        waitUntil("row " + i, () -> list.getAdapter() instanceof BaseQuickAdapter
                && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > i
                && list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(android.app.Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The list of a record tab (RecordActivity, PersonInfoActivity). */
    static RecyclerView tabList(FragmentActivity screen, Class<? extends Fragment> tab) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView().findViewById(R.id.rv_match);
            }
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    /** Clicks after the app's one-second double-tap guard (CommonUtils.isFastClick) has passed. */
    static void tapAfterPause(View view) {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        view.performClick();
    }

    /** Clicks the view (after ButterKnife's click debounce has passed) and waits for the toast that follows. */
    static String toastAfter(View view) {
        ShadowToast.reset();
        waitUntil("clickable", () -> true);
        view.performClick();
        waitUntil("toast", () -> ShadowToast.shownToastCount() > 0);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the server stand-in has logged a call to the route with this result code. */
    static void waitForCall(String route, int code) {
        waitUntil(route + " -> " + code, () -> server.store().log().stream()
                .anyMatch(l -> l.contains(" api/" + route + " ") && (l.endsWith("-> " + code) || l.contains("-> " + code + " "))));
    }
}
