package photopick;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.TakeOnePhotoActivity;
import com.nornezo.lorvetix.photoselector.SelectPhotoActivity;
import com.soltanor.superad.SuperAd;

import app.home.PermissionHelper;
import toast.ToastUtil;

/** The camera permission of SelectPhotoActivity: once granted, the camera's photo is added to the picked ones. */
public final class ListItem implements PermissionHelper.PermissionCallback {
    public final SelectPhotoActivity activity;

    public ListItem(SelectPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        TakeOnePhotoActivity.CaptureOptions options = new TakeOnePhotoActivity.CaptureOptions(
                null, null, null, false, new SelectPhotoConsumer(activity));
        SuperAd.o();
        activity.getTakePhotoLauncher().launch(options);
    }

    @Override
    public final void onDenied() {
        ToastUtil.makeText(activity.getApplicationContext(), R.string.sx).show();
    }
}
