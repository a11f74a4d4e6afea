// Stand-in for the AI chat server: a plain HTTP server on 127.0.0.1 that answers every chat request with the
// last message's text behind a marker (a JSON text as it is). It is not smart; it lets the app's chat flows run.
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

public final class AiChatServer {

    public static final String MARKER = "[stand-in reply] ";

    private static ServerSocket server;

    /**
     * Starts the server on a free port of 127.0.0.1 and points the app's chat setting at it. It reads HTTP by hand:
     * the app sends header lines whose names are hidden strings (empty here), which a strict server refuses.
     */
    public static synchronized String start() throws Exception {
        if (server == null) {
            server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            Thread thread = new Thread(() -> {
                while (true) {
                    try (Socket socket = server.accept()) {
                        answer(socket);
                    } catch (Exception e) {
                        // one bad exchange doesn't stop the server
                    }
                }
            }, "ai-chat-stand-in");
            thread.setDaemon(true);
            thread.start();
        }
        String base = "http://127.0.0.1:" + server.getLocalPort();
        System.setProperty("lorvetix.ai.server", base);
        return base;
    }

    @SuppressWarnings("deprecation")
    private static void answer(Socket socket) throws Exception {
        DataInputStream in = new DataInputStream(socket.getInputStream());
        int length = 0;
        for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
            if (line.toLowerCase().startsWith("content-length:")) length = Integer.parseInt(line.substring(15).trim());
        }
        byte[] body = new byte[length];
        in.readFully(body);
        byte[] reply = reply(new String(body, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
        OutputStream out = socket.getOutputStream();
        out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: " + reply.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.write(reply);
        out.flush();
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
