/*
 * Handles a tap on a cell of the image grid by branching on the ordinal of the file's type. The
 * handler acts only when the adapter has a selection listener, and it reaches the fragment through
 * that listener. For an image under the size limit, the file is appended to the activity's
 * selected list, the selection UI and strip are updated, and the tapped cell is rebound. In the
 * ordinal-0 branch, a locked entry goes through a PIN or pattern screen launched from the
 * fragment's registered launchers. An unlocked folder is opened by reloading the grid with that
 * folder's id.
 */
package com.nornezo.lorvetix.imageselector

import android.view.View
import androidx.work.impl.model.u1_2
import com.google.android.gms.measurement.internal.r1_2
import com.nornezo.lorvetix.lock.PatternLockActivity
import com.nornezo.lorvetix.lock.PinLockActivity
import app.data.entity.FileType
import app.data.entity.MyFile
import pinlock.PatternVerifyCallback
import pinlock.PinVerifyCallback
import java.io.File

class ImageTapListener(
    val adapter: ImageGridAdapter,
    val image: MyFile,
    val holder: ImageGridAdapter.ImageViewHolder
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val currentImage = image
        val type = currentImage.fileType
        adapter.selectionListener?.let { observer ->
            val position = holder.adapterPosition
            val state = observer.state
            when (type.ordinal) {
                FileType.IMAGE.ordinal -> {
                    val manager = state.imagesActivity.selectedList
                    val activity = manager.activity
                    // files larger than 20 MB are not picked
                    if (File(currentImage.path).length() > 20971520L) return@let
                    val list = manager.selectedItems
                    list.add(UriItemHolder().apply {
                        file = currentImage
                    })
                    activity.updateSelectionUi()
                    // The new item was appended, so its index is size - 1. For example, a list
                    // that grows from 2 to 3 entries notifies an insert at 2.
                    activity.selectionAdapter.notifyItemInserted(list.size - 1)
                    state.adapter.notifyItemChanged(position)
                }

                0 -> {
                    when (currentImage.locked) {
                        1 -> {
                            val launchers = state.lockLaunchers
                            // The id is rendered as a decimal string, so id 42 becomes "42". The
                            // same string is passed to the callback directly and is given to the
                            // lock screen as input.
                            val code = "${currentImage.id}"
                            val callback = u1_2(observer, currentImage, 1)
                            r1_2.a()
                            // When r1_2.e() returns false, no lock screen is shown and the
                            // callback runs at once with the code.
                            if (!r1_2.e()) {
                                callback.invoke(code)
                                return@let
                            }
                            r1_2.a()
                            // A result of 1 launches the pattern screen and 2 launches the PIN
                            // screen. Any other value launches nothing.
                            when (r1_2.b()) {
                                1 -> {
                                    val launcher = launchers.patternLockLauncher
                                    val result = PatternVerifyCallback(callback, code)
                                    val args = PatternLockActivity.LaunchArgs(0).apply {
                                        input = code
                                        this.callback = result
                                    }
                                    launcher.launch(args)
                                }

                                2 -> {
                                    val launcher = launchers.pinLockLauncher
                                    val result = PinVerifyCallback(callback, code)
                                    val args = PinLockActivity.LaunchArgs(0).apply {
                                        input = code
                                        this.callback = result
                                    }
                                    launcher.launch(args)
                                }
                            }
                        }

                        else -> {
                            // An unlocked entry loads the grid only when it is a folder. Any other
                            // unlocked entry is ignored.
                            if (type == FileType.FOLDER) {
                                state.loadImages(currentImage.id)
                            }
                        }
                    }
                }
            }
        }
    }
}
