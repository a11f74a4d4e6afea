package com.nornezo.lorvetix.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.nornezo.lorvetix.AppRunner;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.ads.Ads;
import com.nornezo.lorvetix.ai.ui.AiMindMapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import ai.TreeExporter;
import app.data.entity.MindMapItem;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import mindmap.ui.NodeMenuSheet;
import mindmap.ui.NodeStyleSheet;

/** The node menu and the node style sheet, opened from a node of the mind map as its users reach them. */
@RunWith(RobolectricTestRunner.class)
public class NodeMenuTest {

    static NodeMenuSheet menuOf(AiMindMapActivity screen, int index) {
        screen.binding.treeView.getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (NodeMenuSheet) ShadowDialog.getLatestDialog();
    }

    static AiMindMapActivity mapOf(String topic) throws Exception {
        Ads.freshProcess();
        AppRunner runner = MindMapTest.startApp();
        AiMindMapActivity screen = MindMapTest.open(AiMindMapActivity.PLACEHOLDER_ID);
        MindMapTest.answer(topic);
        MindMapTest.watchAd(runner);
        return screen;
    }

    @Test
    public void aNodeIsDeletedAddedToAndStyledFromItsMenu() throws Exception {
        String topic = "[\"Fruit\",\"Vegetables\"]";
        AiMindMapActivity screen = mapOf(topic);
        MindMapTest.runUntil(() -> screen.binding.treeView.getChildCount() == 3);

        NodeMenuSheet menu = menuOf(screen, 1);
        assertEquals("Fruit", ((TextView) menu.binding.cardFrame.rootView.findViewById(R.id.am8)).getText().toString());
        menu.binding.contentCopy.performClick();
        assertFalse(menu.isShowing());
        assertEquals(List.of(topic, "Vegetables"), MindMapTest.shownNodes(screen));
        assertEquals("Fruit", screen.getRemovedNodes().get(0).getValue().title);

        menuOf(screen, 1).binding.contentEdite.performClick();
        MindMapTest.answer("Carrots");
        shadowOf(Looper.getMainLooper()).idle();
        menuOf(screen, 1).binding.contentBinding.performClick();
        MindMapTest.answer("Greens");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(topic, "Greens", "Carrots"), MindMapTest.shownNodes(screen));

        menuOf(screen, 2).binding.ivCardConditionBackground.performClick();
        NodeStyleSheet style = (NodeStyleSheet) ShadowDialog.getLatestDialog();
        style.binding.bubbleColorView.performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        picker.getWindow().getDecorView().findViewWithTag("#4CAF50").performClick();
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CardView preview = style.binding.preview.rootView.findViewById(R.id.j2);
        assertEquals(Color.parseColor("#4CAF50"), preview.getCardBackgroundColor().getDefaultColor());

        style.binding.actionText.performClick();
        MindMapItem carrots = screen.getTreeModel().getRootNode().getChildren().get(0).getChildren().get(0).getValue();
        assertEquals(Color.parseColor("#4CAF50"), carrots.getStyleInt(0, ""));
        CardView card = screen.binding.treeView.getChildAt(2).findViewById(R.id.j2);
        assertEquals(Color.parseColor("#4CAF50"), card.getCardBackgroundColor().getDefaultColor());
    }

    @Test
    public void saveFromTheMenuWritesTheTreeAgainWithoutTheDeletedNodes() throws Exception {
        AiMindMapActivity screen = mapOf("[\"Rome\",\"Paris\"]");
        MindMapTest.runUntil(() -> screen.binding.treeView.getChildCount() == 3);
        screen.binding.saveButton.performClick();
        MindMapTest.answer("Trips");
        MindMapTest.runUntil(() -> screen.getMindMap() != null && screen.getMindMap().id > 0);
        int id = screen.getMindMap().id;

        menuOf(screen, 1).binding.contentCopy.performClick();
        menuOf(screen, 1).binding.contentDeleate.performClick();
        List<String> stored = new ArrayList<>();
        MindMapTest.runUntil(() -> {
            stored.clear();
            for (MindMapItem item : Single.fromCallable(() -> TreeExporter.INSTANCE.getAuxStore().getAll(id))
                    .subscribeOn(Schedulers.io()).blockingGet()) {
                stored.add(item.title);
            }
            return stored.size() == 2;
        });
        assertEquals(List.of("[\"Rome\",\"Paris\"]", "Paris"), stored);
        assertTrue(screen.getRemovedNodes().isEmpty());
    }
}
