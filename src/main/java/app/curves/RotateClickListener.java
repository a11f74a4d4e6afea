package app.curves;

import android.animation.ValueAnimator;
import android.view.View;

import com.nornezo.lorvetix.activity.StartCropActivity;
import com.nornezo.lorvetix.activity.StartCropErrorConsumer;
import com.nornezo.lorvetix.activity.StartCropResultConsumer;
import com.nornezo.lorvetix.activity.StartCropSaveSubscriber;
import com.nornezo.lorvetix.activity.image.doodle.DoodleUpdateListener;
import com.nornezo.lorvetix.activity.image.doodle.EditorActivity;

import app.scan.ui.PurchaseClickAction;

public final class RotateClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public RotateClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                CurvesDialogFragment binding = (CurvesDialogFragment)this.target;
                if (binding.isAdded()) {
                    binding.selectChannel(view);
                }

                break;
            }

            case 1: {
                StartCropActivity activity = (StartCropActivity)this.target;
                if (activity.pendingImage == null) {
                    activity.finish();
                } else {
                    activity.runStartupTask();
                    StartCropSaveSubscriber subscriber = new StartCropSaveSubscriber(activity);
                    er.c_2 singleWatchingResult = new mr.d_2<>(subscriber)
                            .h(tr.a_2.b)
                            .d(dr.a_2.a());
                    StartCropResultConsumer resultConsumer = new StartCropResultConsumer(activity);
                    StartCropErrorConsumer errorConsumer = new StartCropErrorConsumer(activity);
                    singleWatchingResult.a(new lr.g<>(resultConsumer, errorConsumer));
                }

                break;
            }

            case 2: {
                EditorActivity activity = (EditorActivity)this.target;

                if (activity.rotateAnimator == null) {
                    activity.rotateAnimator = new ValueAnimator();
                    activity.rotateAnimator.addUpdateListener(new DoodleUpdateListener(activity));
                    activity.rotateAnimator.setDuration(250L);
                }

                if (!activity.rotateAnimator.isRunning()) {
                    activity.rotateAnimator.setIntValues(activity.doodleView.getDoodleRotation(), activity.doodleView.getDoodleRotation() + 90);
                    activity.rotateAnimator.start();
                }

                break;
            }

            default: {
                ((PurchaseClickAction)target).invoke(view);
                break;
            }
        }
    }
}
