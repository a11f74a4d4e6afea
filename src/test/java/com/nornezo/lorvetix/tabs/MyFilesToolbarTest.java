package com.nornezo.lorvetix.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.input.DialogInputExtKt;
import com.afollestad.materialdialogs.internal.list.PlainListDialogAdapter;
import com.afollestad.materialdialogs.list.DialogListExtKt;
import com.nornezo.lorvetix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import app.scan.ui.MyFileFragment;

/** The my-files toolbar's add item: its import / new folder list (ta_2 kind 3, ToolbarDialogCallback). */
@RunWith(RobolectricTestRunner.class)
public class MyFilesToolbarTest {

    @Test
    public void aFolderIsMadeFromTheToolbar() {
        Tabs tabs = new Tabs();
        MyFileFragment files = tabs.open(R.id.nav_files, MyFileFragment.class);
        files.binding.toolbar.getMenu().performIdentifierAction(R.id.sg, 0);
        tabs.runner.run(200);

        MaterialDialog list = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, DialogListExtKt.getListAdapter(list).getItemCount());
        ((PlainListDialogAdapter) DialogListExtKt.getListAdapter(list)).itemClicked(1);
        tabs.runner.run(200);
        MaterialDialog input = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(input != list);
        DialogInputExtKt.getInputField(input).setText("Receipts");
        DialogActionExtKt.getActionButton(input, WhichButton.POSITIVE).performClick();
        tabs.runner.run(1000);

        RecyclerView fileList = files.requireView().findViewById(R.id.a9f);
        assertEquals(Collections.singletonList("Receipts"), Tabs.rowTexts(fileList, R.id.am8));
    }
}
