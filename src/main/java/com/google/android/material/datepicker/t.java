package com.google.android.material.datepicker;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.FlashModeCallback;
import com.nornezo.lorvetix.ai.ui.AiCounterActivity;
import com.nornezo.lorvetix.layer.data.core.BatchDeleter;
import com.nornezo.lorvetix.layer.data.core.DocumentRepository;

import java.util.Arrays;

import app.scan.ui.OcrResultFragment;
import app.scan.ui.OcrTextSaveCallback;
import app.scan.ui.ToolsFragment;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import toast.ToastUtil;

/**
 * Merged click lambda (target, kind). Kind 1: the OCR panel's text edit button: the text becomes editable, and the
 * next tap saves it (OcrTextSaveCallback, then FlashModeCallback ends the editing), as the key-values' edit does. Kind 2: the tools tab's card that opens the AI object counter; kind 3: the node style sheet's text colour. */
public final class t implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public t(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                OcrResultFragment fragment = (OcrResultFragment) target;
                if (fragment.useAltIcon) {
                    Observable.create(new BatchDeleter(DocumentRepository.getInstance(), Arrays.asList(fragment.imageRecord),
                                    new OcrTextSaveCallback(fragment)))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new FlashModeCallback(fragment));
                } else {
                    fragment.useAltIcon = true;
                    fragment.binding.textPanel.textEdit.setFocusableInTouchMode(true);
                    fragment.updateIcon(fragment.binding.textPanel.editButton);
                    ToastUtil.makeText(fragment.requireContext(), Toast.LENGTH_LONG, fragment.getString(R.string.h9)).show();
                }
                return;
            }
            case 2: {
                ToolsFragment fragment = (ToolsFragment) target;
                fragment.startActivity(new Intent(fragment.getActivity(), AiCounterActivity.class));
                return;
            }
            case 3: {
                // the node style sheet's text colour: a colour choice, as its other colours are chosen
                mindmap.ui.NodeStyleSheet sheet = (mindmap.ui.NodeStyleSheet) target;
                int color = sheet.styleOf().getInt(app.util.text.StringDecoder.xorDecode(new byte[]{}, new byte[]{}), -16777216);
                d4.c_2.a_2 colorDialog = new d4.c_2.a_2(sheet.getContext());
                colorDialog.b = sheet.getContext().getString(com.nornezo.lorvetix.R.string.yo);
                colorDialog.h = g4.a_2.SQAURE;
                colorDialog.f = h4.a_2.a(color);
                colorDialog.i = ui.card.CardBinder.emptyTags;
                colorDialog.e = new d4.b_2(new mindmap.ui.ColorPickedListener(sheet));
                colorDialog.a();
                return;
            }
            default:
        }
    }
}
