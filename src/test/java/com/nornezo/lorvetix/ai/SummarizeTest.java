package com.nornezo.lorvetix.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.nornezo.lorvetix.AppRunner;
import com.nornezo.lorvetix.ads.Ads;
import com.nornezo.lorvetix.ai.ui.AiSummarizeActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.AiChatServer;

@RunWith(RobolectricTestRunner.class)
public class SummarizeTest {

    /**
     * As the tools tab starts it (ShareOrAiClickListener): a plain intent. On open it asks about the clipboard
     * (sdk.d0_2 kind 6), whose service MiscUtil.hasClipboard asks for by a hidden (empty) name: that throws, as written.
     */
    private static AiSummarizeActivity open() {
        Intent intent = new Intent().setClassName("com.nornezo.lorvetix", AiSummarizeActivity.class.getName());
        ActivityController<AiSummarizeActivity> screen = Robolectric.buildActivity(AiSummarizeActivity.class, intent);
        try {
            screen.setup();
        } catch (NullPointerException hiddenClipboardName) {
            assertEquals("hasClipboard", hiddenClipboardName.getStackTrace()[0].getMethodName());
        }
        return screen.get();
    }

    /** A text summarized from the summarize button, past the AI quota's rewarded ad: the AI's summary is shown. */
    @Test
    public void aTextIsSummarizedByTheAi() throws Exception {
        Ads.freshProcess();
        AppRunner runner = MindMapTest.startApp();
        ChatServiceTest.serverAndToken();
        AiSummarizeActivity screen = open();
        String text = "The meeting moved to Friday.";
        screen.binding.inputText.setText(text);
        screen.binding.actionButton.performClick();
        MindMapTest.watchAd(runner);
        MindMapTest.runUntil(() -> screen.binding.summaryLayout.getVisibility() == View.VISIBLE);

        assertEquals(AiChatServer.MARKER + text, screen.binding.summaryText.getText().toString().trim());
    }

    /** Nothing typed: the button asks nothing (no ad, no sheet, no summary). */
    @Test
    public void anEmptyTextAsksNothing() {
        AiSummarizeActivity screen = open();
        screen.binding.actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(View.GONE, screen.binding.summaryLayout.getVisibility());
    }
}
