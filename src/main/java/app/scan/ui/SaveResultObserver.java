package app.scan.ui;

import android.graphics.Typeface;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.BaseActivity;

import dramerex.oy1;
import app.data.entity.MyFile;
import org.greenrobot.eventbus.EventBus;
import app.util.FileSize;
import toast.ToastUtil;
import events.MyFileUpdatedEvent;

import java.util.Locale;

public final class SaveResultObserver extends oy1 {
    public final PdfMenuFragment fragment;
    public final BaseActivity activity;
    public final MyFile item;

    public SaveResultObserver(PdfMenuFragment toolsFragment2, BaseActivity baseActivity, MyFile myFile) {
        this.fragment = toolsFragment2;
        this.activity = baseActivity;
        this.item = myFile;
    }

    @Override
    public final void c(Object obj) {
        Long size = (Long) obj;
        BaseActivity baseActivity = this.activity;
        baseActivity.hideLoading();
        if (size.longValue() <= 0) {
            Typeface typeface = ToastUtil.typeface;
            ToastUtil.showText(baseActivity, 0, baseActivity.getString(R.string.a47)).show();
            return;
        }
        EventBus.getDefault().post(new MyFileUpdatedEvent(this.item));
        ToastUtil.showText(baseActivity, 0, String.format(Locale.ENGLISH, this.fragment.getString(R.string.a48), new Object[]{FileSize.formatSize(size.longValue())})).show();
    }

    @Override
    public final void onError(Throwable th) {
        BaseActivity baseActivity = this.activity;
        baseActivity.hideLoading();
        ToastUtil.showError(baseActivity, (int) R.string.x_).show();
    }
}
