/*
 * Read access to an incoming request's path, parameters, headers, method, body, cookies and
 * content type, plus the named attributes it inherits from AttributeStore.
 */
package net.jalvovia;

import java.util.List;

import cookie.Cookie;
import httputil.MediaType;
import httputil.MultiValueMap;

public interface HttpRequest extends AttributeStore {

    String getPath();

    String getParameter(String name);

    MultiValueMap<String, String> getQueryParams();

    MultiValueMap<String, String> getHeaderMap();

    /**
     * 获取指定名称的请求头
     */
    String getHeader(String name);

    /**
     * HeaderReader.parseDateHeader treats an IllegalStateException from this method as a cue to
     * parse the raw header itself.
     */
    long getDateHeader(String name);

    /**
     * 获取该请求所有的请求头
     */
    List getHeaders();

    /**
     * 请求方法
     */
    HttpMethod getMethod();

    /**
     * 返回Body模型
     */
    RequestBody getBody();

    Cookie getCookie(String name);

    MediaType getContentType();

}
