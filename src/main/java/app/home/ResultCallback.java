/*
 * Callback whose target type depends on how it is used. As an Rx consumer, mode 1 applies emitted
 * crop points to a CropActivity, and any other mode saves an emitted MyFile through PdfCompressor.
 * As a LockGuard.UnlockRequester it forwards unlock requests to a DeleteItemCallback target.
 */
package app.home;

import android.graphics.Point;

import com.nornezo.lorvetix.activity.BaseActivity;
import com.nornezo.lorvetix.activity.CropActivity;
import com.nornezo.lorvetix.activity.CropImageTarget;
import com.nornezo.lorvetix.layer.data.core.FileRepository;
import com.nornezo.lorvetix.layer.data.core.PdfCompressor;

import app.data.entity.MyFile;
import app.scan.ui.DeleteItemCallback;
import app.scan.ui.SaveResultObserver;
import app.scan.ui.PdfMenuFragment;

public final class ResultCallback implements LockGuard.UnlockRequester, io.reactivex.rxjava3.functions.Consumer {
    /**
     * Only 1 selects the crop branch and every other value the compress branch, so the target must
     * be built to match.
     */
    public final int mode;
    public final Object target;

    public ResultCallback(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public void accept(Object obj) {
        switch (this.mode) {
            case 1:
                CropImageTarget cropImageTarget = (CropImageTarget) this.target;
                Point[] pointArr = (Point[]) obj;
                CropActivity cropActivity = cropImageTarget.activity;
                cropActivity.binding.cropView.setCropPoints(pointArr);
                CropActivity.refreshCropState(cropActivity);
                break;
            default:
                PdfMenuFragment toolsFragment22 = (PdfMenuFragment) this.target;
                MyFile myFile = (MyFile) obj;
                // The fragment's host activity must be a BaseActivity.
                BaseActivity baseActivity = (BaseActivity) toolsFragment22.getActivity();
                baseActivity.runStartupTask();
                FileRepository repository = FileRepository.getInstance();
                PdfCompressor compressor = new PdfCompressor(repository, myFile);
                // Compression is subscribed on the io scheduler and its result observed on the
                // main thread, where SaveResultObserver gets the fragment, the activity and the
                // file.
                io.reactivex.rxjava3.core.Observable.create(compressor).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SaveResultObserver(toolsFragment22, baseActivity, myFile));
                break;
        }
    }

    @Override
    public void requestUnlock(Runnable runnable) {
        ((DeleteItemCallback) this.target).requestUnlock(runnable);
    }
}
