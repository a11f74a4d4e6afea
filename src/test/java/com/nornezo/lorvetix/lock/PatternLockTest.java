package com.nornezo.lorvetix.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.google.android.gms.measurement.internal.r1_2;
import com.nornezo.lorvetix.AppRunner;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PatternLockTest {
    private static String hint(Activity screen) {
        return ((TextView) screen.findViewById(R.id.ahm)).getText().toString();
    }

    @Test
    public void aPatternIsSetOnlyWhenDrawnTwiceAlike() {
        PatternLockActivity screen = LockScreens.open(PatternLockActivity.class, 0);
        LockScreens.draw(screen, 0, 1, 2, 5);
        LockScreens.draw(screen, 0, 3, 6, 7);
        assertEquals(screen.getString(R.string.hy), hint(screen));
        assertFalse(r1_2.e());

        LockScreens.draw(screen, 0, 1, 2, 5);
        LockScreens.draw(screen, 0, 1, 2, 5);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(1, r1_2.b());
    }

    @Test
    public void withAPatternTheSplashOpensThePatternScreenAndOnlyTheRightPatternGoesOn() {
        r1_2.g("0125");
        AppRunner runner = new AppRunner();
        Activity splash = LockScreens.startWithLockCheck(runner);
        Activity screen = runner.current();
        assertTrue(screen instanceof PatternLockActivity);
        assertTrue(runner.visibleTexts().contains(screen.getString(R.string.lj)));

        LockScreens.draw(screen, 0, 1, 2);
        assertFalse(screen.isFinishing());
        assertEquals(screen.getString(R.string.lock_wrong), hint(screen));

        LockScreens.draw(screen, 0, 1, 2, 5);
        assertTrue(screen.isFinishing());
        assertTrue(runner.run(300) instanceof MainActivity);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void changingThePatternAsksForTheCurrentOneFirst() {
        r1_2.g("0125");
        PatternLockActivity screen = LockScreens.open(PatternLockActivity.class, 1);
        LockScreens.draw(screen, 8, 7, 6);
        assertEquals(screen.getString(R.string.lock_wrong), hint(screen));

        LockScreens.draw(screen, 0, 1, 2, 5);
        LockScreens.draw(screen, 6, 4, 2);
        LockScreens.draw(screen, 6, 4, 2);
        assertTrue(screen.isFinishing());
        assertEquals("642", r1_2.d());
    }
}
