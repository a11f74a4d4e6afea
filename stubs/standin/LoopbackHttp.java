// Part of the stand-in servers (AiChatServer, OcrServer): a plain HTTP/1.1 loop on 127.0.0.1 that reads each request's
// body by hand (the app's header names are hidden strings, empty here, which a strict server refuses) and answers JSON.
package standin;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

final class LoopbackHttp {

    /** Answers a request body with a status line ("200 OK") and a JSON text. */
    interface Handler {
        String[] answer(byte[] body) throws Exception;
    }

    private LoopbackHttp() {
    }

    /** Serves a free port of 127.0.0.1 on a daemon thread named [name]. */
    static ServerSocket start(String name, Handler handler) throws Exception {
        ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(() -> {
            while (true) {
                try (Socket socket = server.accept()) {
                    answer(socket, handler);
                } catch (Exception e) {
                    // one bad exchange doesn't stop the server
                }
            }
        }, name);
        thread.setDaemon(true);
        thread.start();
        return server;
    }

    @SuppressWarnings("deprecation")
    private static void answer(Socket socket, Handler handler) throws Exception {
        DataInputStream in = new DataInputStream(socket.getInputStream());
        int length = 0;
        for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
            if (line.toLowerCase().startsWith("content-length:")) length = Integer.parseInt(line.substring(15).trim());
        }
        byte[] body = new byte[length];
        in.readFully(body);
        String[] reply = handler.answer(body);
        byte[] bytes = reply[1].getBytes(StandardCharsets.UTF_8);
        OutputStream out = socket.getOutputStream();
        out.write(("HTTP/1.1 " + reply[0] + "\r\nContent-Type: application/json\r\nContent-Length: " + bytes.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.write(bytes);
        out.flush();
    }
}
