// Stand-in for the RichText library (com.zzhoujay.richtext, JitPack, not served): html is rendered with Android's
// Html parser; markdown is shown as plain text.
package com.zzhoujay.richtext;

import android.text.Html;
import android.widget.TextView;

public final class RichText {
    private final String source;
    private final RichType type;

    private RichText(String source, RichType type) {
        this.source = source;
        this.type = type;
    }

    public static RichText from(String source, RichType type) {
        return new RichText(source == null ? "" : source, type);
    }

    public void into(TextView view) {
        view.setText(type == RichType.html ? Html.fromHtml(source, Html.FROM_HTML_MODE_COMPACT) : source);
    }
}
