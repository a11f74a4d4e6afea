package com.nornezo.lorvetix.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.nornezo.lorvetix.layer.data.KV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void settingsAreKeptAcrossARestartOfTheApp() {
        KV.putString("lang", "de");
        KV.putInt("page_size", 3);
        KV.putBoolean("ocr", true);
        KV.remove("ocr");

        // the app starts again: the Application opens the store anew from its file
        RuntimeEnvironment.getApplication().onCreate();

        assertEquals("de", KV.getString("lang", null));
        assertEquals(3, KV.getInt("page_size", 0));
        assertFalse(KV.has("ocr"));
        assertTrue(KV.getBoolean("ocr", true));
    }
}
