package app.api;

import dramerex.da_2;
import dramerex.x9_2;

import android.content.Context;
import android.util.Pair;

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
import util.ConfigValues;
import util.KeyNormalizer;

import java.io.File;
import java.net.URLDecoder;

public final class FileUnpackHandler extends RouteHandler {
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
        String decode3 = URLDecoder.decode(httpRequest.getParameter(StringDecoder.xorDecode(new byte[]{}, new byte[]{})), StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
        if (decode3.isEmpty()) {
            throw new BadRequestException(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
        }
        MiscUtil.logEvent(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), decode3);
        PageStore pageStore = HandlerRegistry.getInstance().handlers.get(KeyNormalizer.normalize(decode3));
        Pair checkStatus = StatusChecker.checkStatus(pageStore, 1);
        String decode4 = StringDecoder.xorDecode(new byte[]{}, new byte[]{});
        if (!(Boolean) checkStatus.first) {
            return new ResponseWrapper(true, decode4);
        }
        // copy each listed file into the target directory, keeping its own name
        for (String str : decode.split(StringDecoder.xorDecode(new byte[]{}, new byte[]{}))) {
            String[] split = str.split(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            String destination = x9_2.c(da_2.d(decode2), File.separator, split[split.length - 1]);
            ConfigValues.copyFile(new File(str), new File(destination));
        }
        return new ResponseWrapper(true, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
    }

    public FileUnpackHandler(Object obj, RouteHolder routeSet) {
        super(obj, routeSet);
    }
}
