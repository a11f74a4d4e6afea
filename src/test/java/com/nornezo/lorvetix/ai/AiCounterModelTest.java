package com.nornezo.lorvetix.ai;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.nornezo.lorvetix.ai.service.AiCounterItem;
import com.nornezo.lorvetix.ai.service.AiCounterItems;
import com.nornezo.lorvetix.ai.service.AiCounterResultItem;

import java.util.concurrent.atomic.AtomicReference;

import app.peldalio.ChatGptService;
import com.nornezo.lib.util.MiscUtil;
import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AiCounterModelTest {

    /** The photo and the selected kinds go to the AI; its list of counts comes back (the stand-in echoes a JSON text). */
    @Test
    public void theSelectedKindsAreCountedOnAPhoto() throws Exception {
        ChatServiceTest.serverAndToken();
        Context context = RuntimeEnvironment.getApplication();
        ChatGptService.INSTANCE.init(context);
        AiCounterItems.items.clear();
        AiCounterItems.items.add(new AiCounterItem("[{\"name\":\"cat\",\"count\":2}]", true));
        AiCounterItems.items.add(new AiCounterItem("dog", false));
        AtomicReference<String> shown = new AtomicReference<>();
        AiCounterItems.count(context, Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888), result -> {
            AiCounterResultItem item = result.getItems().get(0);
            shown.set(item.getName() + "=" + item.getCount());
            return Unit.INSTANCE;
        }, aborted -> {
            shown.set("aborted");
            return Unit.INSTANCE;
        });
        assertEquals("cat=2", ChatServiceTest.awaitReply(shown));
    }

    /** The photo goes to the AI scaled to the base size's area (512 x 512), its sides in proportion. */
    @Test
    public void thePhotoIsSentAtTheBaseSize() {
        byte[] jpeg = Base64.decode(MiscUtil.imageToBase64(Bitmap.createBitmap(2048, 512, Bitmap.Config.ARGB_8888)), Base64.DEFAULT);
        Bitmap sent = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(1024, sent.getWidth());
        assertEquals(256, sent.getHeight());
    }
}
