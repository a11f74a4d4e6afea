/*
 * Fetches a batch by batchId and a page by pageId independently and passes both as a pair to
 * emitter.h. The page is not checked to belong to that batch, and each half is whatever its DAO
 * returns for the given id.
 */
package com.nornezo.lorvetix.layer.data.core;

import android.util.Pair;

import entity.BatchEntity;
import entity.PageEntity;

/**
 * Task to load page
 */
public final class LoadPageTask implements er.d_2<Pair<BatchEntity, PageEntity>> {

	public final int batchId;
	public final int pageId;
	public final DocumentRepository repository;

	public LoadPageTask(DocumentRepository repository, int batchId, int pageId) {
		this.repository = repository;
		this.batchId = batchId;
		this.pageId = pageId;
	}

	@Override
	public final void b(mr.d_2.a_2 emitter) throws Throwable {
		BatchEntity batch = repository.database.batchDao.get(batchId);

		PageEntity page = repository.database.pageDao.getById(pageId);
		emitter.h(new Pair<>(batch, page));
		emitter.f();
	}
}
