package app.api;

import android.content.Context;

import app.util.text.StringDecoder;
import app.http.ResultConverter;
import framework.RouteHandler;
import net.jalvovia.HttpMethod;
import net.jalvovia.HttpRequest;
import net.jalvovia.HttpResponseWriter;
import app.route.RouteHolder;
import response.ResponseWrapper;

public final class EmptyResponseHandler extends RouteHandler {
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
        String decode = StringDecoder.xorDecode(new byte[]{}, new byte[]{});
        return new ResponseWrapper(false, decode);
    }

    public EmptyResponseHandler(Object obj, RouteHolder routeSet) {
        super(obj, routeSet);
    }
}
