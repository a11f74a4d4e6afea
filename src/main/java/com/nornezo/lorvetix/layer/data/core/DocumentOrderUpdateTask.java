/*
 * Rewrites the prev and next links of Document2 rows so that they form a doubly linked chain in
 * the given list order, with -1 at both ends. Only documents whose links change are written back;
 * then TRUE is emitted and the stream completes.
 */
package com.nornezo.lorvetix.layer.data.core;

import app.data.entity.Document2;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

public final class DocumentOrderUpdateTask implements ObservableOnSubscribe<Boolean> {
    public final List documents;
    public final DocumentRepository owner;

    public DocumentOrderUpdateTask(DocumentRepository owner, ArrayList documents) {
        this.owner = owner;
        this.documents = documents;
    }

    @Override
    public final void subscribe(ObservableEmitter<Boolean> emitter) throws Throwable {
        for (int i = 0; i < documents.size(); i++) {
            Document2 document = (Document2) documents.get(i);

            int prev;
            if (i == 0) {
                prev = -1;
            } else {
                prev = ((Document2) documents.get(i - 1)).id;
            }
            int next;
            if (i == documents.size() - 1) {
                next = -1;
            } else {
                next = ((Document2) documents.get(i + 1)).id;
            }
            // For ids [7, 3, 9], document 3 gets prev 7 and next 9, and document 7 gets prev -1. A
            // one-element list gets -1 on both sides.
            if (document.prev != prev || document.next != next) {
                document.prev = prev;
                document.next = next;
                // Unchanged rows are skipped, so applying the same order again writes nothing.
                owner.database.documentDao.update(document);
            }
        }
        emitter.onNext(Boolean.TRUE);
        emitter.onComplete();
    }
}
