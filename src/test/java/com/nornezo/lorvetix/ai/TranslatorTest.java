package com.nornezo.lorvetix.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.android.libraries.ads.mobile.sdk.StandInAdActivity;
import com.nornezo.lorvetix.AppRunner;
import com.nornezo.lorvetix.ads.Ads;
import com.nornezo.lorvetix.ai.ui.AiTranslatorActivity;
import com.nornezo.lorvetix.layer.data.KV;

import java.time.Duration;

import app.peldalio.AdQuota;
import standin.AiChatServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The AI translator, opened as the tools tab opens it. */
@RunWith(RobolectricTestRunner.class)
public class TranslatorTest {

    @Before
    public void serverAndToken() throws Exception {
        Ads.freshProcess();
        ChatServiceTest.serverAndToken();
    }

    static AiTranslatorActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AiTranslatorActivity.class);
        return Robolectric.buildActivity(AiTranslatorActivity.class, intent).setup().get();
    }

    static String awaitText(android.widget.TextView view) throws InterruptedException {
        for (int i = 0; i < 200 && view.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        return view.getText().toString();
    }

    @Test
    public void translateShowsTheServersReplyAndUsesOneOfTheDaysQuota() throws Exception {
        AiTranslatorActivity screen = open();
        int before = AdQuota.INSTANCE.getCount("");
        screen.binding.sourceText.setText("Bonjour tout le monde");
        screen.binding.button.performClick();
        assertEquals(AiChatServer.MARKER + "Bonjour tout le monde", awaitText(screen.binding.targetText));
        assertEquals(before - 1, AdQuota.INSTANCE.getCount(""));
    }

    @Test
    public void withTheQuotaUsedUpTheRewardedAdComesFirst() throws Exception {
        AppRunner runner = new AppRunner();
        runner.start(500);
        Activity ad = runner.run(2500);
        if (ad instanceof StandInAdActivity) {
            Ads.closeAd(ad);
        }
        runner.run(13_000);
        AdQuota.INSTANCE.setCount("", 0);
        AiTranslatorActivity screen = open();
        screen.binding.sourceText.setText("Guten Tag");
        screen.binding.button.performClick();
        Activity rewarded = runner.run(200);
        assertTrue(rewarded instanceof StandInAdActivity);
        assertEquals("", screen.binding.targetText.getText().toString());
        Ads.closeAd(rewarded);
        runner.run(200);
        assertEquals(AiChatServer.MARKER + "Guten Tag", awaitText(screen.binding.targetText));
    }
}
