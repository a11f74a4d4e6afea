/*
 * Click handler that forwards its stored string to the LanguageAdapter's callback when the row is
 * clicked, so the owner rather than the adapter decides what selecting that text does.
 */
package ai.ui.list;

import android.view.View;

public final class TextItemClickListener implements View.OnClickListener {
    public final LanguageAdapter adapter;
    public final String text;

    public TextItemClickListener(LanguageAdapter pickedFileAdapter, String str) {
        this.adapter = pickedFileAdapter;
        this.text = str;
    }

    @Override
    public final void onClick(View view) {
        LanguageAdapter adapter = this.adapter;
        String text = this.text;
        adapter.callback.onItemClick(text);
    }
}
