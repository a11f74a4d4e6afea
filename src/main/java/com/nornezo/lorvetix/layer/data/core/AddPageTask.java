/*
 * Adds one image as a new page at the end of a batch's linked page chain, first copying or moving
 * the image into a fresh repository file when importMode asks for it. A negative batchId creates a
 * new batch; otherwise the batch's page count grows by one and an empty thumbnail is filled with
 * this image. The new page takes the current last page's id as its previous link and -1 as its
 * next link, and that last page is then saved pointing forward to the new id. Events for the
 * batch, the relinked last page and the new page go to fy.c_2.b().f, and the batch and page pair
 * goes to emitter.h before emitter.f.
 */
package com.nornezo.lorvetix.layer.data.core;

import android.text.TextUtils;
import android.util.Pair;

import com.nornezo.lorvetix.lib.ocr.EScanImageType;
import dao.BatchDao;
import dao.PageDao;
import entity.BatchEntity;
import entity.PageEntity;
import events.BatchChangedEvent;
import events.PageAddedEvent;
import events.PageUpdatedEvent;

import java.io.File;
import java.sql.Date;

/**
 * Task to add a page to a batch
 */
public final class AddPageTask implements er.d_2<Pair<BatchEntity, PageEntity>> {

	public final int batchId;
	public final String batchName;
	public final DocumentRepository repository;
	public final EScanImageType imageType;
	public final DocumentRepository.ImportMode importMode;
	public final String path;

	public AddPageTask(DocumentRepository repository, String path, DocumentRepository.ImportMode importMode, int batchId, String batchName, EScanImageType imageType) {
		this.repository = repository;
		this.path = path;
		this.importMode = importMode;
		this.batchId = batchId;
		this.batchName = batchName;
		this.imageType = imageType;
	}

	@Override
	public final void b(mr.d_2.a_2 emitter) throws Throwable {
		Date now = new Date(System.currentTimeMillis());

		BatchDao batchDao = repository.database.batchDao;
		String path = this.path;
		// Modes other than COPY and MOVE keep the caller's path, so the page and thumbnail point
		// at the original image.
		switch (importMode) {
		case COPY: {
			File newImageFile = repository.newImageFile();
			String newPath = newImageFile.getAbsolutePath();
			s1.i_2.a(path, newPath);
			path = newPath;
		}
		break;
		case MOVE: {
			File newImageFile = repository.newImageFile();
			String newPath = newImageFile.getAbsolutePath();
			s1.i_2.m(s1.i_2.h(path), s1.i_2.h(newPath));
			path = newPath;
		}
		break;
		}

		BatchEntity batch;
		String name = batchName;
		if (batchId < 0) {
			batch = DocumentRepository.createBatch(repository, name, path, 1);
		} else {
			batch = batchDao.get(batchId);
			if (batch != null) {
				batch.numberOfPages = batch.numberOfPages + 1;

				if (TextUtils.isEmpty(batch.thumbnail)) {
					batch.setThumbnail(path);
				}

				batchDao.update(batch);
				fy.c_2.b().f(new BatchChangedEvent(batch));
			}
		}

		PageEntity page;

		PageDao pageDao = repository.database.pageDao;
		PageEntity lastPage = pageDao.getLastPage(batchId);
		// A batch with no last page yields -1, which marks the new page as the head of the chain.
		int lastIndex = lastPage != null ? lastPage.id : -1;

		page = new PageEntity(0,
				-1,
				batch.id,
				path,
				name == null ? "" : name,
				imageType.getValue(),
				null,
				null,
				null,
				null,
				null,
				"",
				lastIndex,
				-1,
				now);
		// The id returned by save is written back so the returned page and the forward link in
		// lastPage both carry the stored id.
		int id = (int) pageDao.save(page);
		page.id = id;

		if (lastPage != null) {
			lastPage.nextPageId = id;
			pageDao.save(lastPage);
			fy.c_2.b().f(new PageUpdatedEvent(lastPage));
		}

		fy.c_2.b().f(new PageAddedEvent( page));

		emitter.h(new Pair<>(batch, page));
		emitter.f();
	}
}
