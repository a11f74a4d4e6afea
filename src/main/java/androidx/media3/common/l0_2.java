package androidx.media3.common;

import com.nornezo.lorvetix.layer.data.core.DocumentRepository;

import app.data.entity.Image2;

/** A page's rename (ImageUpdateListener): the page takes the typed title before it is saved. */
public final class l0_2 implements DocumentRepository.Callback<Image2> {
    public final String title;

    public l0_2(String title) {
        this.title = title;
    }

    @Override
    public void onResult(Image2 page) {
        page.title = title;
    }
}
