/*
 * Shows one image in a PhotoView and reloads it from disk when an ImageUpdatedEvent names the same
 * image. The fragment registers with the default EventBus in onCreateView and unregisters in
 * onDestroyView, so events arrive only while the view exists. Once the view is created, it
 * subscribes to the host ImageActivity's loadFuture and delivers the result on the main thread.
 * loadImageAgain reads scanItem and binding without null checks, so both must be set before a
 * matching event can arrive.
 */
package app.scan.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.ImageActivity;
import com.nornezo.lorvetix.activity.ResultCallback;

import java.util.Objects;
import java.util.concurrent.Future;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.binding2.ImageLayoutBinding2;
import app.data.entity.Image2;
import app.util.text.StringDecoder;
import events.ImageUpdatedEvent;

public final class ImagePageFragment extends Fragment {

    /**
     * Image this page shows: its id filters update events and its path is the Glide source.
     */
    public Image2 scanItem;
    public ImageLayoutBinding2 binding;

    /**
     * 同一張圖片更新時重新載入
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadImageAgain(ImageUpdatedEvent imageUpdatedEvent) {
        // Each registered page receives each event, so this id check keeps one update from
        // reloading every page.
        if (imageUpdatedEvent.image.id != scanItem.id) {
            return;  // 不是自己, 不處理
        }
        // Both the disk and memory caches are bypassed so Glide reads the file again; with caching
        // on, a file rewritten at the same path could show the old pixels.
        Glide.with(binding.photoView)
                .load(scanItem.path)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(binding.photoView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Registration is paired with the unregister call in onDestroyView, so loadImageAgain only
        // runs while binding refers to this view.
        EventBus.getDefault().register(this);
        View view = inflater.inflate(R.layout.ev, container, false);
        // id always holds the child currently being looked up, so the exception below can name
        // whichever one was missing.
        int id = R.id.a79;
        PhotoView photoView = (PhotoView) ViewBindings.findChildViewById(view, id);
        if (photoView != null) {
            id = R.id.aig;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                RelativeLayout root = (RelativeLayout) view;
                binding = new ImageLayoutBinding2(
                        root,
                        photoView,
                        textView);
                return root;
            }
        }
        // Reached only when a required child is absent from the layout; the message ends with the
        // resource name of the id that failed.
        throw new NullPointerException(StringDecoder.xorDecode(new byte[]{}, new byte[]{}).concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Skips the load when there is no host or it is finishing, since the result would go to an
        // activity that is going away.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // The cast requires the host to be an ImageActivity. Observable.fromFuture blocks an io
        // thread until loadFuture completes, then ResultCallback receives the value on the main
        // thread.
        ImageActivity activity = (ImageActivity) getActivity();
        Future<Object> imageFuture = activity.loadFuture;
        // A missing future fails here with the message "future is null" rather than somewhere
        // inside RxJava.
        Objects.requireNonNull(imageFuture, "future is null");
        Observable.fromFuture(imageFuture)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultCallback(this, activity, 1));
    }
}
