/*
 * Shows a three-column grid of filters and sends the one the user picks back to the caller as an
 * activity result. initContent reads an optional starting filter name from the launching intent.
 * It then sets up an adapter with no selection and empty filter and thumbnail collections, shows a
 * progress HUD, and passes the activity and HUD to MiscUtil.executeAsync. When menu item R.id.rt
 * is chosen, the adapter's selected entry is looked up and its filter name is returned with
 * RESULT_OK. onDestroy recycles the two bitmap fields.
 */
package com.nornezo.lorvetix.activity.image.filter

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.SparseArray
import android.view.Menu
import android.view.MenuItem

import app.util.text.StringDecoder

import com.applovin.impl.mediation.ads.e_2
import com.kaopiz.kprogresshud.KProgressHUD
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.BaseActivity
import com.nornezo.lorvetix.activity.image.filter.FilterCatalog.FilterEntry
import com.nornezo.lorvetix.adapter.MyGridLayoutManager
import com.nornezo.lib.util.MiscUtil
import com.nornezo.lib.util.StatusBarUtils
import com.nornezo.lib.util.WindowUtils

import app.filter.ActionClickListener

import app.binding2.FilterActivityBinding

import java.util.ArrayList

import toast.ToastUtil

import app.ui.FilterAdapter

class SelectFiltersActivity : BaseActivity() {

    lateinit var binding: FilterActivityBinding
    lateinit var adapter: FilterAdapter

    /**
     * Owned by this activity: onDestroy recycles it and clears the field.
     */
    var previewBitmap: Bitmap? = null

    var resultBitmap: Bitmap? = null

    /**
     * Null when the launching intent carries no such extra, since getStringExtra returns null for
     * a missing key.
     */
    var initialFilter: String? = null

    companion object {
        // 结果数据的 Key
        val EXTRA_FILTER_NAME = StringDecoder.xorDecode(
            byteArrayOf(),
            byteArrayOf()
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.ap, menu)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == R.id.rt) {
            // 获取选中的 Filter
            var selectedItem: FilterEntry? = null
            // Both bounds are checked because selectedIndex starts at -1 and filters starts empty,
            // so index -1, or index 0 with an empty list, leaves selectedItem null.
            if (adapter.selectedIndex >= 0 && adapter.selectedIndex < adapter.filters.size) {
                selectedItem = adapter.filters[adapter.selectedIndex]
            }

            if (selectedItem == null) {
                ToastUtil.makeToast(
                    applicationContext,
                    0,
                    StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
                ).show()

                // With nothing selected, the activity shows a toast and stays open, and the caller
                // gets no result yet.
                return super.onOptionsItemSelected(item)
            }

            // 保存选中的 Filter
            val intent = Intent()
            intent.putExtra(EXTRA_FILTER_NAME, selectedItem.filter.name)

            // The result is set before finish() so that the caller receives RESULT_OK together
            // with the filter name.
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        // Other menu items fall through to the base handling untouched.
        return super.onOptionsItemSelected(item)
    }

    override fun initContent(savedInstanceState: Bundle?) {
        binding = FilterActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        StatusBarUtils.applyTransparentStatusBar(this, true)

        WindowUtils.setDefaultBackground(window)

        initialFilter = intent.getStringExtra(
            StringDecoder.xorDecode(
                byteArrayOf(),
                byteArrayOf()
            )
        )

        setSupportActionBar(binding.toolbar)

        binding.toolbar.setNavigationIcon(R.drawable.oq)
        binding.toolbar.setNavigationOnClickListener(ActionClickListener(this, 0))

        val filterAdapter = FilterAdapter()
        // -1 means no entry is selected, which the menu handler treats as nothing chosen.
        filterAdapter.selectedIndex = -1
        filterAdapter.filters = ArrayList()
        filterAdapter.thumbnails = SparseArray<Bitmap>()
        adapter = filterAdapter

        // Three columns per row.
        val manager = MyGridLayoutManager(applicationContext, 3)
        binding.recyclerView.setLayoutManager(manager)

        binding.recyclerView.setAdapter(adapter)

        // The HUD is configured and shown here, then handed to the background task together with
        // this activity.
        val hud = KProgressHUD.a(this)
        hud.f()
        hud.e(getString(R.string.a43))
        hud.d(getString(R.string.jt))
        hud.c(true)
        hud.f = 2
        hud.b = 0.5f
        hud.g()

        MiscUtil.executeAsync(e_2(this, hud, 2))

    }


    override fun onDestroy() {
        super.onDestroy()

        // 释放资源
        if (previewBitmap != null) {
            // The field is nulled right after recycling so the recycled bitmap is not reached
            // through it again.
            previewBitmap!!.recycle()
            previewBitmap = null
        }

        if (resultBitmap != null) {
            resultBitmap!!.recycle()
            resultBitmap = null
        }
    }
}
