/*
 * Turns MediaHttpDownloader progress callbacks for one CloudFile into DownloadEvent posts carrying
 * the file id, name, bytes so far and estimated total, and raises a shared flag when the download
 * finishes.
 */
package app.cloud.signin

import cloud.CloudFile
import com.google.api.client.googleapis.media.MediaHttpDownloader
import com.google.api.client.googleapis.media.MediaHttpDownloader.DownloadState
import com.google.api.client.googleapis.media.MediaHttpDownloaderProgressListener
import eventbus.EventBus
import events.DownloadEvent
import events.DownloadEventType
import kotlin.jvm.internal.Ref

/**
 * doneFlag is a Ref shared with the caller; this listener only ever sets it to true, never back to
 * false.
 */
class DownloadProgressListener(
    private val request: CloudFile,
    private val doneFlag: Ref.BooleanRef
) : MediaHttpDownloaderProgressListener {
    override fun progressChanged(downloader: MediaHttpDownloader) {
        val downloadedSize = downloader.numBytesDownloaded
        // progress is the downloaded fraction, so the total size follows from it
        val totalSize = if (downloader.progress == 0.0) 0L else (downloadedSize / downloader.progress).toLong()
        when (downloader.downloadState) {
            DownloadState.NOT_STARTED -> EventBus.getDefault().post(
                DownloadEvent(
                    request.id, request.name,
                    DownloadEventType.START, downloadedSize, totalSize
                )
            )
            DownloadState.MEDIA_IN_PROGRESS ->EventBus.getDefault().post(
                DownloadEvent(
                    request.id, request.name,
                    DownloadEventType.PROGRESS, downloadedSize, totalSize
                )
            )
            DownloadState.MEDIA_COMPLETE -> {

                EventBus.getDefault().post(
                    DownloadEvent(
                        request.id,request.name,
                        DownloadEventType.COMPLETE, downloadedSize, totalSize
                    )
                )

                // Set only after the COMPLETE event is posted, so whoever holds the same
                // BooleanRef sees completion after that event goes out.
                doneFlag.element = true

            }
        }
    }
}
