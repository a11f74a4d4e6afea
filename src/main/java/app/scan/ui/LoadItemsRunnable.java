/*
 * Applies a DisableItemAction to the given items through DocumentRepository. The result is handed
 * to a WatermarkLauncher, built with the activity and an AdapterRefreshRunnable for the stored
 * position.
 */
package app.scan.ui;

import androidx.fragment.app.FragmentActivity;

import com.nornezo.lorvetix.layer.data.core.DocumentRepository;

import app.home.DisableItemAction;
import app.home.WatermarkLauncher;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;

import java.util.ArrayList;

public final class LoadItemsRunnable implements Runnable {
    public final MainFragment fragment;
    public final ArrayList items;
    public final int position;

    public LoadItemsRunnable(MainFragment fragment, ArrayList items, int position) {
        this.fragment = fragment;
        this.items = items;
        this.position = position;
    }

    @Override
    public final void run() {
        MainFragment fragment = this.fragment;
        FragmentActivity activity = fragment.getActivity();
        // The refresh runnable captures the position now, so it targets the row chosen when this
        // runnable was created.
        AdapterRefreshRunnable listener = new AdapterRefreshRunnable(fragment, position);
        DocumentRepository repository = DocumentRepository.getInstance();
        DisableItemAction mapper = new DisableItemAction();
        // observeOn delivers success to WatermarkLauncher on the main thread;
        // Functions.ON_ERROR_MISSING as the error consumer sends failures to RxJava's global error
        // handler instead.
        repository.applyToItems(items, mapper).observeOn(AndroidSchedulers.mainThread()).subscribe(new ConsumerSingleObserver(new WatermarkLauncher(activity, listener, 0), Functions.ON_ERROR_MISSING));
    }
}
