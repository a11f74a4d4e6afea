/*
 * Shows an image so the user can crop it. initContent reads an image path from the launching
 * intent and loads it with Glide into the CropImageView through a CropImageTarget. It also wires
 * up the toolbar and the bottom navigation. readCropPoints copies the view's current points into
 * the public cropPoints list. The toolbar menu is inflated in initContent and again in
 * onCreateOptionsMenu, where the action view of item sl gets a click listener.
 */
package com.nornezo.lorvetix.ai.ui

import dramerex.mj_2
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Point
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBindings
import app.ai.handlers.CropImageTarget
import app.ai.handlers.CropToolbarListener
import app.ai.handlers.OcrTextConsumer
import bindings.AiScanCropBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy as CacheStrategy
import app.util.text.StringDecoder
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.BaseActivity
import com.nornezo.lib.util.StatusBarUtils
import me.pqpo.smartcropperlib.view.CropImageView

/**
 * AI Scan crop/select page: lets user adjust detected crop points and confirm.
 */
class AiScanCropActivity : BaseActivity() {

    lateinit var binding: AiScanCropBinding

    /**
     * Null when the intent lacks the extra.
     */
    var imagePath : String? = null
    var bitmap : Bitmap? = null
    @JvmField
    val cropPoints = ArrayList<Point>()


    /**
     * The target returned by into is not used, and this annotation suppresses lint's
     * unchecked-result warning.
     */
    @SuppressLint("CheckResult")
    override fun initContent(savedInstanceState: Bundle?) {
        val view = layoutInflater.inflate(R.layout.ag, null, false)
        // Holds the id being looked up, so it names the missing view when a lookup fails.
        var missingId = 0
        // Binds the layout by hand; stops at the first required view that is missing.
        val inflated = run bind@{
            missingId = R.id.ea
            val bottomNavigation = ViewBindings.findChildViewById<BottomNavigationView>(view, missingId) ?: return@bind null
            missingId = R.id.ug
            val cropView = ViewBindings.findChildViewById<CropImageView>(view, missingId) ?: return@bind null
            missingId = R.id.afb
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, missingId) ?: return@bind null
            // Unchecked cast: the root of R.layout.ag must be a LinearLayout.
            AiScanCropBinding(view as LinearLayout, bottomNavigation, cropView, toolbar)
        }
        if (inflated == null) {
            val resourceName = view.resources.getResourceName(missingId)
            // The message is a decoded prefix followed by the missing view's resource entry name.
            throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resourceName)
        }
        binding = inflated
        setContentView(binding.root)
        StatusBarUtils.applyTransparentStatusBar(this, false)

        imagePath = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        binding.toolbar.inflateMenu(R.menu.d)
        // Once the toolbar is the support action bar, the activity's onCreateOptionsMenu drives
        // its menu.
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(
            com.mbridge.msdk.config.dynamic.baseview.cusview.c_2(this@AiScanCropActivity, 2)
        )


        // AUTOMATIC lets Glide choose the disk caching for this source.
        val request = Glide.with(this).load(imagePath).diskCacheStrategy(CacheStrategy.AUTOMATIC)
        // CropImageTarget gets this activity so it can handle the loaded image.
        request.into(CropImageTarget(this))

        with(binding.bottomNavigation) {
            // Labels are shown on every item, not only the selected one.
            labelVisibilityMode = BottomNavigationView.LABEL_VISIBILITY_LABELED
            setOnNavigationItemSelectedListener(CropToolbarListener(this@AiScanCropActivity))
        }
    }


    /**
     * Immutable pair of a display label and an OcrTextConsumer.
     */
    class ScanSettings constructor(val label: String, val config: OcrTextConsumer)

    /**
     * Clears first, so repeated calls replace the points instead of adding to them: four view
     * points give a list of size 4 every time. The Point copy constructor makes later changes to
     * the view's points leave the list unchanged.
     */
    fun readCropPoints() {
        val pts = binding.cropView.cropPoints
        cropPoints.clear()
        pts.forEach { p ->
            cropPoints.add(Point(p))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.d, menu)
        // Searches the toolbar's own menu, not the menu parameter. The !! throws if item sl has no
        // action view.
        val button: View = binding.toolbar.menu.findItem(R.id.sl).actionView!!
        button.setOnClickListener(mj_2(this@AiScanCropActivity, 2))
        return super.onCreateOptionsMenu(menu)
    }
}
