/*
 * Handles a click on a ScaleHintDialog that defines a custom PDF page size. It reads the name,
 * width and height, checks the range for the unit picked by the radio buttons, and converts the
 * values to whole points. It then rejects the entry if its name or its exact dimensions match any
 * item in the SelectPdfPageSizeActivity adapter. An accepted size is appended to ScanService's
 * page-size list, and the whole list is serialised into KV. It is also added to the adapter, and
 * the dialog is dismissed. Each rejection shows a toast and returns before anything is stored.
 */
package app.dialog

import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.widget.Toast

import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.CreatePdfSignsObserver
import com.nornezo.lorvetix.activity.SelectPdfPageSizeActivity
import com.nornezo.lorvetix.layer.data.KV
import com.nornezo.lorvetix.layer.data.core.PageSize
import com.nornezo.lorvetix.layer.data.core.ScanService

import json.JsonSerializer
import app.util.text.StringDecoder
import toast.ToastUtil

class PageSizeDialogListener(
    val dialog: ScaleHintDialog,
    val activity: CreatePdfSignsObserver,
    val topapp: Context
) : android.content.DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: android.content.DialogInterface?, which: Int) {
        val pageName = dialog.binding.nameEdit.text.toString()
        if (TextUtils.isEmpty(pageName)) {
            ToastUtil.makeText(
                topapp, Toast.LENGTH_SHORT, topapp.getString(R.string.a4m)
            ).show()
            return
        }
        // When parsing fails the stack trace is printed and the field stays 0. Since 0 is below
        // every unit's minimum, bad input ends in the range toast.
        var width = 0f
        var height = 0f
        try {
            width = dialog.binding.widthEdit.text.toString().trim().toFloat()
            height = dialog.binding.heightEdit.text.toString().trim().toFloat()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val sizeType: Int
        // The points radio is checked first, then inches. Any other state, including none checked,
        // counts as millimetres.
        if (dialog.binding.pointRadio.isChecked) { // points
            sizeType = 0
            // The bounds are inclusive: 3 and 2048 points both pass.
            if (width < 3 || width > 2048 || height < 3 || height > 2048) {
                ToastUtil.makeText(
                    topapp, Toast.LENGTH_SHORT, topapp.getString(R.string.a4l)
                ).show()
                return
            }
        } else if (dialog.binding.inchRadio.isChecked) { // inches
            sizeType = 1
            // At 72 points per inch these bounds map onto the points range: 0.04 in gives 2.88,
            // which rounds to 3, and 28.44 in gives 2047.68, which rounds to 2048.
            if (width < 0.04f || width > 28.44f || height < 0.04f || height > 28.44f) {
                ToastUtil.makeText(
                    topapp, Toast.LENGTH_SHORT, topapp.getString(R.string.a4l)
                ).show()
                return
            }
        } else { // millimetres
            sizeType = 2
            if (width < 10 || width > 7224 || height < 10 || height > 7224) {
                ToastUtil.makeText(
                    topapp, Toast.LENGTH_SHORT, topapp.getString(R.string.a4l)
                ).show()
                return
            }
        }
        // Throws ClassCastException if activity.source is not a SelectPdfPageSizeActivity.
        val selectPdfPageSizeActivity =
            activity.source as SelectPdfPageSizeActivity
        // convert to points
        when (sizeType) {
            1 -> {
                // Values are rounded to whole points, for example 8.5 in × 72 = 612.
                width = Math.round(width * 72.0f).toFloat()
                height = Math.round(height * 72.0f).toFloat()
            }

            2 -> {
                // Uses 2.835 points per millimetre; for example, 210 mm gives 595.35, which rounds
                // to 595. Math.round on a Double returns a Long, hence the toFloat.
                width = Math.round(width * 2.835).toFloat()
                height = Math.round(height * 2.835).toFloat()
            }
        }
        val adapter = selectPdfPageSizeActivity.adapter
        // check name and size duplication
        var canBeAdd = true
        // A name made only of spaces passes the isEmpty check at the top but fails here. It then
        // gets the duplicate toast rather than the empty-name one.
        if (!TextUtils.isEmpty(pageName.trim())) {
            for (pageSize in adapter.items) {
                // The loop never breaks, and any single match on the trimmed name or on the size
                // blocks the add.
                if (pageSize.name.trim() == pageName.trim()) {
                    canBeAdd = false
                }
                // Width and height are compared in order, so 612×792 does not match an existing
                // 792×612. The comparison uses the converted point values.
                if (pageSize.width == width && pageSize.height == height) canBeAdd =
                    false
            }
        } else {
            canBeAdd = false
        }
        if (!canBeAdd) {
            ToastUtil.makeTextFromRes(
                selectPdfPageSizeActivity.applicationContext,
                R.string.a4k
            ).show()
            return
        }
        // The name is stored untrimmed, although the duplicate check compared trimmed names.
        val mPageSize = PageSize(pageName, width, height)
        val pageSizes: MutableList<PageSize?> = ScanService.getInstance().getPageSizes()
        pageSizes.add(mPageSize)
        // The entire list, including the new entry, is serialised and written under a single key,
        // replacing what was stored there before.
        KV.putString(
            StringDecoder.xorDecode(
                byteArrayOf(),
                byteArrayOf()
            ), JsonSerializer.serialize(
                pageSizes as MutableList<PageSize>
            )
        )
        // The adapter's list is updated separately from the stored list, and notifyDataSetChanged
        // then redraws every row.
        adapter.items.add(mPageSize)
        adapter.notifyDataSetChanged()
        // The dialog is dismissed only on this success path.
        dialog.dismiss()
    }
}
