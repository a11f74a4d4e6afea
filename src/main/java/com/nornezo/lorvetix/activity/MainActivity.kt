package com.nornezo.lorvetix.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import app.badge.BadgeManager
import app.ui.TabFragmentAdapter
import app.util.text.StringDecoder
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.nornezo.lorvetix.R
import databinding.ActivityMainBinding
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The main screen: four tabs (scans, my files, tools, settings) in a pager under a bottom navigation;
 * back asks with an exit sheet.
 */
class MainActivity : BaseActivity() {
    lateinit var binding: ActivityMainBinding

    /** Set while the navigation is being changed by the code, so that its listener does not act again. */
    @JvmField
    var programmaticSelect = false

    /** True when the next page change may go on without an ad between the tabs. */
    private val pageReady = AtomicBoolean(true)

    override fun initContent(bundle: Bundle?) {
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = TabFragmentAdapter(this)
        binding.viewPager.registerOnPageChangeCallback(MainPageChangeCallback(pageReady, this))
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            MenuItemSelectListener(this, item).invoke(true)
            if (programmaticSelect) {
                programmaticSelect = false
            } else {
                binding.viewPager.currentItem = TAB_IDS.indexOf(item.itemId)
            }
            true
        }
        setNavigationLabel(R.id.nav_home)
        // A reminder or the toolbar notification names the tab to show (TabRetentionSetup.createTab).
        val tab = intent.getIntExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), -1)
        if (tab in 0..3) MainPageRunnable(tab, this).run()
    }

    /** Selects a tab by its navigation item id, page and navigation together. */
    fun selectTab(tabId: Int) {
        TabSelectRunnable(tabId, this).run()
    }

    /** Shows the selected tab's name as the screen's title. */
    fun setNavigationLabel(itemId: Int) {
        title = binding.bottomNavigation.menu.findItem(itemId)?.title
    }

    fun getBottomNavigationView(): BottomNavigationView = binding.bottomNavigation

    /** A scan imported from a PDF is in: the import's progress goes (the scans list follows the scan's own event). */
    fun refresh() = hideLoading()

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val sheet = BottomSheetDialog(this)
        sheet.setContentView(R.layout.exit_sheet)
        sheet.findViewById<View>(R.id.exit_confirm)!!.setOnClickListener(SheetDismissListener(sheet, this))
        sheet.findViewById<View>(R.id.exit_cancel)!!.setOnClickListener { sheet.cancel() }
        sheet.setOnCancelListener(SheetCancelListener(sheet))
        sheet.setOnShowListener(MainActivityShowListener(this, sheet.findViewById<FrameLayout>(R.id.exit_ad_container)))
        sheet.show()
    }

    /** A result asked for by a tab (through this activity) goes on to the tab shown, as the tools tab hands on to its page. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.findFragmentByTag("f" + binding.viewPager.currentItem)?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        BadgeManager.updateBadge(this)
    }

    companion object {
        /** The navigation items in page order. */
        private val TAB_IDS = listOf(R.id.nav_home, R.id.nav_files, R.id.nav_tools, R.id.nav_profile)
    }
}
