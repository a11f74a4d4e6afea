/*
 * Sets up the TakeOnePhotoActivity screen once the requested permission is granted. This covers
 * click listeners, the padding view, a horizontal list fed from act.images, the zoom slider and
 * camera listener, and flash starting at AUTO. All setup lives in onGranted, so after a denial
 * none of these views are wired, and only a permission-required message using R.string.bq appears.
 */
package com.nornezo.lorvetix.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.adapter.MyLinearLayoutManager
import com.nornezo.lorvetix.layer.data.core.ScanService
import com.nornezo.lib.util.MiscUtil
import com.otaliastudios.cameraview.controls.Flash
import app.ui.PhotoTitleAdapter
import app.home.PermissionHelper

class TakeOnePhotoCallback(val activity: TakeOnePhotoActivity) :
    PermissionHelper.PermissionCallback {

    override fun onGranted() {
        val act = activity
        val binding = act.binding

        binding.imCapture.setOnClickListener(act)
        binding.imChange.setOnClickListener(act)

        binding.viewPadding.setOnClickListener(EmptyClickListener())
        // INVISIBLE hides the view but keeps its layout space, unlike GONE.
        if (ScanService.getInstance().isFreeForever()) {
            binding.viewPadding.visibility = View.INVISIBLE
        } else {
            binding.viewPadding.visibility = View.VISIBLE
        }

        val lm = MyLinearLayoutManager(act, RecyclerView.HORIZONTAL, false)
        binding.rv.layoutManager = lm

        val adapter = PhotoTitleAdapter(act)
        act.adapter = adapter
        binding.rv.adapter = adapter

        val images = act.images
        // The list keeps its space when empty as well, so the layout does not shift once images
        // arrive.
        if (images.isEmpty()) {
            binding.rv.visibility = View.INVISIBLE
        } else {
            binding.rv.visibility = View.VISIBLE
        }

        // clear plus addAll replaces the adapter's items, and notifyDataSetChanged redraws the
        // whole list.
        adapter.items.clear()
        adapter.items.addAll(images)
        adapter.notifyDataSetChanged()
        adapter.launcher = androidx.activity.result.b_2(act)
        adapter.activityLauncher = androidx.activity.result.b_2(act)

        // Selecting position 0 only when images exist avoids addressing a row that is not there.
        if (images.isNotEmpty()) {
            adapter.selectPosition(0)
        }

        val ryZoom = binding.ryZoom
        // The range 0 to 100 matches ZoomSeekListener dividing by 100, so a slider value of 50
        // gives camera zoom 0.5.
        ryZoom.setRange(0f, 100f)

        ryZoom.setOnRangeChangedListener(ZoomSeekListener(act))
        binding.camera.addCameraListener(TakeOnePhotoCameraListener(act))
        binding.imBack.setOnClickListener(com.applovin.impl.mediation.debugger.ui.testmode.b_2(act, 1))

        // The icon is set here together with Flash.AUTO so the icon and the flash mode start in
        // step.
        binding.imFlash.setImageResource(R.drawable.km)
        val camera = binding.camera
        val flash = Flash.AUTO
        camera.setFlash(flash)
        binding.imFlash.setOnClickListener(com.applovin.impl.mediation.debugger.ui.testmode.c_2(act, 1))
        binding.camera.setFlash(flash)
    }

    override fun onDenied() {
        MiscUtil.showPermissionRequired(activity, activity.getString(R.string.bq))
    }
}
