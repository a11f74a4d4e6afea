package com.nornezo.lorvetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nornezo.lorvetix.activity.IntroductionActivity;
import com.nornezo.lorvetix.activity.MainActivity;
import com.nornezo.lorvetix.activity.SelectAppLangActivity;
import com.nornezo.lorvetix.activity.SplashActivity;
import com.nornezo.lorvetix.ads.Ads;
import com.nornezo.lorvetix.guide.AdPageFragment;
import com.nornezo.lorvetix.layer.data.KV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** From the splash to the main screen: the first start and a later one. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    private AppRunner runner;

    @Before
    public void freshProcess() {
        Ads.freshProcess();
        runner = new AppRunner();
    }

    /** Starts the app and closes the splash's ad; returns the screen after it. */
    private Activity pastTheSplashAd() {
        runner.start(500);
        Ads.closeAd(runner.run(2500));
        return runner.run(500);
    }

    @Test
    public void theFirstStartAsksForNotificationsAndGoesThroughLanguageAndIntroToTheMainScreen() {
        SplashActivity splash = (SplashActivity) runner.start(500);
        assertTrue(splash.notifyRequestDone.get()); // the ask is answered: denied, its permission's name being hidden
        Ads.closeAd(runner.run(2500));
        SelectAppLangActivity lang = (SelectAppLangActivity) runner.run(500);
        View confirm = lang.findViewById(R.id.lang_confirm);
        assertFalse(confirm.isEnabled());
        RecyclerView list = lang.findViewById(R.id.lang_list);
        list.getChildAt(0).findViewById(R.id.j2).performClick();
        assertTrue(confirm.isEnabled());
        confirm.performClick();

        IntroductionActivity intro = (IntroductionActivity) runner.run(500);
        ViewPager2 pages = intro.findViewById(R.id.vp_pages);
        for (int page = 0; page < intro.pages.size(); page++) {
            androidx.fragment.app.Fragment shown = intro.getSupportFragmentManager().findFragmentByTag("f" + page);
            if (shown instanceof AdPageFragment) ((AdPageFragment) shown).getBinding().actionText.performClick(); // its "Next"
            else intro.goNext();
            runner.run(300);
        }
        assertTrue(runner.current() instanceof MainActivity);
        assertFalse(KV.getBoolean(SplashActivity.FIRST_START_KEY, true));
        assertEquals(intro.pages.size() - 1, pages.getCurrentItem());
    }

    @Test
    public void aLaterStartGoesStraightToTheMainScreenWhereBackAsksBeforeLeavingWithAnAd() {
        KV.putBoolean(SplashActivity.FIRST_START_KEY, false);
        MainActivity main = (MainActivity) pastTheSplashAd();
        assertTrue(runner.visibleTexts().contains(main.getString(R.string.nav_files)));

        main.getOnBackPressedDispatcher().onBackPressed();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        runner.run(500);
        assertTrue(((android.view.ViewGroup) sheet.findViewById(R.id.exit_ad_container)).getChildCount() > 0);
        sheet.findViewById(R.id.exit_confirm).performClick();
        assertTrue(main.isFinishing());
    }
}
