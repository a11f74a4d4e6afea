/*
 * Document action that sets the document's locked field to 0 and changes nothing else on it.
 */
package app.home;

import com.nornezo.lorvetix.layer.data.core.DocumentRepository;

import app.data.entity.Document2;

public final class DisableItemAction implements DocumentRepository.DocumentAction {
    @Override
    public final void apply(Document2 document) {
        document.locked = 0;
    }
}
