package com.nornezo.lorvetix.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.ReadPdfActivity;
import com.nornezo.lorvetix.activity.SimpleDocumentActivity;
import com.nornezo.lorvetix.activity.search.SearchInternalActivity;
import com.nornezo.lorvetix.layer.data.core.DocumentRepository;
import com.nornezo.lorvetix.layer.data.core.FileRepository;
import com.nornezo.lorvetix.lock.PinLockActivity;
import com.google.android.gms.measurement.internal.r1_2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.data.entity.Document2;
import app.data.entity.MyFile;
import app.folderevents.OpenFolderEvent;
import app.search.DisplayItem;

/** The in-app search screen as the home tab starts it: search, results, opening them, the words kept. */
@RunWith(RobolectricTestRunner.class)
public class SearchInternalTest {
    private final FileRepository files = FileRepository.getInstance();

    private static SearchInternalActivity open() {
        return Robolectric.buildActivity(SearchInternalActivity.class, new Intent().putExtra("", "")).setup().get();
    }

    private static List<String> search(SearchInternalActivity activity, String words) throws InterruptedException {
        activity.binding.searchEdit.setText(words);
        activity.binding.searchButton.performClick();
        for (int i = 0; i < 400 && activity.searchState == 2; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> titles = new ArrayList<>();
        for (DisplayItem item : activity.adapter.items) {
            titles.add(item.file != null ? item.file.title : item.document.title);
        }
        Collections.sort(titles);
        return titles;
    }

    /** Taps the row of the result titled [title]. */
    private static void tap(SearchInternalActivity activity, String title) {
        RecyclerView list = activity.binding.resultList;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < activity.adapter.items.size(); i++) {
            DisplayItem item = activity.adapter.items.get(i);
            if (title.equals(item.file != null ? item.file.title : item.document.title)) {
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
    }

    private MyFile pdf(String name, String text, String password) throws Exception {
        File file = SearchPhoneTest.pdf(files.createFile(name, "pdf"), text, null);
        MyFile myFile = files.addFile(FileRepository.ROOT_ID, name, file.getAbsolutePath(), null,
                FileRepository.AddMode.DEFAULT).blockingGet();
        myFile.password = password;
        files.update(myFile).blockingGet();
        return myFile;
    }

    private static Document2 scan(String title) throws Exception {
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), title + ".jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(1);
        }
        return DocumentRepository.getInstance().importImages(-1, title, Arrays.asList(image.getAbsolutePath()),
                DocumentRepository.ImportMode.DEFAULT).blockingGet();
    }

    @Test
    public void searchListsScansAndFilesAndKeepsTheWords() throws Exception {
        scan("Invoice March");
        scan("Holiday");
        pdf("Plan", "the invoice of April", null);
        files.createFolder(FileRepository.ROOT_ID, "Invoices").blockingGet();

        SearchInternalActivity activity = open();
        // blank words only ask for some, and are not kept
        search(activity, "  ");
        assertEquals(1, activity.searchState);
        assertTrue(ShadowToast.shownToastCount() > 0);
        assertEquals(Arrays.asList("Invoice March", "Invoices", "Plan"), search(activity, "invoice"));
        assertEquals(View.VISIBLE, activity.binding.resultList.getVisibility());
        assertEquals(Collections.emptyList(), search(activity, "unicorn"));
        assertEquals(View.VISIBLE, activity.binding.emptyView.getVisibility());

        // the words searched are there when the screen opens again, newest first; a tag searches its word again
        SearchInternalActivity again = open();
        assertEquals(Arrays.asList("unicorn", "invoice"), again.binding.historyTags.getTags());
        again.binding.historyTags.getChildAt(1).performClick();
        for (int i = 0; i < 400 && again.searchState == 2; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, again.adapter.items.size());
        again.binding.clearHistoryView.performClick();
        assertEquals(Collections.emptyList(), again.binding.historyTags.getTags());
    }

    public static class FolderListener {
        final List<Integer> opened = new ArrayList<>();

        @Subscribe
        public void onOpen(OpenFolderEvent event) {
            opened.add(event.folderId);
        }
    }

    @Test
    public void aResultOpensItsScreen() throws Exception {
        Document2 document = scan("Receipt");
        MyFile plan = pdf("Receipt plan", "a plan", null);
        MyFile folder = files.createFolder(FileRepository.ROOT_ID, "Receipts").blockingGet();
        SearchInternalActivity activity = open();
        search(activity, "receipt");

        tap(activity, "Receipt");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SimpleDocumentActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(document.id, started.getIntExtra("", -1));

        tap(activity, "Receipt plan");
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReadPdfActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(plan.id, started.getIntExtra("", -1));

        // a folder is opened by the my-files tab, and the search closes
        FolderListener listener = new FolderListener();
        EventBus.getDefault().register(listener);
        try {
            tap(activity, "Receipts");
        } finally {
            EventBus.getDefault().unregister(listener);
        }
        assertEquals(Collections.singletonList(folder.id), listener.opened);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPdfWithAPasswordOpensOnlyWithIt() throws Exception {
        MyFile locked = pdf("Contract", "terms", "1234");
        SearchInternalActivity activity = open();
        search(activity, "contract");

        for (String password : new String[]{"0000", "1234"}) {
            tap(activity, "Contract");
            shadowOf(Looper.getMainLooper()).idle();
            MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.et_input)).setText(password);
            DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
            if (password.equals("0000")) {
                assertNull(shadowOf(activity).getNextStartedActivity());
                assertTrue(ShadowToast.shownToastCount() > 0);
            }
        }
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReadPdfActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(locked.id, started.getIntExtra("", -1));
    }

    @Test
    public void aLockedResultPassesTheAppLockFirst() throws Exception {
        r1_2.h("1234");
        try {
            MyFile locked = pdf("Diary", "days", null);
            locked.locked = 1;
            files.update(locked).blockingGet();
            SearchInternalActivity activity = open();
            search(activity, "diary");

            tap(activity, "Diary");
            Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals(PinLockActivity.class.getName(), asked.getComponent().getClassName());
            shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent());
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(ReadPdfActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(locked.id, started.getIntExtra("", -1));
        } finally {
            r1_2.f();
        }
    }
}
