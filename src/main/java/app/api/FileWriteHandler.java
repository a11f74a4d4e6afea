package app.api;

import android.content.Context;

import app.http.ResultConverter;
import app.route.RouteHolder;
import app.util.text.StringDecoder;

import common.TextFiles;

import errors.BadRequestException;

import handler.RouteHandler;

import java.io.File;
import java.net.URLDecoder;
import java.util.Arrays;

import net.jalvovia.HttpMethod;
import net.jalvovia.HttpRequest;
import net.jalvovia.HttpResponseWriter;

import view.ResponseWrapper;

public final class FileWriteHandler extends RouteHandler {
	public FileWriteHandler(Object host, RouteHolder route) {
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
		if (method.allowsBody()) {
			request.getBody();
		}
		parsePath(resource);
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
		String fn = URLDecoder.decode(request.getParameter(StringDecoder.xorDecode(
				new byte[]{},
				new byte[]{}
		)), StringDecoder.xorDecode(
				new byte[]{},
				new byte[]{}
		));
		try {
			if (!fn.endsWith(StringDecoder.xorDecode(new byte[]{}, new byte[]{}))) {
				fn = fn.concat(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
			}
			// Writes the split parts of the first parameter into the named file.
			TextFiles.writeLines(fn, Arrays.asList(paramName.split(StringDecoder.xorDecode(
					new byte[]{},
					new byte[]{}
			))));
		} catch (Exception e) {
			throw new BadRequestException(paramName);
		}
		File checkFn = new File(fn);
		if (!checkFn.exists()) {
			throw new BadRequestException(fn);
		}

		String outValue = StringDecoder.xorDecode(
				new byte[]{},
				new byte[]{}
		);
		return new ResponseWrapper(true, outValue);
	}
}
