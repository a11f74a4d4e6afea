/*
 * Click listener shared by two fragment types, with the action code choosing both the cast and the
 * behavior. Code 0 shares the spreadsheet converted from an OcrResultFragment's ocrInfo. Any other
 * code starts AiSummarizeActivity from a ToolsFragment.
 */
package app.scan.ui;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.image.upload.OcrConverter;
import com.nornezo.lorvetix.ai.ui.AiSummarizeActivity;
import com.nornezo.lib.util.MiscUtil;
import com.soltanor.superad.SuperAd;

public final class ShareOrAiClickListener implements View.OnClickListener {

    // 0 shares the OCR table, any other value opens the AI summary
    public final int action;

    public final Fragment target;

    public ShareOrAiClickListener(Fragment target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Each branch casts target, so an action code paired with the wrong fragment type throws
        // ClassCastException.
        switch (action) {
            case 0: {
                // share ocr xls from OcrResultFragment
                var fragment = (OcrResultFragment) target;
                var fragmentOwner = fragment.getActivity();
                // ocrInfo is converted to a table, and the path of its xls output is then given to
                // shareFile with the fragment's activity.
                String path = OcrConverter.getTable(fragment.ocrInfo).getXls();
                SuperAd.resetTimers();
                MiscUtil.shareFile(fragmentOwner, path);
                break;
            }

            default: {
                // ai summarize from ToolsFragment
                var fragment = (ToolsFragment) target;
                // The intent's context is the fragment's activity, and the screen is started
                // through the fragment.
                fragment.startActivity(new Intent(fragment.getActivity(), AiSummarizeActivity.class));
                break;
            }

        }
    }
}
