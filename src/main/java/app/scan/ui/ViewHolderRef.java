/*
 * Wrapper that holds an OcrResultFragment so handlers such as CopyClickListener can reach it.
 */
package app.scan.ui;

public final class ViewHolderRef {
    public final OcrResultFragment fragment;

    public ViewHolderRef(OcrResultFragment fragment) {
        this.fragment = fragment;
    }
}
