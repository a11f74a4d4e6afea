package com.applovin.adview

import app.scan.ui.OcrResultFragment
import com.nornezo.lorvetix.layer.data.core.ScanService

/** Merged lambda, [kind] 1: "yes" to the OCR languages changed on the result panel: they are kept and the page is recognized again. */
class b_2(@JvmField val target: Any, @JvmField val languages: List<String>, @JvmField val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1) {
            ScanService.getInstance().setNames(languages)
            (target as OcrResultFragment).openScanner()
        }
    }
}
