/*
 * Opens image downloads over HTTP or HTTPS: newConnection creates an HttpConnection for a URL, and
 * its openStream connects, applies the shared hostname verifier and TLS socket factory to HTTPS
 * connections, and returns the body stream only for a 200 response.
 */
package app.imageload;

import dramerex.gv_2;

import app.decode.ImageStateException;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;

public final class HttpFetcher implements CallbackConfig {

    /**
     * Delegates each check to the platform default HostnameVerifier.
     */
    public final static HostnameVerifier hostnameVerifier = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    };
    public final static SSLContext sslContext;
    static {
        SSLContext context = null;
        try {
            context = SSLContext.getInstance("TLS");
            // Platform default trust managers.
            context.init(null, null, new SecureRandom());
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            // When getInstance or init throws, the stack trace is printed and sslContext stays
            // null.
            e.printStackTrace();
        }
        sslContext = context;
    }

    @Override
    public HttpConnection newConnection(String url) throws IOException {
        return new HttpConnection(url);
    }

    public static final class HttpConnection {
        public final String url;
        public HttpURLConnection connection;
        public InputStream input;

        public HttpConnection(String url) {
            this.url = url;
        }

        public InputStream openStream()
                throws IOException {
            // Each call opens a new connection and overwrites the connection and input fields,
            // which keep their values after return.
            connection = (HttpURLConnection) new URL(url).openConnection();
            HttpURLConnection a = connection;
            // The value is in milliseconds, so connecting gives up after 10 seconds.
            a.setConnectTimeout(10 * 1000);
            a.setDoInput(true);
            a.addRequestProperty("Connection", "Keep-Alive");

            // HttpsURLConnection.
            if (a instanceof HttpsURLConnection) {
                HttpsURLConnection c = (HttpsURLConnection) a;
                c.setHostnameVerifier(hostnameVerifier);
                c.setSSLSocketFactory(sslContext.getSocketFactory());
            }

            a.connect();
            InputStream input;
            int responseCode = a.getResponseCode();
            // Any status other than 200, including other 2xx codes, throws ImageStateException
            // carrying the code and leaves input unchanged.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                input = a.getInputStream();
            } else {
                throw new ImageStateException(gv_2.a(responseCode, "Http Response Code is :"));
            }
            this.input = input;
            return input;
        }
    }
}
