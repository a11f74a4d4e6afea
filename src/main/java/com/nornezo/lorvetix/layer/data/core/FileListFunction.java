/*
 * Adapts repository.loadRecords to hr.c_2: apply casts its argument to a List and returns what
 * loadRecords gives for it.
 */
package com.nornezo.lorvetix.layer.data.core;

import java.util.List;

public final class FileListFunction implements hr.c_2 {

	public final FileRepository repository;

	public FileListFunction(FileRepository repository) {
		this.repository = repository;
	}

	@Override
	public final Object apply(Object t) throws Throwable {
		List records = (List) t;
		return repository.loadRecords(records);
	}
}
