package com.nornezo.lorvetix.ai;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

import com.nornezo.lorvetix.AppRunner;
import com.nornezo.lorvetix.ads.Ads;
import com.nornezo.lorvetix.ai.ui.AiCounterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CounterTest {

    @Test
    public void aPhotoAndAKindAreCountedByTheAi() throws Exception {
        Ads.freshProcess();
        AppRunner runner = MindMapTest.startApp();
        ChatServiceTest.serverAndToken();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "apples.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent intent = new Intent().putExtra(AiCounterActivity.EXTRA_PATH, photo.getPath())
                .setClassName("com.nornezo.lorvetix", AiCounterActivity.class.getName());
        AiCounterActivity screen = Robolectric.buildActivity(AiCounterActivity.class, intent).setup().visible().get();
        MindMapTest.runUntil(() -> screen.binding.imageView.getDrawable() instanceof BitmapDrawable);

        // the stand-in server hands a JSON text back as it is: the kind's name is the AI's answer
        screen.binding.kindInput.setText("[{\"name\":\"apple\",\"count\":2}]");
        screen.binding.addButton.performClick();
        screen.binding.countButton.performClick();
        MindMapTest.watchAd(runner);
        MindMapTest.runUntil(() -> screen.binding.resultLayout.getChildCount() == 1);

        assertEquals("apple: 2", ((TextView) screen.binding.resultLayout.getChildAt(0)).getText().toString());
    }
}
