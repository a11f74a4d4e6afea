/*
 * Watches video playback with two independent timers on a private HandlerThread's handler. One
 * timer waits for the first rendered frame. The other polls a local file's size every second until
 * the size changes or a deadline passes. Callers register a BufferingListener, then call
 * startFirstFrameWatch or startBuffering, and results come back as listener callbacks. Each check
 * is gated by a volatile flag, and each cancel method clears that flag before removing the posted
 * task, so a check already running returns without reporting. release stops both timers and quits
 * the thread; the handler then stays null.
 */
package com.mbridge.msdk.config.component.midi.monitor;

import dramerex.jx_2;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import androidx.camera.core.processing.n_2;
import androidx.credentials.playservices.controllers.CreatePublicKeyCredential.b_2;

import com.applovin.impl.fa_2;
import com.mbridge.msdk.foundation.tools.SdkLogger;

import java.io.File;

public class MidiPlayerMonitor {

    public interface BufferingListener {

        void onBufferingStart();

        void onBufferingEnd();

        void onBufferingUpdate(String path, int offset);

        void onBufferingError(String message);

        void onPlaybackError(String message);
    }

    private Runnable bufferCheckTask;
    private BufferingListener listener;
    private long bufferStartTime;
    private long bufferTimeoutMillis;
    private int bufferOffset;
    private volatile boolean bufferingActive;
    /**
     * Size seen at the previous poll, seeded by startBuffering.
     */
    private volatile long lastFileSize;
    private String filePath;
    private Handler playerHandler;
    /**
     * firstFramePending means a watch is armed; firstFrameRendered keeps a second render call or a
     * late timeout from reporting again.
     */
    private volatile boolean firstFramePending;
    private volatile boolean firstFrameRendered;
    private long firstFrameTimeoutMillis;
    private long startTime;
    private Runnable firstFrameTask;
    private HandlerThread monitorThread;

    public MidiPlayerMonitor() {
        initHandler();
        initTasks();
    }

    // Entry points for the posted tasks.
    public static void handleFirstFrameTimeout(MidiPlayerMonitor monitor) {
        monitor.onFirstFrameTimeout();
    }

    public static void handleBufferCheck(MidiPlayerMonitor monitor) {
        monitor.checkBuffer();
    }

    private void initHandler() {
        try {
            this.monitorThread = new HandlerThread("MidiPlayerMonitorThread");
            this.monitorThread.start();
            this.playerHandler = new Handler(this.monitorThread.getLooper());
        } catch (Throwable e) {
            SdkLogger.error("MidiPlayerMonitor", "init handler failed: " + e.getMessage());
            // If the thread cannot be created or started, the main looper is used instead, so file
            // polling then runs on the UI thread.
            this.playerHandler = new Handler(Looper.getMainLooper());
        }
    }

    /**
     * Each task is created once and reused, because removeCallbacks matches by instance; a fresh
     * Runnable per post could not be cancelled later.
     */
    private void initTasks() {
        this.firstFrameTask = new n_2(this, 5);
        this.bufferCheckTask = new fa_2(this, 4);
    }

    /**
     * Does nothing if onFirstFrameRendered or a cancel ran first.
     */
    private void onFirstFrameTimeout() {
        if (this.firstFramePending && !this.firstFrameRendered) {
            notifyPlaybackError(jx_2.a(new StringBuilder("Video first frame render timeout : "), this.firstFrameTimeoutMillis, "ms"));
            cancelFirstFrameCheck();
        }
    }

    private void notifyBufferingEnd() {
        BufferingListener bufferingListener = this.listener;
        if (bufferingListener != null) {
            bufferingListener.onBufferingEnd();
        }
    }

    /**
     * Re-posts the poll 1000 ms later. With no handler, as after release, polling simply stops.
     */
    private void scheduleBufferCheck() {
        Handler handler = this.playerHandler;
        if (handler != null) {
            Runnable runnable = this.bufferCheckTask;
            if (runnable != null) {
                handler.postDelayed(runnable, 1000L);
            }
        }
    }

    /**
     * Only the first call after startFirstFrameWatch counts. Cost is wall time since the watch
     * started; e.g. a watch started at 10,000 and rendered at 11,200 costs 1,200 ms. A late frame
     * is only logged; no error is sent from here.
     */
    public void onFirstFrameRendered() {
        if (this.firstFramePending && !this.firstFrameRendered) {
            this.firstFrameRendered = true;
            long cost = System.currentTimeMillis() - this.startTime;
            SdkLogger.info("MidiPlayerMonitor", "first frame rendered, cost: " + cost + "ms");
            Handler handler = this.playerHandler;
            if (handler != null) {
                Runnable runnable = this.firstFrameTask;
                if (runnable != null) {
                    handler.removeCallbacks(runnable);
                }
            }
            if (cost > this.firstFrameTimeoutMillis) {
                SdkLogger.warn("MidiPlayerMonitor", "first frame rendered after timeout, cost: " + cost + "ms");
            }
            cancelFirstFrameCheck();
        }
    }

    /**
     * Both cancels run while playerHandler still exists so their tasks are removed. Then all
     * remaining messages are dropped and the looper quits once pending work is done.
     */
    public void release() {
        cancelFirstFrameCheck();
        cancelBufferCheck();
        this.listener = null;
        this.filePath = null;
        Handler handler = this.playerHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            this.playerHandler = null;
        }
        if (this.monitorThread != null) {
            try {
                this.monitorThread.quitSafely();
            } catch (Throwable e) {
                SdkLogger.error("MidiPlayerMonitor", "release monitor thread failed: " + e.getMessage());
            } finally {
                this.monitorThread = null;
            }
        }
    }

    public void cancelBufferCheck() {
        this.bufferingActive = false;
        Handler handler = this.playerHandler;
        if (handler != null) {
            Runnable runnable = this.bufferCheckTask;
            if (runnable != null) {
                handler.removeCallbacks(runnable);
            }
        }
    }

    public void cancelFirstFrameCheck() {
        this.firstFramePending = false;
        Handler handler = this.playerHandler;
        if (handler != null) {
            Runnable runnable = this.firstFrameTask;
            if (runnable != null) {
                handler.removeCallbacks(runnable);
            }
        }
    }

    /**
     * bufferingActive stops a poll that was already dequeued when a cancel or error arrived.
     */
    private void checkBuffer() {
        if (this.bufferingActive && !TextUtils.isEmpty(this.filePath)) {
            try {
                File file = new File(this.filePath.replace("file://", ""));
                if (!file.exists()) {
                    // A file that does not exist yet counts like one that has not grown: keep
                    // polling inside the window, report an error after it.
                    if (isWithinBufferWindow()) {
                        scheduleBufferCheck();
                        return;
                    } else {
                        notifyBufferingError("resource buffer exception file is not found");
                        return;
                    }
                }
                checkBufferProgress(file);
            } catch (Throwable t) {
                notifyBufferingError(b_2.b(new StringBuilder("resource buffer exception"), t));
            }
        }
    }

    public void setListener(BufferingListener bufferingListener) {
        this.listener = bufferingListener;
    }

    /**
     * Restarts the watch. The old timeout task is removed, and the flags are set again afterwards
     * because the cancel clears firstFramePending.
     */
    public void startFirstFrameWatch(int timeoutMillis) {
        cancelFirstFrameCheck();
        long timeout = (long) timeoutMillis;
        // Zero or negative means 3000 ms; e.g. 0 gives 3000, while 1500 stays 1500.
        this.firstFrameTimeoutMillis = timeout > 0 ? timeout : 3000L;
        this.startTime = System.currentTimeMillis();
        this.firstFramePending = true;
        this.firstFrameRendered = false;
        Handler handler = this.playerHandler;
        if (handler == null) {
            // Without a handler no timeout can fire, so the failure is reported at once.
            notifyPlaybackError("playerHandler is null");
        } else {
            handler.postDelayed(this.firstFrameTask, this.firstFrameTimeoutMillis);
        }
    }

    /**
     * Returns false only for an empty path, before any state change or callback. Otherwise it
     * returns true, even when there is no handler to run the poll.
     */
    public boolean startBuffering(String path, int offset, int timeoutMillis) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        cancelBufferCheck();
        this.filePath = path;
        long timeout = (long) timeoutMillis;
        this.bufferTimeoutMillis = timeout > 0 ? timeout : 5000L;
        this.bufferStartTime = System.currentTimeMillis();
        // Negative offsets are stored as 0; the offset is only echoed back in onBufferingUpdate.
        this.bufferOffset = Math.max(offset, 0);
        File file = new File(path.replace("file://", ""));
        // Baseline size taken now, so only a later change ends buffering. A missing file gives 0,
        // and then any non-zero size counts as a change.
        this.lastFileSize = file.exists() ? file.length() : 0;
        this.bufferingActive = true;
        BufferingListener bufferingListener = this.listener;
        if (bufferingListener != null) {
            bufferingListener.onBufferingStart();
        }
        Handler handler = this.playerHandler;
        if (handler != null) {
            handler.post(this.bufferCheckTask);
        }
        return true;
    }

    private void notifyPlaybackError(String message) {
        BufferingListener bufferingListener = this.listener;
        if (bufferingListener != null) {
            bufferingListener.onPlaybackError(message);
        }
    }

    /**
     * lastFileSize is updated before branching, so the next poll compares against this one. On a
     * change the listener gets onBufferingEnd and then onBufferingUpdate, and polling stops.
     */
    private void checkBufferProgress(File file) {
        long length = file.length();
        // E.g. baseline 0 and a poll seeing 4096 is a change, while 4096 then 4096 is not.
        // Shrinking to a non-zero size also counts, but size 0 never does.
        boolean sizeChanged = length > 0 && length != this.lastFileSize;
        this.lastFileSize = length;
        if (sizeChanged) {
            notifyBufferingEnd();
            notifyBufferingUpdate(this.filePath, this.bufferOffset);
            cancelBufferCheck();
        } else if (isWithinBufferWindow()) {
            scheduleBufferCheck();
        } else {
            // E.g. with 5000 ms, polls at about 0, 1, 2, 3 and 4 s see no change, and the first
            // poll at or past 5 s reports the timeout.
            notifyBufferingError("resource buffer time out");
        }
    }

    /**
     * Strict less-than: a poll exactly bufferTimeoutMillis after the start is already outside the
     * window.
     */
    private boolean isWithinBufferWindow() {
        return System.currentTimeMillis() - this.bufferStartTime < this.bufferTimeoutMillis;
    }

    /**
     * Cancels before notifying, so polling has already stopped when the listener runs, and a
     * startBuffering call made inside the callback is not undone by a later cancel.
     */
    private void notifyBufferingError(String message) {
        cancelBufferCheck();
        BufferingListener bufferingListener = this.listener;
        if (bufferingListener != null) {
            bufferingListener.onBufferingError(message);
        }
    }

    private void notifyBufferingUpdate(String path, int offset) {
        BufferingListener bufferingListener = this.listener;
        if (bufferingListener != null) {
            bufferingListener.onBufferingUpdate(path, offset);
        }
    }
}
