/*
 * Appends caller-supplied PageEntity objects to a batch, rewriting each object's batchId and links
 * instead of building new entities. A negative batchId creates an unnamed batch whose thumbnail is
 * the first page's image path and whose count is pages.size(); otherwise only the count is raised.
 * Pages are chained after the current last page, and each save feeds the new id into the previous
 * page's next link. Events follow all saves: one PageUpdatedEvent for the former last page, then a
 * PageAddedEvent for each page in order.
 */
package com.nornezo.lorvetix.layer.data.core;

import android.util.Pair;

import dao.BatchDao;
import dao.PageDao;
import entity.BatchEntity;
import entity.PageEntity;
import events.BatchChangedEvent;
import events.PageAddedEvent;
import events.PageUpdatedEvent;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

/**
 * Task to insert pages to a batch
 */
public final class InsertPagesTask implements er.d_2<Pair<BatchEntity, List<PageEntity>>> {

	public final List<PageEntity> pages;
	public final int batchId;
	public final DocumentRepository repository;

	public InsertPagesTask(DocumentRepository repository, int batchId, List<PageEntity> pages) {
		this.repository = repository;
		this.batchId = batchId;
		this.pages = pages;
	}

	@Override
	public final void b(mr.d_2.a_2 emitter) throws Throwable {
		Date now = new Date(System.currentTimeMillis());

		BatchDao batchDao = repository.database.batchDao;
		BatchEntity batch;
		if (batchId < 0) {
			String thumbnail = pages.get(0).imagePath;
			batch = DocumentRepository.createBatch(repository, null, thumbnail, pages.size());
		} else {
			batch = batchDao.get(batchId);
			if (batch != null) {
				batch.numberOfPages = batch.numberOfPages + pages.size();
				batchDao.update(batch);
				fy.c_2.b().f(new BatchChangedEvent(batch));
			}
		}

		ArrayList<PageEntity> ret = new ArrayList<>();

		PageDao pageDao = repository.database.pageDao;
		PageEntity lastPage = pageDao.getLastPage(batchId);
		int lastIndex = lastPage != null ? lastPage.id : -1;
		// formerLastPage keeps the batch's old tail, because lastPage moves on through the loop;
		// this page is the only one that gets an update event.
		PageEntity formerLastPage = lastPage;
		for (int i = 0; i < pages.size(); i++) {
			PageEntity page = pages.get(i);

			page.batchId = batch.id;
			page.prevPageId = lastIndex;
			page.nextPageId = -1;
			// The saved id is written into the caller's object, so the list passed in is changed
			// and returned as the result.
			page.id = (int) pageDao.save(page);

			if (lastPage != null) {
				lastPage.nextPageId = page.id;
				pageDao.save(lastPage);
			}

			lastIndex = page.id;
			lastPage = page;

			ret.add(page);
		}

		if (formerLastPage != null) {
			fy.c_2.b().f(new PageUpdatedEvent(formerLastPage));
		}

		for (int i = 0; i < ret.size(); i++) {
			PageEntity page = ret.get(i);
			fy.c_2.b().f(new PageAddedEvent(page));
		}

		emitter.h(new Pair<>(batch, ret));
		emitter.f();
	}
}
