package com.nornezo.lorvetix.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.nornezo.lorvetix.AppRunner;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.ads.Ads;
import com.nornezo.lorvetix.ai.ui.AiGrammarActivity;
import com.nornezo.lorvetix.ai.ui.AiWriteContentDimActivity;
import com.nornezo.lorvetix.ai.service.AiGrammarResult;
import com.nornezo.lorvetix.ai.service.ContentResult;
import com.nornezo.lorvetix.ai.service.GrammarError;
import com.nornezo.lorvetix.layer.data.KV;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import ai.ContentDims;
import ai.ui.DocumentPreviewFragment;
import app.ai.handlers.GrammarResultHandler;
import app.dialog.SimpleMessageSheet;

@RunWith(RobolectricTestRunner.class)
public class AiWriteTest {

    private static <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        intent.setClassName("com.nornezo.lorvetix", type.getName());
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    /** The writing check's dimensions: the built-in ones are listed, one added by name is listed and kept. */
    @Test
    public void aDimensionIsAddedAndKept() {
        ContentDims.INSTANCE.getDimsCache().clear();
        AiWriteContentDimActivity screen = open(AiWriteContentDimActivity.class, new Intent());
        assertEquals(9, screen.adapter.getItemCount());

        screen.binding.textView.performClick();
        MindMapTest.answer("Tone");

        assertEquals(10, screen.adapter.getItemCount());
        assertTrue(KV.getString("", "").contains("\"nameText\":\"Tone\""));

        // the first added one, right after the built-in ones, is renamed
        screen.binding.recyclerView.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        screen.binding.recyclerView.findViewHolderForAdapterPosition(9).itemView.findViewById(R.id.wd).performClick();
        MindMapTest.answer("Mood");
        assertTrue(KV.getString("", "").contains("\"nameText\":\"Mood\""));
    }

    /** A mistake that the AI quotes in another case than its sentence has is still listed, with the sentence unmarked. */
    @Test
    public void aMistakeNotQuotedVerbatimIsListed() {
        AiGrammarActivity screen = open(AiGrammarActivity.class, new Intent().putExtra("", AiGrammarActivity.PLACEHOLDER_ID));
        GrammarError error = new GrammarError(0, 5, "Their is a cat.", "their", Collections.singletonList("There"), "Wrong word");
        new GrammarResultHandler(screen, "Their is a cat.", done -> Unit.INSTANCE)
                .invoke(new AiGrammarResult(new ContentResult(new ArrayList<>(), ""), new ArrayList<>(Collections.singletonList(error))));
        shadowOf(Looper.getMainLooper()).idle();

        DocumentPreviewFragment preview = (DocumentPreviewFragment) screen.pagerAdapter.getFragment(1);
        View row = preview.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Their is a cat.", ((TextView) row.findViewById(R.id.ahl)).getText().toString());
    }

    /** A text read after the screen was made anew (turned) while the OCR input was open doesn't crash it. */
    @Test
    public void aTextReadAfterTheScreenWasTurnedDoesNotCrashIt() {
        Intent intent = new Intent().putExtra("", AiGrammarActivity.PLACEHOLDER_ID).setClassName("com.nornezo.lorvetix", AiGrammarActivity.class.getName());
        ActivityController<AiGrammarActivity> controller = Robolectric.buildActivity(AiGrammarActivity.class, intent).setup().visible();
        controller.get().binding.ocrButton.performClick();
        int request = shadowOf(controller.get()).getNextStartedActivityForResult().requestCode;
        controller.recreate();
        shadowOf(controller.get()).callOnActivityResult(request, Activity.RESULT_OK, new Intent().putExtra("", "Hello"));
        assertFalse(controller.get().isFinishing());
    }

    /** The AI's answer to a writing check is read under hidden (empty) keys, so no answer parses: asked twice, it fails. */
    @Test
    public void aCheckWhoseAnswerDoesNotParseEndsInTheErrorSheet() throws Exception {
        Ads.freshProcess();
        AppRunner runner = MindMapTest.startApp();
        ContentDims.INSTANCE.getDimsCache().clear();
        ContentDims.INSTANCE.getAllDims(RuntimeEnvironment.getApplication());
        ChatServiceTest.serverAndToken();
        // as its Launcher starts it (the empty-keyed id: the placeholder, no notebook text to load)
        AiGrammarActivity screen = open(AiGrammarActivity.class, new Intent().putExtra("", AiGrammarActivity.PLACEHOLDER_ID));
        screen.binding.inputText.setText("Their is a cat.");
        screen.binding.actionButton.performClick();
        MindMapTest.watchAd(runner);
        MindMapTest.runUntil(() -> ShadowDialog.getLatestDialog() instanceof SimpleMessageSheet);

        SimpleMessageSheet sheet = (SimpleMessageSheet) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.at), sheet.binding.messageText.getText().toString());
    }
}
