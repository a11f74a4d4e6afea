/*
 * Routes a click to one of three targets by the action code given at construction: action 0 resets
 * all four curve channels of a curves dialog and reapplies the curves, action 1 calls undo on an
 * editor's doodle view, and any other code clears the search tags and redraws the tag view. The
 * target is cast to the type its action expects, so a mismatched pair throws ClassCastException on
 * the first click.
 */
package app.curves;

import android.view.View;

import com.nornezo.lorvetix.activity.image.doodle.EditorActivity;
import com.nornezo.lorvetix.activity.search.SearchPhoneActivity;

import app.search.TagManager;

public final class ActionClickListener2 implements View.OnClickListener {
    public final Object target;
    public final int action;

    public ActionClickListener2(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CurvesDialogFragment curvesDialogFragment = (CurvesDialogFragment) this.target;
                // The reset is skipped when the fragment is not attached to an activity, because
                // its binding is only assigned while the view is being created.
                if (curvesDialogFragment.isAdded()) {
                    curvesDialogFragment.binding.curvesView.resetChannel(0);
                    curvesDialogFragment.binding.curvesView.resetChannel(1);
                    curvesDialogFragment.binding.curvesView.resetChannel(2);
                    curvesDialogFragment.binding.curvesView.resetChannel(3);
                    curvesDialogFragment.applyCurves();
                    return;
                }
                return;
            case 1:
                ((EditorActivity) this.target).doodleView.undo();
                return;
            // Every code other than 0 and 1 lands here, so the target must then be a
            // SearchPhoneActivity.
            default:
                SearchPhoneActivity searchPhoneActivity = (SearchPhoneActivity) this.target;
                TagManager.clearTags();
                searchPhoneActivity.binding.tagsView.setTags(TagManager.getTags());
                return;
        }
    }
}
