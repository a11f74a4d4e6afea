package com.nornezo.lorvetix.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.nornezo.lorvetix.ai.service.ContentDim;
import com.nornezo.lorvetix.layer.data.KV;

import java.util.List;
import java.util.concurrent.Executors;

import ai.ContentDims;
import ai.HistoryRecorder;
import app.data.entity.NoteBookItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WritingCheckSettingsTest {

    /** Saved dimensions: the built-in ones take their names from the app again and keep their on/off; added ones stay. */
    @Test
    public void savedDimensionsKeepTheirUseAndTheUsersOwn() {
        Context context = RuntimeEnvironment.getApplication();
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < 9; i++) {
            json.append("{\"id\":").append(i).append(",\"nameText\":\"old\",\"used\":").append(i != 2).append("},");
        }
        json.append("{\"id\":9,\"nameText\":\"Tone\",\"used\":true}]");
        KV.putString("", json.toString());
        ContentDims.INSTANCE.getDimsCache().clear();

        List<ContentDim> dims = ContentDims.INSTANCE.getAllDims(context);
        assertEquals(10, dims.size());
        assertEquals(context.getString(com.nornezo.lorvetix.R.string.dim_complete), dims.get(2).getNameText());
        assertFalse(dims.get(2).getUsed());
        assertNull(dims.get(9).getNameRes());
        assertEquals(9, ContentDims.INSTANCE.getUsedDims(context).size());
        assertTrue(ContentDims.INSTANCE.hasDimNamed("Tone"));
    }

    /** A text saved to the notebook right after the same text is not saved twice. */
    @Test
    public void theNotebookSkipsARepeatOfItsLatestText() throws Exception {
        // the save jobs run it off the main thread
        List<NoteBookItem> saved = Executors.newSingleThreadExecutor().submit(() -> {
            HistoryRecorder.INSTANCE.recordEntry("first draft");
            HistoryRecorder.INSTANCE.recordEntry("first draft");
            HistoryRecorder.INSTANCE.recordEntry("second draft");
            return HistoryRecorder.INSTANCE.getDataStore().historyDao.getAll();
        }).get();
        assertEquals(2, saved.size());
        assertEquals("second draft", saved.get(0).title);
    }
}
