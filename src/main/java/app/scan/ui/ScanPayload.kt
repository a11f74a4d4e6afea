package app.scan.ui

import app.data.entity.Document2
import app.data.entity.Image2

class ScanPayload(val source: Document2, val fragment : MainFragment, val images : List<Image2>, val index: Int)
