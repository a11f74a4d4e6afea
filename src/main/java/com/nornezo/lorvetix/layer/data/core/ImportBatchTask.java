/*
 * Imports several images into a batch in one pass. Each file's path is first resolved by
 * importMode into a list parallel to files, holding either the original path or a new repository
 * file the image was copied or moved to. A negative batchId creates a batch whose thumbnail is the
 * first resolved path; otherwise the existing batch's page count grows by files.size() and an
 * empty thumbnail is filled. Pages are then appended after the batch's current last page, and each
 * save links the previous page forward to the new id. A PageAddedEvent is sent per page, and the
 * batch with the new page list goes to emitter.h.
 */
package com.nornezo.lorvetix.layer.data.core;

import android.text.TextUtils;
import android.util.Pair;

import dao.BatchDao;
import dao.PageDao;
import entity.BatchEntity;
import entity.PageEntity;
import events.BatchChangedEvent;
import events.PageAddedEvent;

import java.io.File;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

/**
 * Task to import a batch with multiple images and save to database.
 */
public final class ImportBatchTask implements er.d_2<Pair<BatchEntity, List<PageEntity>>> {

	public final int batchId;
	public final String batchName;

	public final List<BatchImageFile> files;
	public final DocumentRepository repository;
	public final DocumentRepository.ImportMode importMode;

	public ImportBatchTask(DocumentRepository repository, List<BatchImageFile> files, DocumentRepository.ImportMode importMode, int batchId, String batchName) {
		this.repository = repository;
		this.files = files;
		this.importMode = importMode;
		this.batchId = batchId;
		this.batchName = batchName;
	}

	@Override
	public final void b(mr.d_2.a_2 emitter) throws Throwable {
		List<String> filePaths = new ArrayList<>();
		// filePaths keeps the same order and size as files, because the page loop below indexes
		// both with i.
		for (int i = 0; i < files.size(); i++) {
			switch (importMode) {
			case REFERENCE:
				filePaths.add(files.get(i).path);
				break;
			case COPY: {
				File newImageFile = repository.newImageFile();
				String newPath = newImageFile.getAbsolutePath();
				s1.i_2.a(files.get(i).path, newPath);
				filePaths.add(newPath);
			} break;
			case MOVE: {
				File newImageFile = repository.newImageFile();
				String newPath = newImageFile.getAbsolutePath();
				s1.i_2.m(s1.i_2.h(files.get(i).path), s1.i_2.h(newPath));
				filePaths.add(newPath);
			}
			break;
			}
		}

		final Date now = new Date(System.currentTimeMillis());
		BatchDao batchDao = repository.database.batchDao;
		BatchEntity batch;

		if (batchId < 0) {
			// With a negative batchId and an empty files list, filePaths.get(0) throws
			// IndexOutOfBoundsException before anything is saved.
			String thumbnail = filePaths.get(0);
			batch = DocumentRepository.createBatch(repository, batchName, thumbnail, files.size());
		} else {
			batch = batchDao.get(batchId);
			if (batch != null) {
				batch.numberOfPages = batch.numberOfPages + files.size();

				// The size check keeps an empty import from reading filePaths.get(0) when filling
				// a missing thumbnail.
				if (TextUtils.isEmpty(batch.thumbnail) && files.size() != 0) {
					batch.setThumbnail(filePaths.get(0));
				}

				batchDao.update(batch);
				fy.c_2.b().f(new BatchChangedEvent(batch));
			}
		}

		ArrayList<PageEntity> ret = new ArrayList<>();
		PageDao pageDao = repository.database.pageDao;

		PageEntity lastPage = pageDao.getLastPage(batchId);
		int lastIndex = lastPage != null ? lastPage.id : -1;

		for (int i = 0; i < files.size(); i++) {
			BatchImageFile batchImageFile = files.get(i);

			// Worked example: an existing last page 7 and two files stored as 8 and 9 give page 8
			// a previous link of 7 and page 7 a next link of 8, then page 9 a previous link of 8
			// and page 8 a next link of 9, leaving page 9 with a next link of -1.
			PageEntity previousPage = lastPage;
			lastPage = new PageEntity(0,
					-1,
					batch.id,
					filePaths.get(i),
					"",
					batchImageFile.type.getValue(),
					null,
					null,
					null,
					null,
					null,
					"",
					lastIndex,
					-1,
					now);
			int id = (int) pageDao.save(lastPage);
			lastPage.id = id;
			lastIndex = id;

			if (previousPage != null) {
				previousPage.nextPageId = id;
				// previousPage is saved again so its next link points at the page just stored.
				pageDao.save(previousPage);
			}

			fy.c_2.b().f(new PageAddedEvent(lastPage));

			ret.add(lastPage);
		}

		emitter.h(new Pair<>(batch, ret));
		emitter.f();
	}
}
