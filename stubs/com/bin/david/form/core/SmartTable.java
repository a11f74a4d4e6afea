// Stand-in for SmartTable (com.github.huangyanbin:SmartTable, JitPack, not served): the table view of the OCR result
// panel's table block; the panel only finds it in its layout.
package com.bin.david.form.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SmartTable<T> extends View {
    public SmartTable(Context context) {
        super(context);
    }

    public SmartTable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
