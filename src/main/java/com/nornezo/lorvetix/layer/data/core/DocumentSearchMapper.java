package com.nornezo.lorvetix.layer.data.core;

import entity.BatchEntity;

import java.util.List;

public final class DocumentSearchMapper implements hr.c_2 {
    public final String keyword;
    public final BatchEntity document;

    public DocumentSearchMapper(String keyword, BatchEntity document) {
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

        mr.d_2 res = database.search(-1, search, matchPages, DocumentRepository.ImportMode.DEFAULT);
        return new mr.l_2<>(res, new PairFirstMapper());
    }
}
