package com.nornezo.lorvetix.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.google.gson.JsonParser;
import com.nornezo.lorvetix.activity.OcrResultObserver;
import com.nornezo.lorvetix.activity.ScanActivity;
import com.nornezo.lorvetix.layer.data.core.DocumentRepository;
import com.nornezo.lorvetix.lib.ocr.EOcrInfoType;
import com.nornezo.lib.net.EOcrResultType;
import com.nornezo.lib.net.GoogleOcrResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.data.entity.Document2;
import app.data.entity.Image2;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import standin.OcrServer;

/** Text recognition of a scan's page: ScanActivity, the OCR request and the stand-in OCR server. */
@RunWith(RobolectricTestRunner.class)
public class OcrTest {
    private Image2 page;

    @Before
    public void setUp() throws Exception {
        OcrServer.start(RuntimeEnvironment.getApplication());
        String photo = ScanScreens.photo(RuntimeEnvironment.getApplication().getCacheDir(), "page.jpg", Color.WHITE, 60, 40).getPath();
        DocumentRepository repository = DocumentRepository.getInstance();
        Document2 doc = repository.importImages(-1, "Scan", Collections.singletonList(photo), DocumentRepository.ImportMode.DEFAULT).blockingGet();
        page = repository.listImages(doc.id).blockingGet().get(0);
    }

    private Image2 stored() {
        return Single.fromCallable(() -> DocumentRepository.getInstance().database.imageDao.findById(page.id))
                .subscribeOn(Schedulers.io()).blockingGet();
    }

    /** Opens the screen for the page (its id under the empty key) and waits for the server's answer. */
    private ScanActivity openAndWaitForAnswer() {
        int before = OcrServer.requests.get();
        ScanActivity screen = ScanScreens.open(ScanActivity.class, new Intent().putExtra("", page.id));
        // the progress HUD is a dialog too: wait for the answer's dialog
        ScanScreens.runUntil(() -> ScanScreens.latestDialog() instanceof MaterialDialog && ScanScreens.latestDialog().isShowing());
        assertEquals(page.path, screen.imagePath);
        assertEquals(before + 1, OcrServer.requests.get());
        return screen;
    }

    @Test
    public void theServerRefusingTheRequestShowsTheErrorAndLeavesThePage() {
        ScanActivity screen = openAndWaitForAnswer();

        // the request's fields share one hidden name, so the image is overwritten and the server refuses it
        assertNull(stored().ocrResultType);
        DialogActionExtKt.getActionButton((MaterialDialog) ScanScreens.latestDialog(), WhichButton.POSITIVE).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anAnswerIsKeptOnThePageAndClosesTheScreen() {
        ScanActivity screen = openAndWaitForAnswer();
        ScanScreens.latestDialog().dismiss();

        // an answer the app's parser reads (its field names are hidden: empty): one page of text, no blocks
        GoogleOcrResult answer = new GoogleOcrResult("GeneralBasicOCR", "eng", EOcrResultType.GOOGLE_CLOUD_TEXT,
                JsonParser.parseString("{\"\":[{\"\":[]}]}"), 60, 40, 60, 40);
        new OcrResultObserver(screen).onNext(answer);
        ScanScreens.runUntil(screen::isFinishing);

        Image2 saved = stored();
        assertTrue(screen.isFinishing());
        assertEquals(Integer.valueOf(EOcrResultType.GOOGLE_CLOUD_TEXT.getValue()), saved.ocrResultType);
        assertEquals(Integer.valueOf(EOcrInfoType.OCR_GOOGLE_CLOUD_TEXT.getValue()), saved.ocrInfoType);
        assertEquals("{\"sections\":[{\"paragraphs\":[]}]}", saved.ocrResult);
    }
}
