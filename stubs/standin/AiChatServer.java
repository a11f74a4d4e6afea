// Stand-in for the AI chat server: a plain HTTP server on 127.0.0.1 that answers every chat request with the
// last message's text behind a marker (a JSON text as it is). It is not smart; it lets the app's chat flows run.
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

public final class AiChatServer {

    public static final String MARKER = "[stand-in reply] ";

    private static ServerSocket server;

    /** Starts the server on a free port of 127.0.0.1 and points the app's chat setting at it. */
    public static synchronized String start() throws Exception {
        if (server == null) {
            server = LoopbackHttp.start("ai-chat-stand-in",
                    body -> new String[]{"200 OK", reply(new String(body, StandardCharsets.UTF_8))});
        }
        String base = "http://127.0.0.1:" + server.getLocalPort();
        System.setProperty("lorvetix.ai.server", base);
        return base;
    }

    /** The request body is the app's payload whose data field holds the chat request JSON. */
    static String reply(String body) {
        String text = "";
        try {
            JSONObject payload = new JSONObject(body);
            for (Iterator<String> keys = payload.keys(); keys.hasNext(); ) {
                Object value = payload.get(keys.next());
                if (value instanceof String && ((String) value).contains("\"messages\"")) {
                    JSONArray messages = new JSONObject((String) value).getJSONArray("messages");
                    Object content = messages.getJSONObject(messages.length() - 1).opt("content");
                    if (content instanceof JSONArray) {
                        content = ((JSONArray) content).getJSONObject(0).optString("text");
                    }
                    text = String.valueOf(content);
                }
            }
            // a last message that is JSON (an array or object) comes back as it is, for the flows that parse JSON answers
            boolean json = text.trim().startsWith("[") || text.trim().startsWith("{");
            JSONObject message = new JSONObject().put("role", "assistant").put("content", json ? text : MARKER + text);
            JSONObject choice = new JSONObject().put("index", 0).put("message", message);
            return new JSONObject().put("id", "stand-in").put("created", 0).put("model", "stand-in")
                    .put("choices", new JSONArray().put(choice)).toString();
        } catch (Exception e) {
            return "{}";
        }
    }
}
