// Stand-in for Google's next-gen mobile ads SDK (not served here): the placeholder full-screen ad, a label and a close button.
package com.google.android.libraries.ads.mobile.sdk

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

class StandInAdActivity : Activity() {
    private var token: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        token = intent.getStringExtra(TOKEN)
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.gravity = Gravity.CENTER
        root.setBackgroundColor(Color.DKGRAY)
        root.addView(TextView(this).apply { text = "Test ad"; setTextColor(Color.WHITE); textSize = 24f })
        root.addView(Button(this).apply { text = "Close ad"; setOnClickListener { finish() } })
        setContentView(root)
        token?.let { StandInNetwork.shown(it) }
    }

    override fun finish() {
        super.finish()
        token?.let { StandInNetwork.closed(it) }
        token = null
    }

    companion object {
        const val TOKEN = "stand_in_ad"
    }
}
