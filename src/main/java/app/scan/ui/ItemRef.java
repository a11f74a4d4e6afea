/*
 * Holds a MyFileFragment together with one MyFile and its list position, so callbacks in this
 * package can reach the fragment's adapter.
 */
package app.scan.ui;

import app.data.entity.MyFile;

public final class ItemRef {
    public final MyFileFragment fragment;
    public final MyFile item;
    public final int position;

    public ItemRef(MyFileFragment fragment, MyFile item, int position) {
        this.fragment = fragment;
        this.item = item;
        this.position = position;
    }
}
