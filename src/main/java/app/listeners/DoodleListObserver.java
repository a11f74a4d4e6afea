/*
 * Receives lists from a reactive source and hands each one to the signs screen's adapter through
 * setItems. Completion and subscription are ignored and errors are only printed, so a failed load
 * leaves the adapter's current items in place.
 */
package app.listeners;

import com.nornezo.lorvetix.activity.pdf.create.CreatePdfSignsActivity;

import disposable.Disposable;

import java.util.List;

import rx.ValueObserver;

public final class DoodleListObserver implements ValueObserver {

    public final CreatePdfSignsActivity activity;

    public DoodleListObserver(CreatePdfSignsActivity createPdfSignsActivity) {
        this.activity = createPdfSignsActivity;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    public void onNext(Object value) {
        // The cast assumes every emitted value is a List; any other value throws
        // ClassCastException inside onNext.
        List data = (List) value;
        activity.adapter.setItems(data);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }
}
