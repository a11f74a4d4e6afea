package androidx.media3.exoplayer.analytics;

import android.app.Activity;

import com.nornezo.lib.util.DialogUtils;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.layer.data.core.FileRepository;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/** The my-files row's delete (R8 placed it in this package): asked, then the files go (the list follows the event). */
public final class b_2 implements Consumer<List> {
    public final Activity activity;

    public b_2(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(List items) {
        DialogUtils.showConfirmDialog(activity, activity.getString(R.string.myfile_delete), activity.getString(R.string.myfile_delete_confirm),
                activity.getString(android.R.string.ok), activity.getString(android.R.string.cancel),
                () -> FileRepository.getInstance().delete(new ArrayList<>(items)).subscribe((done, e) -> { }), null);
    }
}
