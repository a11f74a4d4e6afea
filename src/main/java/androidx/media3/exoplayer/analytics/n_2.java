package androidx.media3.exoplayer.analytics;

import android.content.Intent;

import com.nornezo.lorvetix.activity.ReadPdfActivity;

import java.util.ArrayList;

import app.data.entity.MyFile;
import app.home.ActivityUtils;
import app.scan.ui.HomeFragment;
import app.util.text.StringDecoder;
import function.ThrowingConsumer;

/** The PDF picked on the home tab (request 20004) opens in the reader. */
public final class n_2 implements ThrowingConsumer {
    public final HomeFragment fragment;
    public final ArrayList ids;

    public n_2(HomeFragment fragment, ArrayList ids) {
        this.fragment = fragment;
        this.ids = ids;
    }

    @Override
    public void accept(Object file) {
        MyFile pdf = (MyFile) file;
        Intent intent = new Intent(fragment.getActivity(), ReadPdfActivity.class);
        intent.putExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), pdf.id);
        ActivityUtils.startActivityOnUi(fragment.getActivity(), intent, -1);
    }
}
