package com.nornezo.lorvetix.misc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.dialog.RateAppDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RateAppDialogTest {
    @Test
    public void aGoodRatingOpensTheStorePage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RateAppDialog.Builder builder = new RateAppDialog.Builder(activity);
        builder.threshold = 4f;
        RateAppDialog dialog = new RateAppDialog(activity, builder);
        dialog.show();
        assertEquals(View.VISIBLE, dialog.optionalView.getVisibility());

        dialog.ratingBar.setRating(5f);
        dialog.confirmView.performClick();
        Intent opened = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=com.nornezo.lorvetix", opened.getDataString());
    }
}
