/*
 * Runnable that captures an nf0, an l70 and a map at construction and, when run, passes all three
 * to the static nf0.a.
 */
package app.callbacks;

import com.inmobi.media.l70;
import com.inmobi.media.nf0;

import java.util.HashMap;
import java.util.Map;

public final class ConfigSaveTask implements Runnable {
    public final l70 config;
    public final Map data;
    public final nf0 owner;

    /**
     * The map is stored by reference, so changes the caller makes before run executes are seen by
     * nf0.a.
     */
    public ConfigSaveTask(nf0 owner, l70 config, HashMap data) {
        this.owner = owner;
        this.config = config;
        this.data = data;
    }

    public final void run() {
        nf0.a(this.owner, this.config, this.data);
    }
}
