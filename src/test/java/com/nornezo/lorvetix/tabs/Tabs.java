package com.nornezo.lorvetix.tabs;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.nornezo.lorvetix.AppRunner;
import com.nornezo.lorvetix.activity.MainActivity;
import com.nornezo.lorvetix.activity.SplashActivity;
import com.nornezo.lorvetix.ads.Ads;
import com.nornezo.lorvetix.layer.data.KV;

import java.util.ArrayList;
import java.util.List;

/** The app started (a later start) to MainActivity, whose bottom navigation picks the tab shown. */
final class Tabs {
    final AppRunner runner = new AppRunner();
    MainActivity main;

    Tabs() {
        Ads.freshProcess();
        KV.putBoolean(SplashActivity.FIRST_START_KEY, false);
        runner.start(500);
        Ads.closeAd(runner.run(2500));
        main = (MainActivity) runner.run(500);
    }

    /** Taps the navigation item and returns the tab's fragment of that type, as the pager shows it. */
    <T extends Fragment> T open(int navItemId, Class<T> type) {
        main.getBottomNavigationView().setSelectedItemId(navItemId);
        runner.run(500);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isResumed()) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    /** The texts of one view id in the list's rows, top to bottom. */
    static List<String> rowTexts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            texts.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return texts;
    }
}
