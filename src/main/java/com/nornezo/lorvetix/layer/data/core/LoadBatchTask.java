/*
 * Passes whatever batchDao.get returns for batchId to emitter.h, then calls emitter.f.
 */
package com.nornezo.lorvetix.layer.data.core;

import entity.BatchEntity;

public final class LoadBatchTask implements er.d_2<BatchEntity> {

	public final int batchId;
	public final DocumentRepository repository;

	public LoadBatchTask(DocumentRepository repository, int batchId) {
		this.repository = repository;
		this.batchId = batchId;
	}

	@Override
	public final void b(mr.d_2.a_2 emitter) throws Throwable {
		BatchEntity batch = repository.database.batchDao.get(batchId);
		emitter.h(batch);
		emitter.f();
	}
}
