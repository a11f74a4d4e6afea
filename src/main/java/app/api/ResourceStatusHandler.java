package app.api;

import android.content.Context;
import android.util.Pair;

import app.http.body.PlainTextRequestBody;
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
import io.zipexport.ResultFactory;
import app.state.SavedState;
import util.KeyNormalizer;

import java.net.URLDecoder;

public final class ResourceStatusHandler extends RouteHandler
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
        if (!decode.isEmpty()) {
            final String decode2 = URLDecoder.decode(httpRequest.getParameter(StringDecoder.xorDecode(new byte[] {}, new byte[] {})), StringDecoder.xorDecode(new byte[] {}, new byte[] {}));
            if (decode2.isEmpty()) {
                throw new BadRequestException(StringDecoder.xorDecode(new byte[] {}, new byte[] {}));
            }
            MiscUtil.logEvent(StringDecoder.xorDecode(new byte[] {}, new byte[] {}), StringDecoder.xorDecode(new byte[] {}, new byte[] {}), StringDecoder.xorDecode(new byte[] {}, new byte[] {}), StringDecoder.xorDecode(new byte[] {}, new byte[] {}), decode2);
            final String decode3 = URLDecoder.decode(httpRequest.getParameter(StringDecoder.xorDecode(new byte[] {}, new byte[] {})), StringDecoder.xorDecode(new byte[] {}, new byte[] {}));
            final PageStore pageStore = HandlerRegistry.getInstance().handlers.get(KeyNormalizer.normalize(decode2));
            final Pair<Boolean, SavedState> checkStatus = StatusChecker.checkStatus(pageStore, 1);
            if (!checkStatus.first) {
                return new ResponseWrapper(true, new PlainTextRequestBody(ResultFactory.logger.serialize(checkStatus.second)));
            }
            final SavedState updatePage = pageStore.updatePage(decode, decode3);
            return new ResponseWrapper(true, new PlainTextRequestBody(ResultFactory.logger.serialize(updatePage)));
        }
        else {
            throw new BadRequestException(decode);
        }
    }
    
    public ResourceStatusHandler(final Object o, final RouteHolder set) {
        super(o, set);
    }
}
