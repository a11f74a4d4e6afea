/*
 * Runs one of three jobs picked by the action code. Action 0 hands a curves dialog's four channel
 * pixel arrays to its histogram view, in field order A to D, and then selects a channel. Action 1
 * refreshes an editor's doodle view. Any other code shows a toast on the activity of a toolbar
 * menu listener's fragment.
 */
package app.curves;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.image.doodle.EditorActivity;

import app.scan.ui.ToolbarMenuListener;
import toast.ToastUtil;

public final class ActionRunnable implements Runnable {
    public final Object target;
    public final int action;
    
    public ActionRunnable(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                CurvesDialogFragment curvesDialogFragment = (CurvesDialogFragment) this.target;
                // Any Throwable from filling the histogram or selecting the channel is printed and
                // swallowed, so a failure leaves no channel selected instead of ending the thread.
                try {
                    curvesDialogFragment.binding.histogramView.setHistogramData(curvesDialogFragment.channelPixelsA,
                            curvesDialogFragment.channelPixelsB, curvesDialogFragment.channelPixelsC,
                            curvesDialogFragment.channelPixelsD);
                    // Goes through the same selectChannel path a tap on channel0Check takes, so
                    // the choice is made from that view's id.
                    curvesDialogFragment.selectChannel(curvesDialogFragment.binding.channel0Check);
                    return;
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                    return;
                }
            case 1:
                ((EditorActivity) this.target).doodleView.refresh();
                return;
            default:
                ToastUtil.makeText(R.string.qd, ((ToolbarMenuListener) this.target).fragment.getActivity(), 0).show();
                return;
        }
    }
}
