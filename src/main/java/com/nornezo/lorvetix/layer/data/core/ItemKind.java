package com.nornezo.lorvetix.layer.data.core;

/** How a saved signature was made: from a picture (a stamp) or drawn by hand; `code` is Signature.type. */
public enum ItemKind {
    IMAGE(0), DRAWN(1);

    /** The same kinds under the names the signatures list gives them. */
    public static final ItemKind STAMP = IMAGE;
    public static final ItemKind SIGNATURE = DRAWN;

    public final int code;

    ItemKind(int code) {
        this.code = code;
    }

    public static ItemKind fromValue(int code) {
        for (ItemKind kind : values()) {
            if (kind.code == code) {
                return kind;
            }
        }
        return null;
    }
}
