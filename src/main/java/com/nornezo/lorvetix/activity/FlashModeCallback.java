package com.nornezo.lorvetix.activity;

import android.widget.Toast;

import com.nornezo.lorvetix.R;
import com.otaliastudios.cameraview.controls.Flash;

import ui.cardlist.ItemSelectListener;
import ui.cardlist.ListItem;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import app.scan.ui.OcrResultFragment;
import toast.ToastUtil;

public final class FlashModeCallback implements ItemSelectListener, Observer {
    public final Object target;

    public FlashModeCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onItemSelected(int position, Object item) {
        ListItem item_ = (ListItem) item;
        TakeOnePhotoActivity takeOnePhotoActivity = (TakeOnePhotoActivity) this.target;
        if (position == 0) {
            takeOnePhotoActivity.binding.cameraView.setFlash(Flash.AUTO);
            takeOnePhotoActivity.binding.flashButton.setImageResource(R.drawable.km);
        } else if (position == 1) {
            takeOnePhotoActivity.binding.cameraView.setFlash(Flash.ON);
            takeOnePhotoActivity.binding.flashButton.setImageResource(R.drawable.ko);
        } else if (position == 2) {
            takeOnePhotoActivity.binding.cameraView.setFlash(Flash.OFF);
            takeOnePhotoActivity.binding.flashButton.setImageResource(R.drawable.kn);
        } else if (position == 3){
            takeOnePhotoActivity.binding.cameraView.setFlash(Flash.TORCH);
            takeOnePhotoActivity.binding.flashButton.setImageResource(R.drawable.ou);
        }
    }

    @Override
    public void onNext(Object result) {
        Boolean changed = (Boolean) result;
        OcrResultFragment ocrResultFragment = (OcrResultFragment) this.target;
        ToastUtil.makeInfoText(ocrResultFragment.requireContext(), Toast.LENGTH_LONG, ocrResultFragment.getString(R.string.qg)).show();

        ocrResultFragment.useAltIcon = !ocrResultFragment.useAltIcon;
        ocrResultFragment.binding.editBar.resultText.setFocusableInTouchMode(ocrResultFragment.useAltIcon);
        ocrResultFragment.updateIcon(ocrResultFragment.binding.editBar.editButton);
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onError(Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    public void onComplete() {

    }
}
