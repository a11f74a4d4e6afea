/*
 * Loads the records whose parent id is -1 through fileDao.getChildren and passes that list to
 * emitter.h. These are the top-level records that DeletePagesTask skips with its parentId < 0
 * check.
 */
package com.nornezo.lorvetix.layer.data.core;

import entity.PageRecord;

import java.util.List;

public final class LoadPagesTask implements er.d_2<List<PageRecord>> {

	public final FileRepository repository;

	public LoadPagesTask(FileRepository repository) {
		this.repository = repository;
	}

	@Override
	public final void b(mr.d_2.a_2 emitter) throws Throwable {
		List<PageRecord> files = repository.database.fileDao.getChildren(-1);
		emitter.h(files);
		emitter.f();
	}
}
