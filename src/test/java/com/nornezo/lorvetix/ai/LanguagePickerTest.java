package com.nornezo.lorvetix.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import dialogs.SelectDialog;

@RunWith(RobolectricTestRunner.class)
public class LanguagePickerTest {

    /**
     * The translator's language sheet: the source side offers "detect the language" first, and a tap hands the
     * choice on and closes the sheet; the target side leaves that entry out (the language list itself is a hidden
     * string, so it holds that entry alone).
     */
    @Test
    public void theSourceSideOffersDetectionAndHandsTheChoiceOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> chosen = new ArrayList<>();
        SelectDialog source = new SelectDialog(activity, true, chosen::add);
        source.show();
        ShadowLooper.idleMainLooper();
        RecyclerView list = findList(source);
        assertEquals(1, list.getAdapter().getItemCount());
        TextView row = list.getChildAt(0).findViewById(com.nornezo.lorvetix.R.id.am8);
        assertEquals(activity.getString(com.nornezo.lorvetix.R.string.bl), row.getText().toString());
        list.getChildAt(0).performClick();
        assertEquals(List.of(""), chosen);
        assertFalse(source.isShowing());

        SelectDialog target = new SelectDialog(activity, false, chosen::add);
        target.show();
        ShadowLooper.idleMainLooper();
        assertTrue(target.isShowing());
        assertEquals(0, findList(target).getAdapter().getItemCount());
    }

    private static RecyclerView findList(SelectDialog dialog) {
        android.view.ViewGroup sheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        return (RecyclerView) sheet.getChildAt(0);
    }
}
