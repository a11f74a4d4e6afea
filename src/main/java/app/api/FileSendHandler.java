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
import media.MediaType;
import app.files.HandlerRegistry;
import app.files.PageStore;
import response.ResponseWrapper;
import util.KeyNormalizer;

import java.io.File;
import java.net.URLDecoder;
import java.net.URLEncoder;

public final class FileSendHandler extends RouteHandler
{
    @Override
    public final ResponseWrapper handle(final HttpRequest httpRequest, final HttpResponseWriter httpResponseWriter) throws Throwable {
        final Context context = (Context)httpRequest.getAttribute(StringDecoder.xorDecode(new byte[] {}, new byte[] {}));
        final String path = httpRequest.getPath();
        final HttpMethod method = httpRequest.getMethod();
        ResultConverter self = null;
        final Object attribute = httpRequest.getAttribute(StringDecoder.xorDecode(new byte[] {}, new byte[] {}));
        if (attribute != null && attribute instanceof ResultConverter) {
            self = (ResultConverter)attribute;
        }
        if (method.allowsBody()) {
            httpRequest.getBody();
        }
        this.parsePath(path);
        final String decode = URLDecoder.decode(httpRequest.getParameter(StringDecoder.xorDecode(new byte[] {}, new byte[] {})), StringDecoder.xorDecode(new byte[] {}, new byte[] {}));
        if (decode.isEmpty()) {
            throw new BadRequestException(decode);
        }
        final Object[] array = new Object[4];
        final String decode3 = URLDecoder.decode(httpRequest.getParameter(StringDecoder.xorDecode(new byte[] {}, new byte[] {})), StringDecoder.xorDecode(new byte[] {}, new byte[] {}));
        final String xorDecode = StringDecoder.xorDecode(new byte[] {}, new byte[] {});
        array[0] = StringDecoder.xorDecode(new byte[] {}, new byte[] {});
        array[1] = StringDecoder.xorDecode(new byte[] {}, new byte[] {});
        array[2] = StringDecoder.xorDecode(new byte[] {}, new byte[] {});
        array[3] = decode3;
        MiscUtil.logEvent(xorDecode, array);
        final PageStore pageStore = HandlerRegistry.getInstance().handlers.get(KeyNormalizer.normalize(decode3));
        if (!StatusChecker.checkStatus(pageStore, 0).first) {
            throw new BadRequestException(decode);
        }
        final File pageFile = pageStore.getPageFile(decode);
        if (!pageFile.exists()) {
            throw new BadRequestException(decode);
        }
        final FileRequestBody fileRequestBody = new FileRequestBody(pageFile);
        // only this content type gets the header naming the file
        if (fileRequestBody.getContentType() == MediaType.OCTET_STREAM) {
            httpResponseWriter.setHeader(StringDecoder.xorDecode(new byte[] {}, new byte[] {}), StringDecoder.xorDecode(new byte[] {}, new byte[] {}) + URLEncoder.encode(pageFile.getName(), StringDecoder.xorDecode(new byte[] {}, new byte[] {})));
        }
        httpResponseWriter.setBody(fileRequestBody);
        return new ResponseWrapper(true, new FileRequestBody(pageFile));
    }
    
    public FileSendHandler(final Object o, final RouteHolder set) {
        super(o, set);
    }
}
