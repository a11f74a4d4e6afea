// Stand-in for the cloud OCR function: a small HTTP server on 127.0.0.1 (free port) that runs Debian's tesseract-ocr on
// the image of a request and answers its words in the layout of Google's text annotation (pages, blocks, paragraphs,
// words, symbols), named as the app's parser reads them: by the hidden field names, which are empty here.
package standin;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class OcrServer {
    /** The field name the app reads at every level (a hidden string: empty). */
    static final String NAME = "";

    /** Requests answered so far. */
    public static final AtomicInteger requests = new AtomicInteger();

    private static ServerSocket server;

    /**
     * Starts the server and points the app's OCR setting (ImageUploader.SERVER_SETTING) at it. The tree holds no
     * google-services config, so the default FirebaseApp the callable client is made for gets stand-in options.
     */
    public static synchronized String start(Context context) throws Exception {
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context, new FirebaseOptions.Builder().setApplicationId("1:0:android:0")
                    .setProjectId("stand-in").setApiKey("stand-in").build());
        }
        if (server == null) {
            server = LoopbackHttp.start("ocr-stand-in", OcrServer::answer);
        }
        String url = "http://127.0.0.1:" + server.getLocalPort() + "/ocr";
        System.setProperty("lorvetix.ocr.server", url);
        return url;
    }

    private static String[] answer(byte[] body) throws Exception {
        requests.incrementAndGet();
        byte[] image = findImage(new JSONObject(new String(body, StandardCharsets.UTF_8)).opt("data"));
        if (image == null) {
            return new String[]{"400 Bad Request", new JSONObject().put("error", new JSONObject()
                    .put("status", "INVALID_ARGUMENT").put("message", "no image in the request")).toString()};
        }
        return new String[]{"200 OK", new JSONObject().put("result", recognize(image)).toString()};
    }

    /** The first JPEG or PNG in the request, base64 in a string at any depth (strings may hold JSON themselves). */
    static byte[] findImage(Object value) throws Exception {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                byte[] found = findImage(object.get(keys.next()));
                if (found != null) return found;
            }
        } else if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.length(); i++) {
                byte[] found = findImage(array.get(i));
                if (found != null) return found;
            }
        } else if (value instanceof String) {
            String text = ((String) value).trim();
            if (text.startsWith("{")) return findImage(new JSONObject(text));
            try {
                byte[] bytes = Base64.getDecoder().decode(text);
                boolean jpeg = bytes.length > 2 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8;
                boolean png = bytes.length > 4 && bytes[0] == (byte) 0x89 && bytes[1] == 'P';
                if (jpeg || png) return bytes;
            } catch (IllegalArgumentException e) {
                // not base64
            }
        }
        return null;
    }

    /** Runs tesseract (English) and nests its words by page, block and paragraph; no words: an empty answer. */
    static JSONObject recognize(byte[] image) throws Exception {
        File file = File.createTempFile("ocr", ".img");
        try {
            Files.write(file.toPath(), image);
            Process process = new ProcessBuilder("tesseract", file.getPath(), "stdout", "-l", "eng", "tsv")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            JSONArray pages = new JSONArray();
            JSONObject page = null, block = null, paragraph = null;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(),
                    StandardCharsets.UTF_8))) {
                reader.readLine();
                for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                    String[] cols = line.split("\t", -1);
                    if (cols.length < 12) continue;
                    switch (cols[0]) {
                        case "1": pages.put(page = node()); break;
                        case "2": page.getJSONArray(NAME).put(block = node()); break;
                        case "3": block.getJSONArray(NAME).put(paragraph = node()); break;
                        case "5":
                            if (cols[11].trim().isEmpty()) break;
                            JSONArray symbols = new JSONArray();
                            String text = cols[11].trim();
                            for (int i = 0; i < text.length(); i = text.offsetByCodePoints(i, 1)) {
                                symbols.put(new JSONObject().put(NAME, new String(Character.toChars(text.codePointAt(i)))));
                            }
                            paragraph.getJSONArray(NAME).put(new JSONObject().put(NAME, symbols));
                            break;
                        default:
                    }
                }
            }
            process.waitFor(60, TimeUnit.SECONDS);
            boolean words = pages.toString().contains("\"" + NAME + "\":\"");
            return words ? new JSONObject().put(NAME, pages) : new JSONObject();
        } finally {
            file.delete();
        }
    }

    private static JSONObject node() throws Exception {
        return new JSONObject().put(NAME, new JSONArray());
    }
}
