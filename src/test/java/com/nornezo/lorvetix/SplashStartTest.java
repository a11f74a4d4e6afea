package com.nornezo.lorvetix;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.nornezo.lorvetix.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {
    @Test
    public void theLauncherOpensTheSplashAndRunsItsStartUpWork() {
        Activity screen = new AppRunner().start(500);
        assertTrue(screen instanceof SplashActivity);
        assertTrue(AndroidApplication.initialized);
        assertTrue(((SplashActivity) screen).readyFlag.get());
    }
}
