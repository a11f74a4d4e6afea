/*
 * Shows a list of images inside ImageActivity. onCreateView inflates the layout and builds a
 * RecyclerRelativeBinding from its button and recycler view. It throws if either view is missing.
 * onActivityCreated then waits on the host's loadFuture off the main thread and passes its value
 * to an ImageDataObserver on the main thread.
 */
package app.scan.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui.TimelineAdapter;
import app.binding2.RecyclerRelativeBinding;
import app.util.text.StringDecoder;
import app.data.entity.Document2;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.ImageActivity;

import java.util.Objects;
import java.util.concurrent.Future;

public final class ImageListFragment extends Fragment {
    public TimelineAdapter activityRef;
    public int position;
    public Document2 pdfItem;
    public RecyclerRelativeBinding binding;

    @Override public View onCreateView(LayoutInflater i, ViewGroup c, Bundle s) {
        View v = i.inflate(R.layout.ex, c, false);
        // id always names the view being looked up at that moment, so the exception below reports
        // the one that is missing.
        int id = R.id.f1;
        Button btn = ViewBindings.findChildViewById(v, R.id.f1);
        // The button is only checked for presence; the binding keeps just the root and the
        // recycler view.
        if (btn != null) {
            id = R.id.a9x;
            RecyclerView recyclerView = ViewBindings.findChildViewById(v, R.id.a9x);
            if (recyclerView != null) {
                RelativeLayout root = (RelativeLayout) v;
                binding = new RecyclerRelativeBinding(root, recyclerView);
                return root;
            }
        }
        // The message ends with the missing view's resource name; for example, if the recycler
        // view is absent, id is R.id.a9x at this point.
        throw new NullPointerException(StringDecoder.xorDecode(new byte[]{},new byte[]{}).concat(v.getResources().getResourceName(id)));
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Nothing is loaded once the host is gone or finishing, so no result is delivered to a
        // dying screen.
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (getActivity() != null && !getActivity().isFinishing()) {
            // The cast requires the host to be an ImageActivity.
            ImageActivity activity = (ImageActivity)getActivity();
            Future<Object> imagesStream = activity.loadFuture;
            // loadFuture must be set before this fragment's activity is created, otherwise this
            // throws with "future is null".
            Objects.requireNonNull(imagesStream, "future is null");
            // fromFuture blocks on the future's get() on an io thread, then emits one value and
            // completes; a failed future reaches the observer as an error.
            Observable.fromFuture(imagesStream)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ImageDataObserver(this, activity));
        }
    }
}
