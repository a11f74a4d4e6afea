package com.nornezo.lorvetix.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.aallam.openai.api.chat.ChatMessage;

import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import app.peldalio.ChatGptService;
import com.nornezo.lorvetix.layer.data.KV;
import kotlin.Unit;
import standin.AiChatServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChatServiceTest {

    static String awaitReply(AtomicReference<String> reply) throws InterruptedException {
        for (int i = 0; i < 200 && reply.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        return reply.get();
    }

    /** The stand-in server, and a client token as one saved earlier (its alphabet is a hidden string, empty here). */
    static void serverAndToken() throws Exception {
        AiChatServer.start();
        KV.putString("", "token");
    }

    @Test
    public void aQueuedRequestComesBackWithTheServersAnswer() throws Exception {
        serverAndToken();
        ChatGptService.INSTANCE.init(RuntimeEnvironment.getApplication());
        AtomicReference<String> reply = new AtomicReference<>();
        ChatMessage message = ChatGptService.INSTANCE.buildTextMessage$lorvetix("user", "Hello there");
        ChatGptService.INSTANCE.sendInBackground$lorvetix("t1", "m", Collections.singletonList(message),
                (tag, text, more) -> { reply.set(tag + ":" + text); return Unit.INSTANCE; },
                (tag, error) -> { reply.set("error " + error); return Unit.INSTANCE; });
        assertEquals("t1:" + AiChatServer.MARKER + "Hello there", awaitReply(reply));
    }
}
