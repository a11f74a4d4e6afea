package com.nornezo.lorvetix.ai;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.nornezo.lorvetix.ai.service.AiSummaryResult;

import java.util.concurrent.atomic.AtomicReference;

import ai.AiRequests;
import ai.SummaryRequest;
import app.peldalio.ChatGptService;
import kotlin.Unit;
import standin.AiChatServer;
import util.ExpandSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SummaryRequestTest {

    /** As the summarize screen starts it: highlights first, then the summary request with them. */
    @Test
    public void aSummaryAsksForHighlightsThenTheSummaryAndHandsBothOn() throws Exception {
        ChatServiceTest.serverAndToken();
        Context context = RuntimeEnvironment.getApplication();
        ChatGptService.INSTANCE.init(context);
        AtomicReference<String> shown = new AtomicReference<>();
        String text = "The meeting moved to Friday.";
        SummaryRequest request = new SummaryRequest(context, text, (AiSummaryResult result) -> {
            shown.set(result.getHighlight() + " | " + result.getSummary());
            return Unit.INSTANCE;
        });
        AiRequests.INSTANCE.startSummaryWithRetry(1, context, text,
                new ExpandSpec(task -> { shown.set("failed " + task); return Unit.INSTANCE; }, 1), request);
        String reply = AiChatServer.MARKER + text;
        assertEquals(reply + " | " + reply, ChatServiceTest.awaitReply(shown));
    }
}
