package com.applovin.impl.sdk.nativeAd

import app.data.entity.MyFile
import app.folderevents.OpenFolderEvent
import app.scan.ui.MyFileFragment
import com.nornezo.lorvetix.layer.data.core.FileRepository

/** The my-files tab opening a folder asked for by an OpenFolderEvent (kind 2): the path to it, then its list. */
class h(@JvmField val fragment: MyFileFragment, @JvmField val event: OpenFolderEvent, @JvmField val kind: Int) : Runnable {
    override fun run() {
        val repository = FileRepository.getInstance()
        val path = ArrayList<MyFile>()
        var folder = repository.findById(event.folderId)
        while (folder != null && folder.id != FileRepository.ROOT_ID) {
            path.add(0, folder)
            folder = repository.findById(folder.parentId)
        }
        val activity = fragment.activity ?: return
        activity.runOnUiThread {
            if (fragment.isAdded) {
                fragment.selectedItems.clear()
                fragment.selectedItems.addAll(path)
                fragment.loadFiles()
            }
        }
    }
}
