/*
 * Turns a list of matching pages into the Observable of a search on the DocumentRepository
 * singleton. The search term is the stored keyword, or the document's title when keyword is null;
 * an empty keyword is used as it is. The call also passes -1 and ImportMode.DEFAULT.
 */
package com.nornezo.lorvetix.layer.data.core;

import app.data.entity.Document2;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

public final class DocumentSearchMapper implements Function {
    public final String keyword;
    public final Document2 document;

    public DocumentSearchMapper(String keyword, Document2 document) {
        this.keyword = keyword;
        this.document = document;
    }

    @Override
    public final Object apply(Object pages) throws Throwable {
        List matchPages = (List) pages;
        DocumentRepository database = DocumentRepository.getInstance();

        String search = this.keyword;
        if (search == null) {
            search = this.document.title;
        }

        return database.search(-1, search, matchPages, DocumentRepository.ImportMode.DEFAULT).toObservable();
    }
}
