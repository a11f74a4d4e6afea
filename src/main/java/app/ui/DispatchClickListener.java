/*
 * A shared click handler where `type` selects the action. Type 0 passes an Image2 to a
 * SimpleDocumentAdapter's player consumer, and any other type starts AiGrammarActivity for a
 * NoteBookItem using an AiTextNotebookAdapter's context. The adapter and payload are kept as
 * general types and cast on click, so each type must be created with its matching pair.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ai.ui.list.AiTextNotebookAdapter;
import app.data.entity.Image2;
import app.data.entity.NoteBookItem;
import com.nornezo.lorvetix.ai.ui.AiGrammarActivity;

public final class DispatchClickListener implements View.OnClickListener {
    public final int type;
    public final RecyclerView.Adapter adapter;
    public final Object payload;

    public DispatchClickListener(RecyclerView.Adapter adapter, Object payload, int type) {
        this.type = type;
        this.adapter = adapter;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.payload;
        RecyclerView.Adapter adapter = this.adapter;
        switch (i) {
            case 0:
                SimpleDocumentAdapter simpleDocumentAdapter = (SimpleDocumentAdapter) adapter;
                Image2 image2 = (Image2) obj;
                java.util.function.Consumer<Image2> player = simpleDocumentAdapter.player;
                // A null player makes the tap a no-op; the consumer is read at click time, so one
                // set after binding is still used.
                if (player != null) {
                    player.accept(image2);
                    break;
                }
                break;
            default:
                AiTextNotebookAdapter aiTextNotebookAdapter = (AiTextNotebookAdapter) adapter;
                NoteBookItem noteBookItem = (NoteBookItem) obj;
                Context context = aiTextNotebookAdapter.context;
                // Only the notebook item's id is handed over; the adapter's context is used to
                // start the activity.
                AiGrammarActivity.Launcher.start(noteBookItem.id, context);
                break;
        }
    }
}
