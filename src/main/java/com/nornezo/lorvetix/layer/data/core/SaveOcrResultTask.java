/*
 * Stores a cloud OCR result on a page. The result passes through OcrConverter.parseGoogleResult
 * and s1.j.d into a string kept as parseText, and that string with the page's existing ocrText
 * builds an OcrData. The OcrInfo type and JSON derived from that OcrData are then saved on the
 * page. On success a PageUpdatedEvent is sent and true goes to emitter.h; any Throwable is
 * printed, an OcrFailedEvent is sent and the error goes to emitter.g instead.
 */
package com.nornezo.lorvetix.layer.data.core;

import com.nornezo.lorvetix.lib.ocr.EScanImageType;
import com.nornezo.lorvetix.lib.ocr.OcrData;
import com.nornezo.lorvetix.lib.ocr.OcrInfo;
import com.nornezo.lib.net.EOcrResultType;
import com.nornezo.lib.net.GoogleOcrResult;
import dao.PageDao;
import entity.PageEntity;
import events.OcrFailedEvent;
import events.PageUpdatedEvent;
import ocr.OcrConverter;

/**
 * Task to save ocr result
 */
public final class SaveOcrResultTask implements er.d_2<Boolean> {

	public final GoogleOcrResult ocrResult;
	public final int pageId;
	public final DocumentRepository repository;

	public SaveOcrResultTask(DocumentRepository repository, GoogleOcrResult ocrResult, int pageId) {
		this.repository = repository;
		this.ocrResult = ocrResult;
		this.pageId = pageId;
	}

	@Override
	public final void b(mr.d_2.a_2 emitter) throws Throwable {
		try {
			String json = s1.j.d(OcrConverter.parseGoogleResult(ocrResult));
			PageDao pageDao = repository.database.pageDao;
			PageEntity page = pageDao.getById(pageId);
			page.parseText = json;
			// The image type comes from the stored page, so the derived OCR info matches the type
			// the page was saved with.
			EScanImageType imageType = EScanImageType.fromValue(page.imageType);
			OcrData data = new OcrData(imageType, EOcrResultType.GOOGLE_CLOUD_TEXT, json, page.ocrText, null, null);
			OcrInfo ocrInfo = OcrConverter.createOcrInfo(data);
			page.ocrInfoType = ocrInfo.getOcrInfoType().getValue();
			page.ocrInfo = OcrConverter.toJson(ocrInfo);
			pageDao.save(page);

			fy.c_2.b().f(new PageUpdatedEvent(page));

			emitter.h(true);
			emitter.f();
		} catch (Throwable e) {
			e.printStackTrace();
			fy.c_2.b().f(new OcrFailedEvent());
			emitter.g(e);
		}
	}
}
