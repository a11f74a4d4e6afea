/*
 * Function that maps a Document2 to the result of the repository's queryByDocumentId for that
 * document's id. Any other input type fails the cast.
 */
package com.nornezo.lorvetix.activity;

import com.nornezo.lorvetix.layer.data.core.DocumentRepository;
import app.data.entity.Document2;
import function.ThrowingFunction;

public final class DocumentPathMapper implements ThrowingFunction
{
    @Override
    public final Object apply(Object object)
            throws Throwable
    {
        Document2 doc = (Document2)object;
        return DocumentRepository.getInstance().queryByDocumentId(doc.id);
    }
}
