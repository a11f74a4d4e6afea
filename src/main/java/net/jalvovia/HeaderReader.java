/*
 * Reads headers from the request held in a field. parseDateHeader returns a header date in epoch
 * milliseconds, or -1, first through request.getDateHeader. If that throws IllegalStateException,
 * it parses the raw header text with the shared HttpDates formats instead. quote returns text that
 * already ends in a double quote unchanged and otherwise builds its result with ka_2.c.
 */
package net.jalvovia;

import dramerex.ka_2;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

import httputil.HttpDates;

public final class HeaderReader {

    public static final Pattern emptyPattern = Pattern.compile("");

    public HttpRequest request;
    public HttpResponseWriter response;

    public boolean headersParsed;

    /**
     * 加上引号处理
     */
    public static String quote(String str) {
        // Null or empty input is returned as is.
        if (TextUtils.isEmpty(str)) return str;

        if (
                (str.startsWith("\"") || str.startsWith(""))
                        && (str.endsWith("\""))
        ) return str;

        return ka_2.c("\"", str, "\"");
    }

    /**
     * Returns -1 when the header is missing or empty, when the text before ';' is shorter than
     * three characters, or when no format parses it. Every format in HttpDates.FORMATS is tried,
     * and a later successful parse replaces an earlier one.
     */
    public long parseDateHeader(String name) {

        long date;
        try {

            date = request.getDateHeader(name);
        } catch (IllegalStateException iie) {
            String dateHeader = request.getHeader(name);

            if (TextUtils.isEmpty(dateHeader)) return -1;

            Date parse = null;
            int end = dateHeader.indexOf(';');
            // 仅在存在分号时截取并解析
            if (end != -1) {
                dateHeader = dateHeader.substring(0, end);
                if (dateHeader != null && dateHeader.length() >= 3) {
                    for (SimpleDateFormat parser : HttpDates.FORMATS) {
                        try {
                            parse = parser.parse(dateHeader);
                        } catch (ParseException ignore) {
                        }
                    }
                }
            }
            if (parse == null) date = -1;
            else date = parse.getTime();
        }
        return date;
    }
}
