/*
 * A click dispatcher keyed by action code. Code 0 selects a curves channel, and 1 saves a
 * StartCropActivity's pending image in the background, or closes the activity when there is none.
 * Code 2 animates an EditorActivity's doodle rotation by 90, with DoodleUpdateListener handling
 * each frame. Codes other than 0 to 2 do nothing.
 */
package app.curves;

import android.animation.ValueAnimator;
import android.view.View;

import com.nornezo.lorvetix.activity.StartCropActivity;
import com.nornezo.lorvetix.activity.StartCropErrorConsumer;
import com.nornezo.lorvetix.activity.StartCropResultConsumer;
import com.nornezo.lorvetix.activity.StartCropSaveSubscriber;
import com.nornezo.lorvetix.activity.image.doodle.DoodleUpdateListener;
import com.nornezo.lorvetix.activity.image.doodle.EditorActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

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
                // With no pending image there is nothing to save, so the activity just closes.
                if (activity.pendingImage == null) {
                    activity.finish();
                } else {
                    // runStartupTask runs on the main thread before the background work is
                    // subscribed.
                    activity.runStartupTask();
                    StartCropSaveSubscriber subscriber = new StartCropSaveSubscriber(activity);
                    // The save work subscribes on the IO scheduler, and its Boolean result or
                    // error is delivered on the main thread to the two consumers, which both hold
                    // the activity.
                    Observable<Boolean> singleWatchingResult = Observable.create(subscriber)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                    StartCropResultConsumer resultConsumer = new StartCropResultConsumer(activity);
                    StartCropErrorConsumer errorConsumer = new StartCropErrorConsumer(activity);
                    singleWatchingResult.subscribe(resultConsumer, errorConsumer);
                }

                break;
            }

            case 2: {
                EditorActivity activity = (EditorActivity)this.target;

                // The animator is created once and stored on the activity, so later taps reuse it
                // with the same listener and 250 ms duration.
                if (activity.rotateAnimator == null) {
                    activity.rotateAnimator = new ValueAnimator();
                    activity.rotateAnimator.addUpdateListener(new DoodleUpdateListener(activity));
                    activity.rotateAnimator.setDuration(250L);
                }

                // Taps while an animation is running are ignored, so steps never overlap. At
                // rotation 90, for example, a tap animates from 90 to 180.
                if (!activity.rotateAnimator.isRunning()) {
                    activity.rotateAnimator.setIntValues(activity.doodleView.getDoodleRotation(), activity.doodleView.getDoodleRotation() + 90);
                    activity.rotateAnimator.start();
                }

                break;
            }

            default:
                // PurchaseClickAction's kind is dropped: it is FileListFragment's glue, left out with it
        }
    }
}
