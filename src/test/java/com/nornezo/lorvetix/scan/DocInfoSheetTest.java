package com.nornezo.lorvetix.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.nornezo.lorvetix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.dialog.DocInfoSheet;
import cloud.CloudFile;

/** A cloud item's sheet (DocInfoSheet): shows the item and hands the row pressed to its listener, then closes. */
@RunWith(RobolectricTestRunner.class)
public class DocInfoSheetTest {
    @Test
    public void aRowPressedIsHandedOnAndTheSheetCloses() {
        Activity activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light);
        CloudFile folder = new CloudFile();
        folder.name = "Invoices";
        folder.isFolder = true;
        List<Integer> pressed = new ArrayList<>();
        DocInfoSheet sheet = new DocInfoSheet(activity, folder, pressed::add);
        sheet.show();
        assertEquals("Invoices", sheet.binding.nameText.getText().toString());

        sheet.binding.seventhRow.performClick();

        assertEquals(List.of(R.id.a0g), pressed);
        assertFalse(sheet.isShowing());
    }
}
