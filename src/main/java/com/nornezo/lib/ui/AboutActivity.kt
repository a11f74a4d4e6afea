package com.nornezo.lib.ui

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.nornezo.lorvetix.R

/** About the app (opened from the settings' About row): its name and version under a toolbar. */
class AboutActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val toolbar = Toolbar(this)
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        toolbar.setNavigationOnClickListener { finish() }
        val name = TextView(this)
        name.text = getString(R.string.app_name)
        val version = TextView(this)
        version.text = packageManager.getPackageInfo(packageName, 0).versionName
        val layout = LinearLayout(this)
        layout.orientation = LinearLayout.VERTICAL
        layout.addView(toolbar)
        layout.addView(name)
        layout.addView(version)
        setContentView(layout)
    }
}
