/*
 * Removes the given pages from a batch and repairs the rest. It orders the batch's pages by
 * following prev links from -1, drops the removed pages and relinks the survivors to their new
 * neighbours. Each removed page's row and cached file are then deleted. The batch gets the first
 * survivor's path as its thumbnail and the survivor count, and is saved. An ImageRemovedEvent and
 * a BatchChangedEvent follow, and the emitted pair holds the removed list and the relinked pages.
 */
package com.nornezo.lorvetix.layer.data.core;

import android.util.Pair;

import entity.BatchEntity;
import entity.PageEntity;
import event.BatchChangedEvent;
import events.ImageRemovedEvent;

import java.util.ArrayList;
import java.util.List;

public final class PageReorderTask implements er.d_2<Pair<List<PageEntity>, List<PageEntity>>> {
    public final int fromIndex;
    public final List removed;
    public final DocumentRepository owner;
    public PageReorderTask(DocumentRepository owner, int fromIndex, List removed) {
        this.owner = owner;
        this.fromIndex = fromIndex;
        this.removed = removed;
    }
    @Override
    public final void b(mr.d_2.a_2 emitter) throws Throwable {
        List<PageEntity>  candidates, sorted;
        ArrayList<PageEntity> updated;
        ArrayList<Integer> removedIds;
        PageEntity last;
        BatchEntity batch;

        candidates = owner.database.pageDao.getByBatch(fromIndex);
        sorted = new ArrayList<PageEntity>();
        // rebuild the page order by following each page's prev link
        for (int i = 0; i < candidates.size(); i++) {

            // Each pass appends the candidate whose prev equals the last appended id. If a link is
            // broken, the later passes find no match and the chain stops growing.
            last = sorted.size() == 0? null : sorted.get(sorted.size() - 1);
            int prevId = last == null? -1 : last.id;
            for (PageEntity candidate: candidates) {
                if (candidate.prev == prevId) {
                    sorted.add(candidate);
                    break;
                }
            }
        }
        // removeAll matches by PageEntity equality against the caller's list.
        sorted.removeAll(removed);
        updated = new ArrayList<PageEntity>();
        for (int i = 0; i < sorted.size(); i++) {
            int prev = i == 0? -1 : sorted.get(i - 1).id;
            int next = i == sorted.size() - 1? -1: sorted.get(i + 1).id;
            PageEntity page = sorted.get(i);
            // Only pages whose links change are updated and listed. For example, chain 1,2,3 with
            // page 2 removed rewrites page 1's next to 3 and page 3's prev to 1.
            if (page.prev != prev || page.next != next) {
                page.prev = prev;
                page.next = next;
                owner.database.pageDao.update(page);
                updated.add(page);
            }
        }
        removedIds = new ArrayList<Integer>();
        for (Object object: this.removed) {
            PageEntity page = (PageEntity)object;
            removedIds.add(page.id);
            owner.database.pageDao.delete(new PageEntity[]{page});
            owner.cloudCache.removeFile(page.path);
        }
        batch = owner.database.documentDao.get(fromIndex);

        // When no pages remain, the thumbnail becomes an empty string and count becomes 0.
        if (sorted.size() != 0) {
            batch.setThumbnail((sorted.get(0)).path);
            batch.count = sorted.size();

        } else {
            batch.setThumbnail("");
            batch.count = 0;
        }
        owner.database.documentDao.save(batch);
        fy.c_2.b().f(new ImageRemovedEvent(batch.id, removedIds, updated));
        fy.c_2.b().f(new BatchChangedEvent(batch));
        emitter.h(new Pair(this.removed, updated));
        emitter.f();
    }
}
