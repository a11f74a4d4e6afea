package com.nornezo.lorvetix.myfiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.SelectMyFilesActivity;
import com.nornezo.lorvetix.layer.data.core.FileRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;

import app.data.entity.MyFile;

@RunWith(RobolectricTestRunner.class)
public class SelectMyFilesTest {
    private final FileRepository repo = FileRepository.getInstance();

    /** Opens the picker as the PDF tools do: at most one file (the extras share the empty key). */
    private static SelectMyFilesActivity open() {
        Intent intent = new Intent().putExtra("", 1).setClassName("com.nornezo.lorvetix", SelectMyFilesActivity.class.getName());
        SelectMyFilesActivity screen = Robolectric.buildActivity(SelectMyFilesActivity.class, intent).setup().get();
        ManageMyFileTest.runUntil(() -> !screen.adapter.items.isEmpty());
        return screen;
    }

    private static void tapRow(SelectMyFilesActivity screen, int id) {
        RecyclerView list = screen.findViewById(R.id.a9e);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < screen.adapter.items.size(); i++) {
            if (screen.adapter.items.get(i).id == id) {
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + id);
    }

    @Test
    public void aFileInAFolderIsPickedAndItsIdHandedBack() throws Exception {
        MyFile folder = repo.createFolder(FileRepository.ROOT_ID, "Bills").blockingGet();
        MyFile bill = ManageMyFileTest.add(folder.id, "bill", "pdf");
        SelectMyFilesActivity screen = open();
        View done = screen.findViewById(R.id.select_my_files_done);
        assertFalse(done.isEnabled());

        tapRow(screen, folder.id);
        ManageMyFileTest.runUntil(() -> screen.adapter.items.stream().anyMatch(file -> file.id == bill.id));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // the folder's row, bound again for the PDF that has no thumbnail, shows the PDF's icon
        RecyclerView list = screen.findViewById(R.id.a9e);
        list.layout(0, 0, 1080, 1920);
        ImageView thumbnail = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.xc);
        assertEquals(R.drawable.kb, shadowOf(thumbnail.getDrawable()).getCreatedFromResId());
        tapRow(screen, bill.id);
        done.performClick();

        ShadowActivity shadow = shadowOf(screen);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(Collections.singletonList(bill.id), SelectMyFilesActivity.parseResult(shadow.getResultIntent()));
        assertEquals(bill.id, SelectMyFilesActivity.getSelectedId(shadow.getResultIntent()));
    }

    /** A folder picker (copy or move): the root is offered as a row of its own, and picked by its check box. */
    @Test
    public void theRootIsPickedAsTheDestinationFolder() throws Exception {
        Intent intent = new Intent().putExtra("", true).setClassName("com.nornezo.lorvetix", SelectMyFilesActivity.class.getName());
        SelectMyFilesActivity screen = Robolectric.buildActivity(SelectMyFilesActivity.class, intent).setup().get();
        ManageMyFileTest.runUntil(() -> !screen.adapter.items.isEmpty());
        assertEquals(FileRepository.ROOT_ID, screen.adapter.items.get(0).id);

        RecyclerView list = screen.findViewById(R.id.a9e);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        android.widget.CheckBox box = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.gr);
        assertEquals(View.VISIBLE, box.getVisibility());
        box.setPressed(true);
        box.performClick();
        screen.findViewById(R.id.select_my_files_done).performClick();

        assertEquals(FileRepository.ROOT_ID, SelectMyFilesActivity.getSelectedId(shadowOf(screen).getResultIntent()));
    }

    @Test
    public void noMoreFilesThanTheCallerTakesArePicked() throws Exception {
        MyFile first = ManageMyFileTest.add(FileRepository.ROOT_ID, "first", "pdf");
        MyFile second = ManageMyFileTest.add(FileRepository.ROOT_ID, "second", "pdf");
        SelectMyFilesActivity screen = open();
        ManageMyFileTest.runUntil(() -> screen.adapter.items.size() == 2);

        tapRow(screen, first.id);
        tapRow(screen, second.id);

        assertEquals(Collections.singletonList(first.id), screen.selectedIds);
        assertEquals(screen.getString(R.string.wl), ManageMyFileTest.toastText());
        // the picked row is shown highlighted
        RecyclerView list = screen.findViewById(R.id.a9e);
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(screen.adapter.items.get(0).id == first.id ? 0 : 1).itemView;
        assertNotEquals(Color.TRANSPARENT, ((ColorDrawable) row.getBackground()).getColor());
    }
}
