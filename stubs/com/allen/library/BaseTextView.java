// Stand-in for SuperTextView's BaseTextView (com.github.lygttpod:SuperTextView, JitPack, not served): the text in the
// middle of a row.
package com.allen.library;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BaseTextView extends LinearLayout {
    public final TextView centerText;

    public BaseTextView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        centerText = new TextView(context);
        addView(centerText);
    }

    public void setCenterTextString(CharSequence text) {
        centerText.setText(text);
    }
}
