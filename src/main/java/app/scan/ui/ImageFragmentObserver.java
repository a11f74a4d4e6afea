/*
 * Sets up an OcrResultFragment when c receives a value. It takes the document and image from the
 * hosting ImageActivity, builds the OCR key-value adapter and attaches layout managers. It then
 * wires each button in the title, result, text, tool and bottom panels to its click handler and
 * finally refreshes the OCR view. An error prints its stack trace and finishes the activity.
 */
package app.scan.ui;

import dramerex.oy1;

import com.applovin.impl.wd_2;
import com.nornezo.lorvetix.activity.ImageActivity;
import com.nornezo.lorvetix.activity.ViewClickHandler;
import com.nornezo.lorvetix.activity.ImagePickClickHandler;
import com.nornezo.lorvetix.activity.MultiActionClickListener;
import com.nornezo.lorvetix.activity.ActionClickListener4;
import com.nornezo.lorvetix.activity.MultiActionClickListener2;
import com.nornezo.lorvetix.adapter.MyLinearLayoutManager;
import app.ui.OcrKeyValueAdapter;
import app.filter.ActionClickListener;
import app.callbacks.KindedClickListener;
import scanner.ScannerClickListener;

public final class ImageFragmentObserver extends oy1 {
    public final OcrResultFragment fragment;
    public final ImageActivity activity;

    public ImageFragmentObserver(OcrResultFragment fragment, ImageActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final void c(Object o) {
        // Casting getActivity() requires the fragment to be hosted by an ImageActivity; the
        // received value o is not used.
        fragment.settings = ((ImageActivity) fragment.getActivity()).document;
        fragment.imageRecord = ((ImageActivity) fragment.getActivity()).image;
        // requireContext throws if the fragment is not attached, which sends control to onError
        // through the observer machinery only if the caller routes it there.
        fragment.keyValueAdapter = new OcrKeyValueAdapter(fragment.requireContext());
        // The result list gets 1 and the tool list 0 as the orientation argument, matching
        // LinearLayoutManager's vertical and horizontal values; false keeps items in normal order.
        fragment.binding.resultPanel.resultList.setLayoutManager(new MyLinearLayoutManager(fragment.getContext(), 1, false));
        fragment.binding.resultPanel.resultList.setAdapter(fragment.keyValueAdapter);
        // With focusable-in-touch-mode off, touching the OCR text field does not give it focus.
        fragment.binding.textPanel.textEdit.setFocusableInTouchMode(false);
        fragment.binding.toolPanel.toolList.setLayoutManager(new MyLinearLayoutManager(fragment.getActivity(), 0, false));
        fragment.binding.titleBar.closeButton.setOnClickListener(new DialogDismissClickListener(fragment));
        // Each handler receives the fragment plus an integer whose meaning is defined inside that
        // handler class, so the same number can mean different things in different classes.
        fragment.binding.resultPanel.pickImageButton.setOnClickListener(new ImagePickClickHandler(fragment, 1));
        fragment.binding.resultPanel.multiActionButton.setOnClickListener(new MultiActionClickListener(fragment, 2));
        fragment.binding.resultPanel.scanButton.setOnClickListener(new ScannerClickListener(fragment, 2));
        fragment.binding.resultPanel.optionButton.setOnClickListener(new KindedClickListener(fragment, 1));
        fragment.binding.textPanel.copyButton.setOnClickListener(new CopyClickListener2(fragment, 0));
        fragment.binding.textPanel.editButton.setOnClickListener(new com.google.android.material.datepicker.t(fragment, 1));
        fragment.binding.textPanel.actionButton.setOnClickListener(new ActionClickListener2(fragment, 0));
        fragment.binding.textPanel.viewButton.setOnClickListener(new ViewClickHandler(fragment, 1));
        fragment.binding.toolPanel.filterButton.setOnClickListener(new ActionClickListener(fragment, 1));
        fragment.binding.toolPanel.shareButton.setOnClickListener(new ShareOrAiClickListener(fragment, 0));
        fragment.binding.toolPanel.moreButton.setOnClickListener(new ActionClickListener4(fragment, 2));
        fragment.binding.bottomBar.actionButton.setOnClickListener(new wd_2(fragment, 1));
        fragment.binding.bottomBar.multiActionButton.setOnClickListener(new MultiActionClickListener2(fragment, 1));
        fragment.binding.bottomBar.dialogButton.setOnClickListener(new DialogActionClickListener(fragment, 0));
        // The ViewHolderRef gives the bottom bar's text content a way back to this fragment.
        fragment.binding.bottomBar.textContent.copyHandler = new ViewHolderRef(fragment);
        // All three language views open the OCR language picker
        OcrLangClickListener langClickListener = new OcrLangClickListener(fragment);
        fragment.binding.textPanel.langLayout.setOnClickListener(langClickListener);
        fragment.binding.textPanel.langText.setOnClickListener(langClickListener);
        fragment.binding.textPanel.langArrow.setOnClickListener(langClickListener);
        // refreshOcrView runs last, after settings, imageRecord and keyValueAdapter have been
        // assigned above.
        fragment.refreshOcrView();
    }

    /**
     * onComplete does nothing; all setup happens in c.
     */
    @Override
    public final void onComplete() {}

    @Override
    public final void onError(Throwable e) {
        e.printStackTrace();
        // Finishing the activity closes the screen rather than leaving it partly wired.
        activity.finish();
    }
}
