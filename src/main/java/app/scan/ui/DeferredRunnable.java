/*
 * Defers page loading for a ScanListFragment. It captures a position, a kotlin Pair, a CloudFile
 * and a page number, and when run wraps them in a LoadPagesFunction that it hands to the
 * fragment's runAsync.
 */
package app.scan.ui;

import cloud.CloudFile;
import kotlin.Pair;

public final class DeferredRunnable implements Runnable {

    public final ScanListFragment owner;
    public final int position;
    public final Pair pair;
    public final CloudFile file;
    public final int page;

    public DeferredRunnable(ScanListFragment owner, int position, Pair pair, CloudFile file, int page) {
        this.owner = owner;
        this.position = position;
        this.pair = pair;
        this.file = file;
        this.page = page;
    }

    @Override
    public final void run() {
        ScanListFragment self = owner;
        int pos = position;
        Pair p = pair;
        CloudFile f = file;
        int pg = page;
        // The runnable does no loading itself; LoadPagesFunction receives all five captured values
        // unchanged.
        LoadPagesFunction op = new LoadPagesFunction(self, pos, p, f, pg);
        self.runAsync(op);
    }
}
