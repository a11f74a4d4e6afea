/*
 * Replaces a page's ocrText with the given lines joined by a decoded separator, overwriting the
 * previous text rather than appending. The page is then saved, a PageUpdatedEvent is sent, and the
 * updated page goes to emitter.h.
 */
package com.nornezo.lorvetix.layer.data.core;

import android.text.TextUtils;

import dao.PageDao;
import entity.PageEntity;
import events.PageUpdatedEvent;
import app.util.text.StringDecoder;

import java.util.List;

/**
 * Task to update the OCR text of a page
 */
public final class UpdatePageTextTask implements er.d_2<PageEntity> {

	public final List<String> texts;
	public final int pageId;

	public final DocumentRepository repository;

	public UpdatePageTextTask(DocumentRepository repository, int pageId, List<String> texts) {
		this.repository = repository;
		this.pageId = pageId;
		this.texts = texts;
	}

	@Override
	public final void b(mr.d_2.a_2 emitter) throws Throwable {
		PageDao pageDao = repository.database.pageDao;
		PageEntity page = pageDao.getById(pageId);
		// An empty texts list joins to an empty string.
		page.ocrText = TextUtils.join(StringDecoder.decode(new byte[]{}, new byte[]{}), texts);

		pageDao.save(page);

		fy.c_2.b().f(new PageUpdatedEvent(page));

		emitter.h(page);
		emitter.f();
	}
}
