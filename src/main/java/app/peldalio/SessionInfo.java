/*
 * Session record whose toString serializes its fields into a JSON object, with each key produced
 * by StringDecoder.decode.
 */
package app.peldalio;

import android.text.TextUtils;

import org.json.JSONObject;

import app.util.text.StringDecoder;

/**
 * 会话信息，toString 以 JSON 形式输出
 */
public final class SessionInfo {

    public static SessionInfo current;

    public static final byte[] nibbleTable = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15};

    public int sessionId;
    public String token;
    public int retryCount;
    public long timestamp;
    public String userId;

    @Override
    public final String toString() {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), retryCount);
            // userId is added only when it is non-null and non-empty. sessionId, token, timestamp
            // and retryCount are put unconditionally, in that order.
            if (!TextUtils.isEmpty(userId)) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            }
            return json.toString();
        } catch (Throwable e) {
            e.printStackTrace();
            return "";
        }
    }
}
