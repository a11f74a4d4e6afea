/*
 * Runnable that, when run, asks MainFragment to open the single document identified by the stored
 * Document2 result's id.
 */
package app.scan.ui;

import app.data.entity.Document2;

public final class ApplyItemRunnable implements Runnable {
    public final MainFragment owner;
    public final Document2 result;

    public ApplyItemRunnable(MainFragment owner, Document2 result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        MainFragment.openSimpleDocument(owner, result.id);
    }
}
