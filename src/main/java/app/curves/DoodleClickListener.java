package app.curves;

import android.view.View;

import cn.hzw.doodle.DoodleView;

import com.nornezo.lorvetix.activity.image.doodle.EditorActivity;
import com.nornezo.lib.util.MiscUtil;

import app.util.text.StringDecoder;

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

            default: {
                EditorActivity activity = (EditorActivity)target;

                MiscUtil.logClickEvent(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                DoodleView doodleView = activity.doodleView;
                if (doodleView != null) {
                    doodleView.o();
                }
            }
        }
    }
}
