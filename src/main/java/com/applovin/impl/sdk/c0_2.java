package com.applovin.impl.sdk;

import android.content.Intent;

import com.nornezo.lorvetix.activity.pdf.edit.EditMosaicActivity;

import app.data.entity.MyFile;
import app.home.ActivityUtils;
import app.scan.ui.PdfMenuFragment;
import app.util.text.StringDecoder;
import function.ThrowingConsumer;

/** The PDF picked on the PDF tab's mosaic card (request 20007) opens in the mosaic editor. */
public final class c0_2 implements ThrowingConsumer {
    public final PdfMenuFragment fragment;

    public c0_2(PdfMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object file) {
        MyFile pdf = (MyFile) file;
        Intent intent = new Intent(fragment.getActivity(), EditMosaicActivity.class);
        intent.putExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), pdf.id);
        ActivityUtils.startActivityOnUi(fragment.getActivity(), intent, -1);
    }
}
