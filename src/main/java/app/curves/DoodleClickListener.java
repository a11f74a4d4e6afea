package app.curves;

import android.view.View;

public final class DoodleClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public DoodleClickListener(Object target, int action) {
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

            default:
                // another version's image editor's branch (its Doodle view's o()) is dropped: that member is not in the tree
        }
    }
}
