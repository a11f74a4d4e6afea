/*
 * Empties a batch without removing its row: its pages are read, their rows are deleted, and each
 * page's image file is deleted through repository.cipher. The page count is then reset to zero and
 * the thumbnail to an empty string before the batch is saved, and true goes to emitter.h.
 */
package com.nornezo.lorvetix.layer.data.core;

import entity.BatchEntity;
import entity.PageEntity;

import java.util.List;

/**
 * Task to delete all pages of a batch
 */
public final class DeleteBatchTask implements er.d_2<Boolean> {

	public final int batchId;
	public final DocumentRepository repository;

	public DeleteBatchTask(DocumentRepository repository, int batchId) {
		this.repository = repository;
		this.batchId = batchId;
	}

	@Override
	public final void b(mr.d_2.a_2 emitter) throws Throwable {
		BatchEntity batch = repository.database.batchDao.get(batchId);

		// Pages are read before deleteByBatch so their image paths are still known when the files
		// are removed.
		List<PageEntity> allPages = repository.database.pageDao.getPagesByBatch(batch.id);
		repository.database.pageDao.deleteByBatch(batch.id);
		for (PageEntity child : allPages) {
			repository.cipher.deleteFile(child.imagePath);
		}

		batch.numberOfPages = 0;
		batch.setThumbnail("");
		repository.database.batchDao.update(batch);
		emitter.h(true);
		emitter.f();
	}
}
