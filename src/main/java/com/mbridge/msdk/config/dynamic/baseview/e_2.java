/*
 * Handles clicks for three actions chosen by the integer kind: kind 0 delegates to
 * ComponentInduceClickView, kind 1 opens the font picker from the doodle text editor, and any
 * other kind delegates to a static method on pw_2. The listener keeps no state beyond the target
 * and the kind.
 */
package com.mbridge.msdk.config.dynamic.baseview;

import android.content.Intent;
import android.view.View;

import app.util.text.StringDecoder;

import com.inmobi.media.pw_2;
import com.nornezo.lorvetix.activity.SelectFontActivity;
import com.nornezo.lorvetix.activity.image.doodle.SetDoodleTextActivity;

/** Click listener that runs the action selected by {@link #a} on the object held in {@link #b}. */
public final class e_2 implements View.OnClickListener {
    public final int a;
    public final Object b;
    public e_2(Object target, int kind) { this.a = kind; this.b = target; }
    @Override public final void onClick(View view) {
        switch (a) {
            case 0: ComponentInduceClickView.a((ComponentInduceClickView) b, view); break;
            case 1: {
                SetDoodleTextActivity activity = (SetDoodleTextActivity) b;
                String fontName = activity.fontName;
                Intent selectIntent = new Intent(activity, SelectFontActivity.class);
                selectIntent.putExtra(StringDecoder.xorDecode(new byte[]{},
                        new byte[]{}), fontName);
                // The current font name goes into the intent as an extra, and the picker's result
                // returns to this activity with request code 1111.
                activity.startActivityForResult(selectIntent, 1111);
                break;
            }
            default: pw_2.a((pw_2) b, view); break;
        }
    }
}
