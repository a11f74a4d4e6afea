package com.nornezo.lorvetix.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PinLockTest {
    private static String subtitle(Activity screen) {
        return ((TextView) screen.findViewById(R.id.ahm)).getText().toString();
    }

    @Test
    public void aPinIsSetOnlyWhenKeyedInTwiceAlike() {
        PinLockActivity screen = LockScreens.open(PinLockActivity.class, 0);
        LockScreens.keyIn(screen, "1234");
        LockScreens.keyIn(screen, "4321");
        assertEquals(screen.getString(R.string.hy), subtitle(screen));
        assertFalse(r1_2.e());

        LockScreens.keyIn(screen, "1234");
        LockScreens.keyIn(screen, "1234");
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(2, r1_2.b());
    }

    @Test
    public void withAPinTheSplashOpensThePinScreenAndOnlyTheRightPinGoesOn() {
        r1_2.h("2580");
        AppRunner runner = new AppRunner();
        Activity splash = LockScreens.startWithLockCheck(runner);
        Activity screen = runner.current();
        assertTrue(screen instanceof PinLockActivity);
        assertTrue(runner.visibleTexts().contains(screen.getString(R.string.lc)));

        LockScreens.keyIn(screen, "0000");
        assertFalse(screen.isFinishing());
        assertEquals(screen.getString(R.string.lock_wrong), subtitle(screen));

        LockScreens.keyIn(screen, "2580");
        assertTrue(screen.isFinishing());
        assertTrue(runner.run(300) instanceof MainActivity);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void forgotLeavesThePinScreenWithoutUnlockingAndTheSplashCloses() {
        r1_2.h("2580");
        AppRunner runner = new AppRunner();
        Activity splash = LockScreens.startWithLockCheck(runner);
        Activity screen = runner.current();
        screen.findViewById(R.id.ago).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());

        runner.run(300);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void changingThePinAsksForTheCurrentOneFirst() {
        r1_2.h("2580");
        PinLockActivity screen = LockScreens.open(PinLockActivity.class, 1);
        LockScreens.keyIn(screen, "1111");
        assertEquals(screen.getString(R.string.lock_wrong), subtitle(screen));

        LockScreens.keyIn(screen, "2580");
        LockScreens.keyIn(screen, "7777");
        LockScreens.keyIn(screen, "7777");
        assertTrue(screen.isFinishing());
        assertEquals("7777", r1_2.c());
    }

    @Test
    public void withNoLockTheSplashGoesStraightOn() {
        AppRunner runner = new AppRunner();
        Activity splash = LockScreens.startWithLockCheck(runner);
        assertTrue(splash.isFinishing());
        assertTrue(runner.current() instanceof MainActivity);
    }
}
