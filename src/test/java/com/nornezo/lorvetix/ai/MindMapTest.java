package com.nornezo.lorvetix.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.input.DialogInputExtKt;
import com.afollestad.materialdialogs.list.DialogListExtKt;
import com.afollestad.materialdialogs.internal.list.PlainListDialogAdapter;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.ai.ui.AiMindMapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import ai.TreeExporter;
import com.google.android.libraries.ads.mobile.sdk.StandInAdActivity;
import com.google.android.libraries.ads.mobile.sdk.StandInNetwork;
import com.nornezo.lorvetix.AppRunner;
import com.nornezo.lorvetix.ads.Ads;
import app.data.convert.AppDatabase;
import com.nornezo.lorvetix.layer.data.core.ScanService;
import app.data.entity.MindMap;
import app.data.entity.MindMapItem;
import app.dialog.SimpleMessageSheet;
import com.nornezo.lorvetix.ai.ui.AiMindMapHistoryActivity;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class MindMapTest {

    static void runUntil(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Answers the last input dialog. */
    static void answer(String text) {
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        DialogInputExtKt.getInputField(dialog).setText(text);
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
    }

    /** The titles shown on the tree's nodes, in tree order. */
    static List<String> shownNodes(AiMindMapActivity screen) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < screen.binding.treeView.getChildCount(); i++) {
            texts.add(((TextView) screen.binding.treeView.getChildAt(i).findViewById(R.id.am8)).getText().toString());
        }
        return texts;
    }

    /** Starts the app past the splash, so that the AI quota's gate can show its rewarded ad. */
    static AppRunner startApp() {
        AppRunner runner = new AppRunner();
        runner.start(500);
        android.app.Activity ad = runner.run(2500);
        if (ad instanceof StandInAdActivity) {
            Ads.closeAd(ad);
        }
        runner.run(13_000);
        return runner;
    }

    /** Watches the gate's rewarded ad to its end: the AI is asked. */
    static void watchAd(AppRunner runner) {
        android.app.Activity ad = runner.run(300);
        assertTrue(ad instanceof StandInAdActivity);
        Ads.closeAd(ad);
        runner.run(300);
    }

    /** TreeExporter (an object) keeps the DAOs of the first test's database; each test has its own. */
    static void freshStores() {
        AppDatabase db = ScanService.getInstance().database;
        TreeExporter.INSTANCE.setMainStore(db.mainStore);
        TreeExporter.INSTANCE.setAuxStore(db.auxStore);
    }

    /** Opens the editor as its Launcher does. */
    static AiMindMapActivity open(int id) throws Exception {
        ChatServiceTest.serverAndToken();
        freshStores();
        Intent intent = new Intent().putExtra(AiMindMapActivity.EXTRA_ID, id)
                .setClassName("com.nornezo.lorvetix", AiMindMapActivity.class.getName());
        return Robolectric.buildActivity(AiMindMapActivity.class, intent).setup().visible().get();
    }

    @Test
    public void aNewMapIsGeneratedFromItsTopicSavedAndOpenedAgain() throws Exception {
        Ads.freshProcess();
        AppRunner runner = startApp();
        AiMindMapActivity screen = open(AiMindMapActivity.PLACEHOLDER_ID);
        // the stand-in server hands a JSON text back as it is: the topic's child topics
        String topic = "[\"Fruit\",\"Vegetables\"]";
        answer(topic);
        watchAd(runner);
        runUntil(() -> screen.binding.treeView.getChildCount() == 3);
        assertEquals(List.of(topic, "Fruit", "Vegetables"), shownNodes(screen));
        View fruit = screen.binding.treeView.getChildAt(1);
        assertTrue(fruit.getLeft() > screen.binding.treeView.getChildAt(0).getRight());

        screen.binding.saveButton.performClick();
        answer("Food");
        runUntil(() -> screen.getMindMap() != null && screen.getMindMap().id > 0 && "Food".contentEquals(screen.binding.titleView.getText()));
        int id = screen.getMindMap().id;

        AiMindMapActivity again = open(id);
        runUntil(() -> again.binding.treeView.getChildCount() == 3);
        assertEquals("Food", again.binding.titleView.getText().toString());
        assertEquals(List.of(topic, "Fruit", "Vegetables"), shownNodes(again));
    }

    @Test
    public void anAnswerThatIsNoListShowsTheErrorSheet() throws Exception {
        Ads.freshProcess();
        AppRunner runner = startApp();
        AiMindMapActivity screen = open(AiMindMapActivity.PLACEHOLDER_ID);
        answer("Fruit");
        watchAd(runner);
        runUntil(() -> ShadowDialog.getLatestDialog() instanceof SimpleMessageSheet);

        SimpleMessageSheet sheet = (SimpleMessageSheet) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.at), sheet.binding.messageText.getText().toString());
        assertEquals(List.of("Fruit"), shownNodes(screen));
        sheet.binding.okButton.performClick();
        assertTrue(!sheet.isShowing());
    }

    @Test
    public void theHistoryOpensASavedMapAndDeletesIt() throws Exception {
        freshStores();
        int id = Single.fromCallable(() -> {
            MindMap map = new MindMap(0, "Trips", new java.sql.Date(0));
            map.id = (int) TreeExporter.INSTANCE.getMainStore().save(map);
            TreeExporter.INSTANCE.getAuxStore().save(new MindMapItem(0, map.id, "Rome", -1, null, new java.sql.Date(0)));
            return map.id;
        }).subscribeOn(Schedulers.io()).blockingGet();
        AiMindMapHistoryActivity history = Robolectric.buildActivity(AiMindMapHistoryActivity.class).setup().visible().get();
        runUntil(() -> history.binding.recyclerView.getChildCount() == 1);
        View row = history.binding.recyclerView.getChildAt(0);
        assertEquals("Trips", ((TextView) row.findViewById(R.id.ajf)).getText().toString());

        row.findViewById(R.id.uo).performClick();
        Intent started = shadowOf(history).getNextStartedActivity();
        assertEquals(AiMindMapActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(id, started.getIntExtra(AiMindMapActivity.EXTRA_ID, 0));

        row.findViewById(R.id.uh).performClick();
        runUntil(() -> history.mindMapAdapter.getRecords().isEmpty());
        assertTrue(Single.fromCallable(() -> TreeExporter.INSTANCE.getMainStore().get(id) == null
                && TreeExporter.INSTANCE.getAuxStore().getAll(id).isEmpty()).subscribeOn(Schedulers.io()).blockingGet());
    }

    @Test
    public void withoutFreeUsesAndNoRewardedAdTheAiIsNotAsked() throws Exception {
        Ads.freshProcess();
        StandInNetwork.failLoads = true;
        startApp();
        AiMindMapActivity screen = open(AiMindMapActivity.PLACEHOLDER_ID);
        answer("[\"Fruit\"]");
        runUntil(() -> ShadowDialog.getLatestDialog() instanceof SimpleMessageSheet);

        SimpleMessageSheet sheet = (SimpleMessageSheet) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.te), sheet.binding.messageText.getText().toString());
        assertEquals(List.of("[\"Fruit\"]"), shownNodes(screen));
    }
}
