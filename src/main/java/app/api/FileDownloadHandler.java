package app.api;

import android.content.Context;

import app.http.body.FileRequestBody;
import app.util.text.StringDecoder;
import com.nornezo.lib.util.MiscUtil;
import app.http.ResultConverter;
import errors.BadRequestException;
import framework.RouteHandler;
import net.jalvovia.HttpMethod;
import net.jalvovia.HttpRequest;
import net.jalvovia.HttpResponseWriter;
import app.route.RouteHolder;
import app.files.HandlerRegistry;
import app.files.PageStore;
import response.ResponseWrapper;
import app.state.SavedState;
import util.KeyNormalizer;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public final class FileDownloadHandler extends RouteHandler {
    @Override
    public final ResponseWrapper handle(HttpRequest httpRequest, HttpResponseWriter httpResponseWriter) throws Throwable {
        Context context = (Context) httpRequest.getAttribute(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
        String path = httpRequest.getPath();
        HttpMethod method = httpRequest.getMethod();
        ResultConverter remove = null;
        Object attribute = httpRequest.getAttribute(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
        if (attribute != null && (attribute instanceof ResultConverter)) {
            remove = (ResultConverter) attribute;
        }
        if (method.allowsBody()) {
            httpRequest.getBody();
        }
        parsePath(path);
        String decode = URLDecoder.decode(httpRequest.getParameter(StringDecoder.xorDecode(new byte[]{}, new byte[]{})), StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
        if (decode.isEmpty()) {
            throw new BadRequestException(decode);
        }
        String decode2 = URLDecoder.decode(httpRequest.getParameter(StringDecoder.xorDecode(new byte[]{}, new byte[]{})), StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
        if (decode2.isEmpty()) {
            throw new BadRequestException(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
        }
        MiscUtil.logEvent(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), decode2);
        PageStore pageStore = HandlerRegistry.getInstance().handlers.get(KeyNormalizer.normalize(decode2));
        if (!StatusChecker.checkStatus(pageStore, 0).first.booleanValue()) {
            throw new BadRequestException(decode);
        }
        SavedState exportPage = pageStore.exportPage(decode);
        if (!exportPage.checked) {
            throw new IOException(exportPage.label);
        }
        StringDecoder.xorDecode(new byte[]{}, new byte[]{});
        File file = (File) exportPage.data;
        FileRequestBody fileRequestBody = new FileRequestBody(file);
        // the header value carries the URL-encoded name of the exported file
        httpResponseWriter.setHeader(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}) + URLEncoder.encode(file.getName(), StringDecoder.xorDecode(new byte[]{}, new byte[]{})));
        httpResponseWriter.setBody(fileRequestBody);
        return new ResponseWrapper(true, new FileRequestBody(file));
    }

    public FileDownloadHandler(Object obj, RouteHolder routeSet) {
        super(obj, routeSet);
    }
}
