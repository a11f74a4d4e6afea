/*
 * Returns all batches ordered along their prevId chain and seeds sample content the first time it
 * is used. When the table is empty and a KV flag is unset, the flag is set and three files from
 * repository.sampleFile become two batches through importBatch in MOVE mode. One batch holds a
 * single image and the other holds two, and the batches are then reloaded. Any Throwable yields an
 * empty list instead of an error, so callers cannot tell a failure from having no batches.
 */
package com.nornezo.lorvetix.layer.data.core;

import dramerex.hm_2;

import android.util.Pair;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.layer.data.KV;
import com.nornezo.lorvetix.lib.ocr.EScanImageType;
import entity.BatchEntity;
import entity.PageEntity;
import app.util.text.StringDecoder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class LoadBatchesTask implements er.d_2<List<BatchEntity>> {

	public final DocumentRepository repository;

	public LoadBatchesTask(DocumentRepository repository) {
		this.repository = repository;
	}

	@Override
	public final void b(mr.d_2.a_2 emitter) throws Throwable {
		try {
			List<BatchEntity> ret = repository.database.batchDao.getAll();
			if (ret.size() == 0) {
				if (!KV.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
					// The flag is written before the imports run, so a failure during seeding is
					// not retried on a later load.
					KV.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);

					File image1 = repository.sampleFile(StringDecoder.decode(new byte[]{},
							new byte[]{}));
					File image2 = repository.sampleFile(StringDecoder.decode(new byte[]{},
							new byte[]{}));
					File image3 = repository.sampleFile(StringDecoder.decode(new byte[]{},
							new byte[]{}));
					hm_2.a(StringDecoder.decode(new byte[]{},
							new byte[]{}), image1.getPath());
					hm_2.a(StringDecoder.decode(new byte[]{},
							new byte[]{}), image2.getPath());
					hm_2.a(StringDecoder.decode(new byte[]{}, new byte[]{}), image3.getPath());

					ArrayList<BatchImageFile> files = new ArrayList<>();
					files.add(new BatchImageFile(image2.getAbsolutePath(), EScanImageType.GeneralBasicOCR));

					ArrayList<BatchImageFile> batchFiles = new ArrayList<>();
					batchFiles.add(new BatchImageFile(image1.getAbsolutePath(), EScanImageType.GeneralBasicOCR));
					batchFiles.add(new BatchImageFile(image3.getAbsolutePath(), EScanImageType.GeneralBasicOCR));

					// Both imports pass batchId -1, so each one creates a new batch named from a
					// string resource.
					Pair<BatchEntity, List<PageEntity>> pair = repository.importBatch(-1, repository.context.getString(
							R.string.a3f), files, DocumentRepository.ImportMode.MOVE).i().get();

					Pair<BatchEntity, List<PageEntity>> pair2 = repository.importBatch(-1, repository.context.getString(
							R.string.a3g), batchFiles, DocumentRepository.ImportMode.MOVE).i().get();

					ret = repository.database.batchDao.getAll();
				}
			}

			ArrayList<BatchEntity> newList = new ArrayList<>();
			for (int i = 0; i < ret.size(); i++) {
				// Each round picks the batch whose prevId equals the id of the last batch placed,
				// starting from -1.
				int prevId = newList.size() == 0 ? -1 : newList.get(newList.size() - 1).id;
				for (BatchEntity file : ret) {
					if (file.prevId == prevId) {
						newList.add(file);
						break;
					}
				}
			}

			emitter.h(newList);
			emitter.f();
		} catch (Throwable e) {
			emitter.h(new ArrayList<>());
			emitter.f();
		}
	}
}
