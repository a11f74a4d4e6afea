/*
 * Click listener shared by five screens, with kind choosing the action and target cast to the type
 * that action expects. Kind 0 forwards to back handling on a ScanActivity. Kind 1 shares the OCR
 * text of an OcrResultFragment. Kind 2 opens a file selector from PdfMenuFragment. Kind 3 opens
 * the doodle text editor for EditAddTextActivity. Any other kind copies an AI summary to the
 * clipboard.
 */
package com.nornezo.lorvetix.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.image.doodle.SetDoodleTextActivity;
import com.nornezo.lorvetix.activity.pdf.edit.EditAddTextActivity;
import com.nornezo.lorvetix.ai.ui.AiSummarizeActivity;
import com.nornezo.lib.util.MiscUtil;
import com.soltanor.superad.SuperAd;
import app.scan.ui.OcrResultFragment;
import app.scan.ui.PdfMenuFragment;
import com.google.gson.Gson;
import app.image.upload.OcrConverter;
import app.util.text.StringDecoder;
import toast.ToastUtil;

public final class MultiActionClickListener2 implements View.OnClickListener
{
    public final int kind;
    public final Object target;
    public MultiActionClickListener2(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

    @Override
    public final void onClick(View view)
    {
        switch (kind)
        {
            case 0:
            {
                ScanActivity scanActivity = (ScanActivity)target;
                scanActivity.onBackPressed();
                return;
            }
            case 1:
            {
                OcrResultFragment ocrResultFragment = (OcrResultFragment)target;
                Gson gson = OcrConverter.gson;
                OcrConverter.dataToString(ocrResultFragment.ocrInfo);
                StringDecoder.xorDecode(new byte[]{}, new byte[]{});
                StringDecoder.xorDecode(new byte[]{},
                        new byte[]{});
                Context context = ocrResultFragment.getContext();
                // The text shared is the fragment's OCR data converted to a string by
                // OcrConverter.
                String text = OcrConverter.dataToString(ocrResultFragment.ocrInfo);
                SuperAd.beforeExternalAction();
                MiscUtil.shareText(context, text);
                return;
            }
            case 2:
            {
                PdfMenuFragment toolsFragment2 = (PdfMenuFragment)target;
                MiscUtil.logClickEvent(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                // 20007 is the request code the fragment must match when the selection returns,
                // and 1 is passed as the second launch argument.
                toolsFragment2.launchFileSelector(20007, 1);
                return;
            }
            case 3:
            {
                EditAddTextActivity editAddTextActivity = (EditAddTextActivity)target;
                int i = editAddTextActivity.colorPicker.getColor();
                // The editor starts with the picker's current colour and the size slider's value.
                // The text position is the centre of the doodle view, found by halving its width
                // and height with integer division, so a 301-pixel-wide view gives 150. 1111 is
                // the request code for the result.
                SetDoodleTextActivity.startForResult(editAddTextActivity, null, editAddTextActivity.binding.sizeSeekBar.getProgress(), i, editAddTextActivity.doodleView.getWidth() / 2, editAddTextActivity.doodleView.getHeight() / 2, null, 0, false, 1111);
                return;
            }
            default:
            {
                AiSummarizeActivity aiSummarizeActivity = (AiSummarizeActivity)target;
                String s = aiSummarizeActivity.getBinding().summaryText.getText().toString();
                // An empty or null summary is neither copied nor announced, so clicking with no
                // summary text does nothing.
                if (!TextUtils.isEmpty(s))
                {
                    MiscUtil.copyToClipboard(aiSummarizeActivity, s);
                    Typeface typeface = ToastUtil.typeface;
                    ToastUtil.makeText(aiSummarizeActivity, 0, aiSummarizeActivity.getString(R.string.f5)).show();
                }
            }
        }
    }
}
