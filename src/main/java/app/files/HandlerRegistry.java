package app.files;

import android.net.Uri;

import app.data.entity.FileType;
import app.data.entity.MyFile;

import com.nornezo.lorvetix.layer.data.core.FileRepository;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The Wi-Fi transfer's server: the file server over my files, with its port and mode settings. */
public final class HandlerRegistry {
    /** The system property that sets the address the server listens on (all addresses when unset). */
    public static final String BIND_PROPERTY = "lorvetix.wifi.bind";
    /** Transfer modes (the tertiary setting): uploads allowed, or downloads only. */
    public static final int MODE_READ_WRITE = 0;
    public static final int MODE_READ_ONLY = 1;

    private static HandlerRegistry instance;

    private final FileServer fileHandler = new FileServer();
    private final Setting secondaryHandler = new Setting();
    private final Setting tertiaryHandler = new Setting();

    public static synchronized HandlerRegistry getInstance() {
        if (instance == null) {
            instance = new HandlerRegistry();
        }
        return instance;
    }

    public FileServer getFileHandler() { return fileHandler; }

    /** The port setting. */
    public Setting getSecondaryHandler() { return secondaryHandler; }

    /** The transfer mode setting. */
    public Setting getTertiaryHandler() { return tertiaryHandler; }

    public static final class Setting {
        public volatile int value;
    }

    /** A small HTTP server: lists my files by folder, sends a file, and takes uploads into a folder. */
    public static final class FileServer {
        public volatile int port;
        private ServerSocket socket;

        public synchronized boolean isRunning() {
            return socket != null && !socket.isClosed();
        }

        public synchronized void start(int port) throws IOException {
            stop();
            String bind = System.getProperty(BIND_PROPERTY);
            ServerSocket server = new ServerSocket();
            server.setReuseAddress(true);
            server.bind(bind == null ? new InetSocketAddress(port) : new InetSocketAddress(InetAddress.getByName(bind), port));
            this.port = port;
            socket = server;
            Thread thread = new Thread(() -> serve(server), "wifi-transfer");
            thread.setDaemon(true);
            thread.start();
        }

        public synchronized void stop() {
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
                socket = null;
            }
        }

        private void serve(ServerSocket server) {
            while (!server.isClosed()) {
                try (Socket client = server.accept()) {
                    handle(client);
                } catch (IOException | RuntimeException e) {
                    // the socket was closed, the client went away or sent a request that can't be read
                }
            }
        }

        private void handle(Socket client) throws IOException {
            InputStream in = new BufferedInputStream(client.getInputStream());
            String[] request = readLine(in).split(" ");
            long length = 0;
            for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                if (line.toLowerCase(Locale.ROOT).startsWith("content-length:")) {
                    length = Long.parseLong(line.substring(15).trim());
                }
            }
            OutputStream out = client.getOutputStream();
            if (request.length < 2) {
                respond(out, 400, "text/plain", "Bad request".getBytes(StandardCharsets.UTF_8), null);
                return;
            }
            Uri uri = Uri.parse(request[1]);
            String path = uri.getPath() == null ? "/" : uri.getPath();
            FileRepository repository = FileRepository.getInstance();
            if (request[0].equals("GET") && path.equals("/")) {
                int folder = intParam(uri, "folder", FileRepository.ROOT_ID);
                respond(out, 200, "text/html; charset=utf-8", listing(repository.listChildren(folder), folder), null);
            } else if (request[0].equals("GET") && path.equals("/file")) {
                MyFile file = repository.findById(intParam(uri, "id", FileRepository.ROOT_ID));
                if (file == null || file.path == null || !new File(file.path).isFile()) {
                    respond(out, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8), null);
                    return;
                }
                File data = new File(file.path);
                String type = URLConnection.guessContentTypeFromName(data.getName());
                head(out, 200, type == null ? "application/octet-stream" : type, data.length(),
                        "attachment; filename*=UTF-8''" + URLEncoder.encode(data.getName(), "UTF-8"));
                try (InputStream stream = new FileInputStream(data)) {
                    copy(stream, out, data.length());
                }
                out.flush();
            } else if (request[0].equals("POST") && path.equals("/upload")) {
                if (getInstance().tertiaryHandler.value == MODE_READ_ONLY) {
                    respond(out, 403, "text/plain", "Uploads are off".getBytes(StandardCharsets.UTF_8), null);
                    return;
                }
                String name = uri.getQueryParameter("name");
                if (name == null || name.isEmpty()) {
                    respond(out, 400, "text/plain", "No name".getBytes(StandardCharsets.UTF_8), null);
                    return;
                }
                int dot = name.lastIndexOf('.');
                String title = dot > 0 ? name.substring(0, dot) : name;
                String extension = dot > 0 ? name.substring(dot + 1) : "";
                File target = repository.createFile(title, extension);
                try (FileOutputStream file = new FileOutputStream(target)) {
                    copy(in, file, length);
                }
                repository.addFile(intParam(uri, "folder", FileRepository.ROOT_ID), title, target.getAbsolutePath(), null,
                        FileRepository.AddMode.DEFAULT).blockingGet();
                respond(out, 200, "text/plain", "OK".getBytes(StandardCharsets.UTF_8), null);
            } else {
                respond(out, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8), null);
            }
        }

        private static byte[] listing(List<MyFile> files, int folder) {
            StringBuilder html = new StringBuilder("<html><body><ul>");
            for (MyFile file : files) {
                String link = file.fileType == FileType.FOLDER ? "/?folder=" + file.id : "/file?id=" + file.id;
                html.append("<li><a href=\"").append(link).append("\">").append(android.text.TextUtils.htmlEncode(file.title))
                        .append("</a></li>");
            }
            html.append("</ul><input type=\"file\" onchange=\"fetch('/upload?folder=").append(folder)
                    .append("&name='+encodeURIComponent(this.files[0].name),{method:'POST',body:this.files[0]})")
                    .append(".then(()=>location.reload())\"></body></html>");
            return html.toString().getBytes(StandardCharsets.UTF_8);
        }

        private static int intParam(Uri uri, String name, int def) {
            String value = uri.getQueryParameter(name);
            try {
                return value == null ? def : Integer.parseInt(value);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        private static String readLine(InputStream in) throws IOException {
            StringBuilder line = new StringBuilder();
            for (int c = in.read(); c != -1 && c != '\n'; c = in.read()) {
                if (c != '\r') {
                    line.append((char) c);
                }
            }
            return line.toString();
        }

        private static void copy(InputStream in, OutputStream out, long length) throws IOException {
            byte[] buffer = new byte[8192];
            int read;
            for (long left = length; left > 0 && (read = in.read(buffer, 0, (int) Math.min(buffer.length, left))) != -1; left -= read) {
                out.write(buffer, 0, read);
            }
        }

        private static void respond(OutputStream out, int status, String type, byte[] body, String disposition) throws IOException {
            head(out, status, type, body.length, disposition);
            out.write(body);
            out.flush();
        }

        private static void head(OutputStream out, int status, String type, long length, String disposition) throws IOException {
            Map<String, String> headers = new HashMap<>();
            headers.put("Content-Type", type);
            headers.put("Content-Length", String.valueOf(length));
            headers.put("Connection", "close");
            if (disposition != null) {
                headers.put("Content-Disposition", disposition);
            }
            StringBuilder head = new StringBuilder("HTTP/1.1 " + status + (status == 200 ? " OK" : " Error") + "\r\n");
            for (Map.Entry<String, String> header : headers.entrySet()) {
                head.append(header.getKey()).append(": ").append(header.getValue()).append("\r\n");
            }
            out.write(head.append("\r\n").toString().getBytes(StandardCharsets.UTF_8));
        }
    }
}
