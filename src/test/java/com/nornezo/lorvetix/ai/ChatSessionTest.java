package com.nornezo.lorvetix.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.aallam.openai.api.chat.ChatMessage;
import com.aallam.openai.api.chat.TextContent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import app.chat.ChatSession;
import app.data.entity.AiItemStatus;
import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatSessionTest {

    /** The request carries the sent questions and finished answers, the welcome first and the new question last. */
    @Test
    public void aRequestLeavesOutQuestionsThatWereNotSent() throws Exception {
        List<String> texts = Executors.newSingleThreadExecutor().submit(() -> {
            ChatSession session = new ChatSession("s1");
            Pair<Integer, app.data.entity.ChatMessage> question = session.addResponse("question one");
            session.updateStream$lorvetix(question.getSecond(), question.getFirst());
            session.addMessage(AiItemStatus.DONE).getSecond().title = "answer one";
            session.addResponse("never sent");
            List<String> contents = new ArrayList<>();
            for (ChatMessage message : session.buildRequestMessages$lorvetix("question two")) {
                contents.add(((TextContent) message.getMessageContent()).getContent());
            }
            return contents;
        }).get();
        assertEquals("", texts.get(0));
        assertTrue(texts.contains("question one"));
        assertFalse(texts.contains("never sent"));
        assertEquals("question two", texts.get(texts.size() - 1));
    }
}
