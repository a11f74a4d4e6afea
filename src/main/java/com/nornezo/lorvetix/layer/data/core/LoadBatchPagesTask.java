/*
 * Loads a batch and orders its pages by following prevPageId links from the head, whose previous
 * id is -1. Each of up to n rounds scans all pages for the one whose previous id equals the id of
 * the last page placed, so ordering costs O(n²). A broken link stops the list from growing, and
 * the later rounds add nothing.
 */
package com.nornezo.lorvetix.layer.data.core;

import android.util.Pair;

import entity.BatchEntity;
import entity.PageEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Task to load pages by batch
 */
public final class LoadBatchPagesTask implements er.d_2<Pair<BatchEntity, List<PageEntity>>> {

	public final int batchId;
	public final DocumentRepository repository;

	public LoadBatchPagesTask(DocumentRepository repository, int batchId) {
		this.repository = repository;
		this.batchId = batchId;
	}

	@Override
	public final void b(mr.d_2.a_2 emitter) throws Throwable {
		BatchEntity batch = repository.database.batchDao.get(batchId);

		List<PageEntity> allFiles = repository.database.pageDao.getAll();
		List<PageEntity> subPagesById = repository.database.pageDao.getPagesByBatch(batchId);

		ArrayList<PageEntity> newList = new ArrayList<>();
		for (int i = 0; i < subPagesById.size(); i++) {
			// Example: pages 4 (previous -1) and 9 (previous 4) are found in rounds looking for -1
			// and then 4, giving the order 4, 9.
			int prevId = newList.size() == 0 ? -1 : newList.get(newList.size() - 1).id;
			for (PageEntity file : subPagesById) {
				if (file.prevPageId == prevId) {
					newList.add(file);
					break;
				}
			}
		}

		emitter.h(new Pair<>(batch, newList));
		emitter.f();
	}
}
