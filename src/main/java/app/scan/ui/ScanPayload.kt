/*
 * Bundles a document, an image list, an index and a fragment as Java fields.
 */
package app.scan.ui

import app.data.entity.Document2
import app.data.entity.Image2

class ScanPayload(@JvmField val source: Document2, @JvmField val fragment : MainFragment, @JvmField val images : List<Image2>, @JvmField val index: Int)
