/*
 * When the repository returns an image, copies the key-value adapter's current items into the
 * owner's OCR info and passes the image to OcrResultFragment.fillRecord.
 */
package app.scan.ui

import app.data.entity.Image2
import app.image.upload.OcrConverter
import com.nornezo.lorvetix.layer.data.core.DocumentRepository

/**
 * 保存 OCR 关键信息结果的回调。
 */
class OcrInfoSaveCallback(
    private val owner: OcrResultFragment
) : DocumentRepository.Callback<Image2> {

    override fun onResult(image: Image2) {
        val gson = OcrConverter.gson
        owner.ocrInfo.data = owner.keyValueAdapter.items
        OcrResultFragment.fillRecord(owner, image)
    }
}
