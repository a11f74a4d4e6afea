// Stand-in for RichText's text type (com.zzhoujay.richtext, JitPack, not served): html or markdown.
package com.zzhoujay.richtext;

public enum RichType {
    html, markdown
}
