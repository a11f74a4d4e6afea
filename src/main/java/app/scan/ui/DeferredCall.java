/*
 * Defers a cloud file action. When run, it wraps the captured fragment, index, pair and CloudFile
 * into a CloudFileTask and passes that task to the fragment's runAction.
 */
package app.scan.ui;

import app.cloud.CloudFile;
import kotlin.Pair;

public final class DeferredCall implements Runnable {

    public final CloudFileFragment owner;
    public final int index;
    public final Pair pair;
    public final CloudFile callback;

    public DeferredCall(CloudFileFragment owner, int index,
                        Pair pair, CloudFile callback) {
        this.owner = owner;
        this.index = index;
        this.pair = pair;
        this.callback = callback;
    }

    @Override
    public void run() {
        CloudFileFragment owner = this.owner;
        owner.runAction(new CloudFileTask(owner, index, pair, callback));
    }
}
