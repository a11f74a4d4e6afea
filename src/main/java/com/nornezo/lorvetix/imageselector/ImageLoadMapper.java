/*
 * Pairs one Document2 with its image list, fetched from DocumentRepository by the document's id,
 * blocking until the query returns.
 */
package com.nornezo.lorvetix.imageselector;

import com.nornezo.lorvetix.layer.data.core.DocumentRepository;

import android.util.Pair;

import app.data.entity.Document2;
import function.ThrowingFunction;

public final class ImageLoadMapper implements ThrowingFunction {

    @Override
    public final Object apply(Object document) throws Throwable {
        Document2 item = (Document2) document;
        return new Pair<>(item, DocumentRepository.getInstance().listImages(item.id).blockingGet());
    }
}
