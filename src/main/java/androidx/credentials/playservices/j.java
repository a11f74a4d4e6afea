package androidx.credentials.playservices;

/** Holds the screen that the mind map's node menu (NodeMenuSheet) acts on. */
public final class j {
    public final Object a;

    public j(Object a) {
        this.a = a;
    }
}
