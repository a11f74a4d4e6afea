/*
 * When the repository returns an image, stores the text input's current content as the owner's OCR
 * info data, then passes the image to OcrResultFragment.fillRecord.
 */
package app.scan.ui

import app.data.entity.Image2
import app.image.upload.OcrConverter
import com.nornezo.lorvetix.layer.data.core.DocumentRepository

/**
 * 保存 OCR 纯文本结果的回调。
 */
class OcrTextSaveCallback(
    private val owner: OcrResultFragment
) : DocumentRepository.Callback<Image2> {

    override fun onResult(image: Image2) {
        val gson = OcrConverter.gson
        owner.ocrInfo.data = owner.binding.textLayout.textInput.getText().toString()
        OcrResultFragment.fillRecord(owner, image)
    }
}
