package app.api;

import dramerex.ka_2;

import android.content.Context;
import android.util.Pair;

import app.files.HandlerRegistry;
import app.files.HttpRequestHandler;
import app.http.ResultConverter;
import app.http.body.PlainTextRequestBody;
import app.route.RouteHolder;
import app.util.text.StringDecoder;

import com.nornezo.lib.util.MiscUtil;

import common.KeyNormalizer;

import errors.BadRequestException;
import errors.HttpStatusException;

import handler.RouteHandler;

import io.zipexport.ResultFactory;

import net.jalvovia.HttpMethod;
import net.jalvovia.HttpRequest;
import net.jalvovia.HttpResponseWriter;

import java.net.URLDecoder;

import org.json.JSONException;

import results.UploadResult;

import upload.UploadFile;
import upload.UploadRequest;

import view.ResponseWrapper;

public final class ParamLogHandler extends RouteHandler {
	public ParamLogHandler(Object host, RouteHolder route) {
		super(host, route);
	}

	@Override
	public final ResponseWrapper handle(HttpRequest request, HttpResponseWriter response) throws Throwable {
		Context c = (Context) request.getAttribute(StringDecoder.xorDecode(
				new byte[]{},
				new byte[]{}
		));
		String resource = request.getPath();
		HttpMethod method = request.getMethod();
		Object context = request.getAttribute(StringDecoder.xorDecode(
				new byte[]{},
				new byte[]{}
		));
		ResultConverter ic = null;
		if (context != null && context instanceof ResultConverter) {
			ic = ((ResultConverter) context);
		}
		boolean isUpload = request instanceof UploadRequest;
		UploadRequest r = null;
		if (isUpload) {
			r = (UploadRequest) request;
		}
		if (method.allowsBody()) {
			request.getBody();
		}
		parsePath(resource);
		UploadFile uploadFile = null;
		if (r != null)
			uploadFile = r.getFile(StringDecoder.xorDecode(
					new byte[]{},
					new byte[]{}
			));
		if (uploadFile == null) {
			throw new HttpStatusException(400, ka_2.c("Missing param [", StringDecoder.xorDecode(new byte[]{}, new byte[]{}), "] for method parameter."));
		}
		String paramName = URLDecoder.decode(request.getParameter(StringDecoder.xorDecode(
				new byte[]{},
				new byte[]{}
		)), StringDecoder.xorDecode(
				new byte[]{},
				new byte[]{}
		));
		if (paramName.isEmpty()) {
			throw new BadRequestException(paramName);
		}
		String paramVal = URLDecoder.decode(request.getParameter(StringDecoder.xorDecode(
				new byte[]{},
				new byte[]{}
		)), StringDecoder.xorDecode(
				new byte[]{},
				new byte[]{}
		));
		if (paramVal.isEmpty()) {
			throw new JSONException(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
		}
		MiscUtil.logEvent(
				StringDecoder.xorDecode(
						new byte[]{},
						new byte[]{}
				),
				StringDecoder.xorDecode(
						new byte[]{},
						new byte[]{}
				),
				StringDecoder.xorDecode(
						new byte[]{},
						new byte[]{}
				),
				StringDecoder.xorDecode(
						new byte[]{},
						new byte[]{}
				),
				paramVal);
		// The handler is looked up by the second parameter and checked before it processes the upload.
		Pair resFlag = HandlerValidator.validate((HttpRequestHandler) HandlerRegistry.getInstance().handlers.get(KeyNormalizer.normalize(paramVal)), 1);

		if (!(Boolean) resFlag.first) {
			Object data = resFlag.second;
			return new ResponseWrapper(true, new PlainTextRequestBody(ResultFactory.serializer.serialize(data)));
		} else {
			UploadResult vm = ((HttpRequestHandler) HandlerRegistry.getInstance().handlers.get(KeyNormalizer.normalize(paramVal))).process(paramName, uploadFile);
			return new ResponseWrapper(true, new PlainTextRequestBody(ResultFactory.serializer.serialize(vm)));
		}
	}
}
