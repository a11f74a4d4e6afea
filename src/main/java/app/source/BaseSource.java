/*
 * Base for content sources serving HTTP requests: subclasses supply openStream, may override
 * readBody and getLastModified, and asFetcher wraps all three in a Fetcher that forwards each call
 * back to this object.
 */
package app.source;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import app.body.HttpBodyAdapter;
import app.body.ResponseBody;
import app.fetch.Fetcher;
import app.fetch.FetcherProvider;
import app.http.BodyReader;
import app.http.LastModifiedSource;

import net.jalvovia.HttpBody;
import net.jalvovia.HttpRequest;
import net.jalvovia.HttpResponseWriter;

public abstract class BaseSource implements FetcherProvider, BodyReader, LastModifiedSource {
    @Override
    public @Nullable String readBody(@NonNull HttpRequest request) throws Throwable {
        return null;
    }

    @Override
    public final @NonNull Fetcher asFetcher(@NonNull HttpRequest request) {
        return new Fetcher() {
            @Override
            public @Nullable String readBody(@NonNull HttpRequest request) throws Throwable {
                return BaseSource.this.readBody(request);
            }

            @Override
            public long getLastModified(@NonNull HttpRequest request) throws Throwable {
                return BaseSource.this.getLastModified(request);
            }

            @Override
            public @Nullable ResponseBody openResponse(@NonNull HttpRequest request,
                                                       @NonNull HttpResponseWriter response) throws Throwable {
                // Wraps the body from openStream in HttpBodyAdapter to produce the ResponseBody a
                // Fetcher returns.
                return new HttpBodyAdapter(BaseSource.this.openStream(request, response));
            }
        };
    }

    @Override
    public long getLastModified(@NonNull HttpRequest request) throws Throwable {
        return 0;
    }

    public abstract @NonNull HttpBody openStream(
            @NonNull HttpRequest request,
            @NonNull HttpResponseWriter response) throws IOException;
}
