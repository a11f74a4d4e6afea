/*
 * Consumer that takes an emitted MyFile and passes the mode it was built with straight to loadPage
 * as the second argument, after a fixed 0.0F.
 */
package com.nornezo.lorvetix.activity;

import android.text.Html;

import app.util.text.StringDecoder;
import app.data.entity.MyFile;

/**
 * Stores the MyFile in ReadPdfActivity, puts its title into the toolbar
 * and then loads a page.
 */
public final class ReadPdfTitleConsumer implements function.ThrowingConsumer {

    public final ReadPdfActivity activity;
    public final int mode;

    public ReadPdfTitleConsumer(ReadPdfActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void accept(Object o) throws Throwable {
        MyFile myfile = (MyFile) o;
        ReadPdfActivity rp = this.activity;
        // The file must be stored first, because the next line reads the title back from
        // rp.myFile.
        rp.myFile = myfile;
        // Html.fromHtml parses the combined string as HTML, so markup characters in a title are
        // interpreted rather than shown literally.
        rp.binding.toolbar.setTitle(Html.fromHtml(StringDecoder.xorDecode(
                new byte[]{},
                new byte[]{})
                + rp.myFile.title
                + StringDecoder.xorDecode(
                new byte[]{},
                new byte[]{})));
        rp.loadPage(0.0F, mode);
    }
}
