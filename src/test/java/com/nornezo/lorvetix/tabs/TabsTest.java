package com.nornezo.lorvetix.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.ManageDocActivity;
import com.nornezo.lorvetix.activity.ReadPdfActivity;
import com.nornezo.lorvetix.activity.SimpleDocumentActivity;
import com.nornezo.lorvetix.activity.SelectMyFilesActivity;
import com.nornezo.lorvetix.activity.tool.PdfToImageActivity;
import com.nornezo.lorvetix.ai.ui.AiGrammarActivity;
import com.nornezo.lorvetix.layer.data.core.DocumentRepository;
import com.nornezo.lorvetix.layer.data.core.DocumentRepository.ImportMode;
import com.nornezo.lorvetix.layer.data.core.FileRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import app.data.entity.MyFile;
import app.scan.ui.HomeFragment;
import app.scan.ui.MainFragment;
import app.scan.ui.MainTabsFragment;
import app.scan.ui.MyFileFragment;
import app.scan.ui.ResultConsumer;
import app.scan.ui.SettingsFragment;
import app.scan.ui.ToolsFragment;

/** The main screen's four tabs, each opened from the bottom navigation, show what is stored and start their tools. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    private static String image(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        return file.getAbsolutePath();
    }

    @Test
    public void eachTabOpensFromTheNavigationAndShowsItsContent() throws Exception {
        Tabs tabs = new Tabs();
        DocumentRepository.getInstance().importImages(-1, "Receipts", Arrays.asList(image("a.jpg"), image("b.jpg")),
                ImportMode.DEFAULT).blockingGet();
        FileRepository.getInstance().createFolder(FileRepository.ROOT_ID, "Work").blockingGet();

        MainFragment scans = tabs.open(R.id.nav_home, MainFragment.class);
        tabs.runner.run(500);
        RecyclerView scanList = scans.requireView().findViewById(R.id.a9e);
        assertEquals(Collections.singletonList("Receipts"), Tabs.rowTexts(scanList, R.id.am8));
        assertTrue(scans.binding.adContainer.getChildCount() > 0);

        MyFileFragment files = tabs.open(R.id.nav_files, MyFileFragment.class);
        RecyclerView fileList = files.requireView().findViewById(R.id.a9f);
        assertEquals(Collections.singletonList("Work"), Tabs.rowTexts(fileList, R.id.am8));

        MainTabsFragment tools = tabs.open(R.id.nav_tools, MainTabsFragment.class);
        assertEquals(3, tools.pagerAdapter.getCount());
        assertTrue(tabs.runner.visibleTexts().contains(tools.getString(R.string.a51)));

        SettingsFragment settings = tabs.open(R.id.nav_profile, SettingsFragment.class);
        assertNotNull(settings.binding.languageItem);
        assertEquals(3, tabs.main.binding.viewPager.getCurrentItem());
    }

    @Test
    public void theHomeCardsPickAPdfAndHandItToTheirTool() throws Exception {
        Tabs tabs = new Tabs();
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "book.pdf");
        try (org.apache.pdfbox.pdmodel.PDDocument doc = new org.apache.pdfbox.pdmodel.PDDocument()) {
            doc.addPage(new org.apache.pdfbox.pdmodel.PDPage());
            doc.save(pdf);
        }
        MyFile book = FileRepository.getInstance()
                .addFile(FileRepository.ROOT_ID, "book", pdf.getAbsolutePath(), null, FileRepository.AddMode.NORMAL).blockingGet();
        tabs.open(R.id.nav_tools, MainTabsFragment.class);
        HomeFragment home = null;
        for (androidx.fragment.app.Fragment f : tabs.main.getSupportFragmentManager().getFragments()) {
            for (androidx.fragment.app.Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child instanceof HomeFragment) home = (HomeFragment) child;
            }
            if (f instanceof HomeFragment) home = (HomeFragment) f;
        }
        assertNotNull(home);
        home.binding.photoCard.performClick();
        Intent pick = shadowOf(tabs.main).getNextStartedActivityForResult().intent;
        assertEquals(SelectMyFilesActivity.class.getName(), pick.getComponent().getClassName());

        Intent picked = new Intent().putIntegerArrayListExtra("", new ArrayList<>(Collections.singletonList(book.id)));
        home.onActivityResult(20002, Activity.RESULT_OK, picked);
        Activity shown = tabs.runner.run(50);
        for (int i = 0; i < 60 && !(shown instanceof PdfToImageActivity); i++) {
            shown = tabs.runner.run(50);
        }
        assertTrue(shown instanceof PdfToImageActivity);
    }

    @Test
    public void aToolsCardOpensItsAiScreen() {
        Tabs tabs = new Tabs();
        tabs.open(R.id.nav_tools, MainTabsFragment.class);
        ToolsFragment tools = null;
        for (androidx.fragment.app.Fragment f : tabs.main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ToolsFragment) tools = (ToolsFragment) f;
        }
        if (tools == null) {
            MainTabsFragment tabsFragment = tabs.open(R.id.nav_tools, MainTabsFragment.class);
            tabsFragment.binding.viewPager.setCurrentItem(2);
            tabs.runner.run(500);
            for (androidx.fragment.app.Fragment f : tabs.main.getSupportFragmentManager().getFragments()) {
                if (f instanceof ToolsFragment) tools = (ToolsFragment) f;
            }
        }
        assertNotNull(tools);
        tools.binding.card3.performClick();
        Intent started = shadowOf(tabs.main).getNextStartedActivity();
        assertEquals(AiGrammarActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void theManageScreensResultReachesTheScansTab() throws Exception {
        Tabs tabs = new Tabs();
        DocumentRepository scans = DocumentRepository.getInstance();
        scans.importImages(-1, "Older", Arrays.asList(image("o.jpg")), ImportMode.DEFAULT).blockingGet();
        Thread.sleep(5);
        scans.importImages(-1, "Newer", Arrays.asList(image("n.jpg")), ImportMode.DEFAULT).blockingGet();
        MainFragment tab = tabs.open(R.id.nav_home, MainFragment.class);
        tabs.runner.run(500);
        RecyclerView list = tab.requireView().findViewById(R.id.a9e);
        assertEquals(Arrays.asList("Newer", "Older"), Tabs.rowTexts(list, R.id.am8));

        // the toolbar's manage item (request 4444): the older scan is pinned on top, then back to the tab
        tab.binding.toolbar.getMenu().performIdentifierAction(R.id.sb, 0);
        ManageDocActivity manage = (ManageDocActivity) tabs.runner.run(500);
        RecyclerView picks = manage.binding.recyclerView;
        picks.measure(0, 0);
        picks.layout(0, 0, 1080, 1920);
        picks.findViewHolderForAdapterPosition(1).itemView.performClick();
        manage.binding.bottomNavigation.setSelectedItemId(R.id.t_);
        tabs.runner.run(500);
        manage.finish();
        tabs.runner.run(1000);
        assertEquals(Arrays.asList("Older", "Newer"), Tabs.rowTexts(list, R.id.am8));
    }

    @Test
    public void aPdfInMyFilesOpensInTheReader() throws Exception {
        Tabs tabs = new Tabs();
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "report.pdf");
        try (org.apache.pdfbox.pdmodel.PDDocument doc = new org.apache.pdfbox.pdmodel.PDDocument()) {
            doc.addPage(new org.apache.pdfbox.pdmodel.PDPage());
            doc.save(pdf);
        }
        FileRepository.getInstance().addFile(FileRepository.ROOT_ID, "report", pdf.getAbsolutePath(), null,
                FileRepository.AddMode.NORMAL).blockingGet();
        MyFileFragment files = tabs.open(R.id.nav_files, MyFileFragment.class);
        RecyclerView fileList = files.requireView().findViewById(R.id.a9f);
        fileList.getChildAt(0).performClick();
        Intent started = shadowOf(tabs.main).getNextStartedActivity();
        assertEquals(ReadPdfActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void photosPickedOnTheScansTabBecomeANamedScan() throws Exception {
        Tabs tabs = new Tabs();
        MainFragment tab = tabs.open(R.id.nav_home, MainFragment.class);
        assertTrue(tabs.runner.visibleTexts().contains(tab.getString(R.string.a3h)));

        // the photo picker's answer (PickContract's callback, ResultConsumer 0) makes a scan of them and opens it
        File photo = new File(tab.requireContext().getCacheDir(), "p.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        new ResultConsumer(tab, 0).accept(Collections.singletonList(Uri.fromFile(photo)));
        Activity shown = tabs.runner.run(50);
        for (int i = 0; i < 60 && !(shown instanceof SimpleDocumentActivity); i++) {
            shown = tabs.runner.run(50);
        }
        shown.finish();
        tabs.runner.run(500);
        RecyclerView scanList = tab.requireView().findViewById(R.id.a9e);
        assertTrue(Tabs.rowTexts(scanList, R.id.am8).get(0).startsWith(tab.getString(R.string.app_name) + " "));
        assertFalse(tabs.runner.visibleTexts().contains(tab.getString(R.string.a3h)));
    }
}
