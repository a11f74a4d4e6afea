/*
 * Handles a choice in the import-options dialog for one cloud file. Index 1 opens the my-files
 * picker. Index 0 either rejects the file with a toast, runs a file operation directly for an
 * imported file, or opens the scans picker. Other indexes do nothing. Both pickers use request
 * code 99999, and whatever sits in resultCallback receives the picker's result.
 */
package app.scan.ui

import android.content.Intent
import app.home.ActivityUtils
import app.util.text.StringDecoder
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.SelectMyFilesActivity
import com.nornezo.lorvetix.activity.SelectScansActivity
import com.nornezo.lib.util.DialogUtils
import com.nornezo.lib.util.MiscUtil
import cloud.CloudFile
import toast.ToastUtil
import dialogs.AlertDialogHandle

/**
 * 导入选项对话框的选择监听器：支持"从我的文件导入"和"从扫描图片导入"两种方式。
 */
class ImportOptionListener(
    type: Int,
    private val callback: CloudFile,
    private val fragment: FileListFragment
) : DialogUtils.ListCallback {

    override fun onItemSelected(dialog: AlertDialogHandle, which: Int) {
        // Read once, because both the rejection check and the direct-operation branch under index
        // 0 depend on it.
        val imported = callback.isImported

        if (which != 0) {
            if (which != 1) return

            MiscUtil.logClickEvent(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
            fragment.resultCallback = FilesPickResultHandler(fragment, callback)
            val intent = Intent(fragment.getActivity(), SelectMyFilesActivity::class.java)
            intent.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), true)
            intent.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), 1)
            intent.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), true)
            intent.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), false)
            intent.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), fragment.getString(R.string.a23))
            ActivityUtils.startActivityOnUi(fragment.getActivity(), intent, 99999)
        } else {
            MiscUtil.logClickEvent(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))

            // A file that is not imported and whose name lacks the decoded substring is rejected
            // with a toast only. The match is case-sensitive, since ignoreCase is false.
            if (!imported && !callback.name.contains(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), false)) {
                ToastUtil.makeText(fragment.requireContext(), R.string.aj).show()
                return
            }

            if (imported) {
                // Imported files skip the picker entirely and go to an async FileOperationTask,
                // with -1 as its first argument.
                fragment.runAsync(FileOperationTask(-1, callback, fragment))
                return
            }

            // Set before launching so the scans picker's result reaches this consumer rather than
            // an earlier handler.
            fragment.resultCallback = SelectScansResultConsumer(fragment, callback)
            val intent = Intent(fragment.getActivity(), SelectScansActivity::class.java)
            intent.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), true)
            intent.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), 1)
            intent.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), 2)
            intent.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), fragment.getString(R.string.a23))
            ActivityUtils.startActivityOnUi(fragment.getActivity(), intent, 99999)
        }
    }
}
