/*
 * Counts a batch's pages and finds the chain position of one page by walking prevPageId links from
 * the head. The result pair holds the number of pages placed and the index of pageId, or -1 when
 * that page is never reached.
 */
package com.nornezo.lorvetix.layer.data.core;

import android.util.Pair;

import entity.PageEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Task to locate page
 */
public final class PagePositionTask implements er.d_2<Pair<Integer, Integer>> {

	public final int batchId;
	public final int pageId;

	public final DocumentRepository repository;

	public PagePositionTask(DocumentRepository repository, int batchId, int pageId) {
		this.repository = repository;
		this.batchId = batchId;
		this.pageId = pageId;
	}

	@Override
	public final void b(mr.d_2.a_2 emitter) throws Throwable {
		int pagePosition = -1;

		List<PageEntity> subPagesById = repository.database.pageDao.getPagesByBatch(batchId);

		ArrayList<PageEntity> list = new ArrayList<>();
		for (int i = 0; i < subPagesById.size(); i++) {
			int prevId = list.size() == 0 ? -1 : list.get(list.size() - 1).id;
			for (PageEntity file : subPagesById) {
				// Any negative prevPageId counts as a head in the first round. The inner loop has
				// no break, so every match in a round is added, and pagePosition takes the round
				// index i. For example, with the chain 4 then 9, page 9 is found in round 1 and
				// the result is (2, 1).
				if (prevId < 0 && file.prevPageId < 0 || prevId == file.prevPageId) {
					list.add(file);
					if (file.id == pageId) {
						pagePosition = i;
					}
				}
			}
		}

		emitter.h(new Pair<>(list.size(), pagePosition));
		emitter.f();
	}
}
