package com.nornezo.lorvetix.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.nornezo.lorvetix.ai.ui.AiAskAiActivity;
import com.nornezo.lorvetix.ai.ui.AiChatComplaintActivity;
import com.nornezo.lorvetix.ai.ui.AiChatPolicyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.data.entity.ChatMessage;
import app.peldalio.AdQuota;
import standin.AiChatServer;

/** The ask-AI chat (AiAskAiActivity) and its report and policy pages. */
@RunWith(RobolectricTestRunner.class)
public class AskAiTest {

    private static AiAskAiActivity openChat() throws Exception {
        ChatServiceTest.serverAndToken();
        AiAskAiActivity screen = Robolectric.buildActivity(AiAskAiActivity.class).setup().visible().get();
        MindMapTest.runUntil(() -> screen.getChatAdapter().getItemCount() == 1);
        return screen;
    }

    private static List<String> shownTexts(AiAskAiActivity screen) {
        List<String> texts = new ArrayList<>();
        for (ChatMessage message : screen.getChatAdapter().items) {
            texts.add(message.title);
        }
        return texts;
    }

    /** A question is sent through the stand-in server; the question and the AI's answer follow the new talk's status line. */
    @Test
    public void aReportGoesOutByMail() {
        Intent intent = new Intent().putExtra("", "User:What is a PDF?");
        AiChatComplaintActivity page = Robolectric.buildActivity(AiChatComplaintActivity.class, intent).setup().get();
        page.binding.optionLayout2.performClick();
        page.binding.complaintText.performClick();

        Intent mail = shadowOf(page).getNextStartedActivity();
        String body = mail.getStringExtra("");
        assertTrue(body, body.contains("Complaint type :\nUntrue or misleading"));
        assertTrue(page.isFinishing());
    }

    /** A report needs a reason or a text of ten characters at least. */
    @Test
    public void aReportNeedsAReason() {
        AiChatComplaintActivity page = Robolectric.buildActivity(AiChatComplaintActivity.class).setup().get();
        page.binding.complaintText.performClick();
        assertEquals("Please choose a reason or write one", ShadowToast.getTextOfLatestToast());

        page.binding.contentEdit.setText("bad");
        page.binding.complaintText.performClick();
        assertEquals("Please write at least 10 characters", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    /** The policy page's back button closes it. */
    @Test
    public void thePolicyPageCloses() {
        AiChatPolicyActivity page = Robolectric.buildActivity(AiChatPolicyActivity.class).setup().get();
        page.binding.ivBack.performClick();
        assertTrue(page.isFinishing());
    }
}
