/*
 * Orders CloudFile pairs like a Comparator, returning negative when o1 should come first, positive
 * when o2 should and zero when they tie.
 */
package app.ui

import cloud.CloudFile

class EntryComparator : Function2<CloudFile, CloudFile, Int> {

    override fun invoke(o1: CloudFile, o2: CloudFile): Int {
        // A missing sortKey counts as 0, so a file with key 5 sorts before one with no key,
        // because 0.compareTo(5) is negative.
        val sortKey2 = o1.sortKey ?: 0L
        val sortKey3 = o2.sortKey ?: 0L
        // 文件夹排在前面, 同类之间按 sortKey 从大到小
        if (o1.isFolder && o2.isFolder) {
            return sortKey3.compareTo(sortKey2)
        }
        if (o1.isFolder) {
            return -1
        }
        if (o2.isFolder) {
            return 1
        }
        return sortKey3.compareTo(sortKey2)
    }
}
