/*
 * One click listener shared by five screens, with kind choosing the screen: 0 logs a click and
 * moves the introduction on, 1 reloads the image selector's folder, 2 and 3 open image selection
 * and signature capture for a result, and any other kind acts as a back press on the complaint
 * screen. The target must be the type its kind expects, or the cast throws ClassCastException.
 */
package com.nornezo.lorvetix.activity;

import android.content.Intent;
import android.view.View;

import com.nornezo.lorvetix.activity.pdf.create.CreatePdfSettingsActivity;
import com.nornezo.lorvetix.activity.pdf.edit.EditSignsActivity;
import com.nornezo.lorvetix.ai.ui.AiChatComplaintActivity;
import com.nornezo.lorvetix.imageselector.ImageSelectorFragment;
import com.nornezo.lorvetix.imageselector.SelectAllImagesActivity;
import com.nornezo.lib.util.MiscUtil;

import app.util.text.StringDecoder;
import app.home.ActivityUtils;
import app.data.entity.MyFile;

public final class MultiActionClickHandler implements View.OnClickListener {
    public final int kind;

    public final Object target;

    public MultiActionClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                IntroductionActivity c = (IntroductionActivity) target;
                byte[] data = new byte[]{};
                byte[] key = new byte[]{};
                MiscUtil.logClickEvent(StringDecoder.xorDecode(data, key));
                c.goNext();
                break;
            }
            case 1: {
                ImageSelectorFragment a = (ImageSelectorFragment) target;
                MyFile image = a.image;
                // Negative IDs are skipped; only an image with an ID of zero or more reloads the
                // images under its parentId.
                if (image.id >= 0) {
                    a.loadImages(image.parentId);
                }
                break;
            }
            case 2: {
                CreatePdfSettingsActivity a = (CreatePdfSettingsActivity) target;
                // 10001 is the request code the selected images come back with.
                ActivityUtils.startActivityOnUi(a, new Intent(a, SelectAllImagesActivity.class), 10001);
                break;
            }
            case 3: {
                EditSignsActivity a = (EditSignsActivity) target;
                Intent intent = new Intent(a, SignatureActivity.class);
                // The request code is the one EditSignsActivity defines, so the reply arrives
                // under that code.
                a.startActivityForResult(intent, EditSignsActivity.REQUEST_CODE);
                break;
            }
            default: {
                AiChatComplaintActivity a = (AiChatComplaintActivity) target;
                a.onBackPressed();
            }
        }
    }
}
