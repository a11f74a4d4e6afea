/*
 * Toggles a language string in an OcrLangAdapter's selectedLangs, depending on whether the list
 * already contains it, then redraws that row. Matching uses String equality, so an equal string
 * from any source counts as selected.
 */
package app.ui;

import android.view.View;

import java.util.ArrayList;

public final class ToggleStringClickListener implements View.OnClickListener {
    public final OcrLangAdapter owner;
    public final String text;
    public final int position;

    public ToggleStringClickListener(OcrLangAdapter ocrLangAdapter, String str, int i) {
        this.owner = ocrLangAdapter;
        this.text = str;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        OcrLangAdapter ocrLangAdapter = this.owner;
        ArrayList<String> arrayList = ocrLangAdapter.selectedLangs;
        if (arrayList.contains(this.text)) {
            // remove(Object) drops only the first equal entry, and add appends, so the list keeps
            // the order of the taps.
            arrayList.remove(this.text);
        } else {
            arrayList.add(this.text);
        }
        ocrLangAdapter.notifyItemChanged(this.position);
    }
}
