package androidx.media3.common;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.BaseActivity;
import com.nornezo.lorvetix.layer.data.core.FileRepository;
import com.nornezo.lorvetix.layer.data.core.PdfMerger;

import java.util.List;

import app.scan.ui.PdfMenuFragment;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import toast.ToastUtil;

/** The PDF tab's merge: the picked PDFs become one new PDF in my files (PdfMerger). */
public final class k1_2 implements Consumer<List> {
    public final PdfMenuFragment fragment;

    public k1_2(PdfMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(List files) {
        BaseActivity activity = (BaseActivity) fragment.requireActivity();
        activity.showLoading();
        Observable.create(new PdfMerger(FileRepository.getInstance(), "", files))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(merged -> {
                    activity.hideLoading();
                    ToastUtil.makeText(activity, 0, activity.getString(R.string.tabs_merged)).show();
                }, error -> {
                    activity.hideLoading();
                    ToastUtil.makeText(activity, 0, activity.getString(R.string.x_)).show();
                });
    }
}
