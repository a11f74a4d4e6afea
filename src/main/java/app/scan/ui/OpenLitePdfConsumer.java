/*
 * Opens EditPagesActivity from a PDF menu: on each emitted value accept() puts the first element
 * of the stored list into the intent as a Serializable extra and starts the activity.
 */
package app.scan.ui;

import android.content.Intent;

import app.util.text.StringDecoder;
import app.data.entity.MyFile;
import function.ThrowingConsumer;

import com.nornezo.lorvetix.activity.pdf.edit.EditPagesActivity;

import java.io.Serializable;
import java.util.ArrayList;

public final class OpenLitePdfConsumer implements ThrowingConsumer {
    public final PdfMenuFragment fragment;
    public final ArrayList files;

    public OpenLitePdfConsumer(PdfMenuFragment fragment, ArrayList files) {
        this.fragment = fragment;
        this.files = files;
    }

    @Override public void accept(Object o) {
        // Any emitted value that is not a MyFile makes the cast throw before the activity starts.
        MyFile pdf = (MyFile)o;
        Intent intent = new Intent(fragment.getActivity(), EditPagesActivity.class);
        intent.putExtra(StringDecoder.xorDecode(new byte[]{},new byte[]{}), (Serializable)files.get(0));
        // getActivity() must be non-null here, so this has to run while the fragment is attached.
        fragment.getActivity().startActivity(intent);
    }
}
