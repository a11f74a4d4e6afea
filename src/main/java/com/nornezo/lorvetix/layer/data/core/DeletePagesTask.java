/*
 * Deletes a selection of records together with every record repository.collectFiles gathers for
 * them, then corrects the child counts of parents that survive. Non-folder records have their
 * thumbnail and file removed through repository.cipher, and all collected rows are deleted in one
 * DAO call. Each surviving parent loses one child per selected record under it, clamped at zero. A
 * PagesDeletedEvent with the deleted uids and the updated parents goes to fy.c_2.b().f, and the
 * row count left afterwards goes to emitter.h.
 */
package com.nornezo.lorvetix.layer.data.core;

import entity.PageRecord;
import entity.PageType;
import events.PagesDeletedEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Task to delete pages
 */
public final class DeletePagesTask implements er.d_2<Integer> {

	public final List<PageRecord> pages;
	public final FileRepository repository;

	public DeletePagesTask(FileRepository repository, List<PageRecord> pages) {
		this.repository = repository;
		this.pages = pages;
	}

	@Override
	public final void b(mr.d_2.a_2 emitter) throws Throwable {
		ArrayList<PageRecord> allFolders = new ArrayList<>();
		for (PageRecord pageEntity : pages) {
			repository.collectFiles(pageEntity, allFolders);
		}

		ArrayList<Integer> deletedUids = new ArrayList<>();
		for (PageRecord fileDirectory : allFolders) {
			if (!fileDirectory.fileType.equals(PageType.FOLDER)) {
				String thumbnail = fileDirectory.thumbnail;
				if (thumbnail != null) {
					repository.cipher.deleteFile(thumbnail);
				}
                repository.cipher.deleteFile(fileDirectory.path);
			}
			deletedUids.add(fileDirectory.uid);
		}

		repository.database.fileDao.delete(allFolders.toArray(new PageRecord[0]));

		// Parents are cached by id so several selected records in one folder decrement the same
		// object, which is then saved once; for example, three deleted children of a folder with
		// childCount 5 leave 2.
		HashMap<Integer, PageRecord> toUpdate = new HashMap<>();
		for (PageRecord pageEntity : pages) {
			if (pageEntity.parentId < 0) {
				continue;
			}

			PageRecord directory;
			if (!toUpdate.containsKey(pageEntity.parentId)) {
				directory = repository.database.fileDao.get(pageEntity.parentId);
				if (directory == null) {
					// the parent was deleted with this selection
					continue;
				}
				toUpdate.put(pageEntity.parentId, directory);
			} else {
				directory = toUpdate.get(pageEntity.parentId);
			}

			directory.childCount -= 1;
		}

		// The count is taken after the delete, so it reflects only the rows that remain.
		int uidMax = repository.database.fileDao.count();

		ArrayList<PageRecord> dirs = new ArrayList<>();
		dirs.addAll(toUpdate.values());
		for (int i = 0, dirsSize = dirs.size(); i < dirsSize; i++) {
			PageRecord directory = dirs.get(i);
			if (directory.childCount < 0) {
				directory.childCount = 0;
			}

			repository.database.fileDao.update(directory);
		}

		fy.c_2.b().f(new PagesDeletedEvent(deletedUids, dirs));
		emitter.h(uidMax);
		emitter.f();
	}
}
