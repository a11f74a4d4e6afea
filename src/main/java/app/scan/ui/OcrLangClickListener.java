/*
 * Click handler that opens SelectOcrLangActivity for a result, passing the language ids already
 * attached to the fragment's image record.
 */
package app.scan.ui;

import android.content.Intent;
import android.view.View;

import com.nornezo.lorvetix.activity.SelectOcrLangActivity;
import com.nornezo.lorvetix.layer.data.core.DocumentRepository;

import app.util.text.StringDecoder;

import java.util.ArrayList;

public final class OcrLangClickListener implements View.OnClickListener {
    public final OcrResultFragment fragment;

    public OcrLangClickListener(OcrResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        DocumentRepository dataGetInstance = DocumentRepository.getInstance();
        OcrResultFragment fragment2 = fragment;
        ArrayList<String> existLangIds = DocumentRepository.getLangIds(fragment2.imageRecord);
        Intent intent = new Intent(fragment2.getActivity(), SelectOcrLangActivity.class);
        // The id list is stored under a key produced by StringDecoder.xorDecode; the receiving
        // activity has to read that same key.
        intent.putStringArrayListExtra(StringDecoder.xorDecode(new byte[]{},
                new byte[]{}), existLangIds);
        // Request code 20000 is what lets the fragment's onActivityResult recognise the language
        // picker's answer.
        fragment2.startActivityForResult(intent, 20000);
    }
}
