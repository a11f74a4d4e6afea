package app.search

import app.data.entity.MyFile
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean

/** One of my files still to search; its folder's children are queued on [queue] as further tasks. */
class NodeSearchTask(
    @JvmField val myFile: MyFile,
    @JvmField val isCancelled: AtomicBoolean,
    @JvmField val keywords: List<String>,
    @JvmField val consumer: (Any, Boolean) -> Unit,
    @JvmField val workFinisher: () -> Unit,
) {
    fun run(queue: ConcurrentLinkedQueue<NodeSearchTask>) {
        try {
            searchNode(myFile, queue, isCancelled, keywords, consumer, workFinisher)
        } finally {
            workFinisher()
        }
    }
}
