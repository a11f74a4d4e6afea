package com.nornezo.lorvetix.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.nornezo.lorvetix.activity.WifiTransferActivity;
import com.nornezo.lorvetix.layer.data.KV;
import com.nornezo.lorvetix.layer.data.core.FileRepository;

import app.data.entity.MyFile;
import app.files.HandlerRegistry;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WifiTransferTest {
    private final FileRepository repo = FileRepository.getInstance();
    private ActivityController<WifiTransferActivity> controller;
    private int port;

    @Before
    public void setUp() throws Exception {
        System.setProperty(HandlerRegistry.BIND_PROPERTY, "127.0.0.1");
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        KV.putInt("", port);
    }

    @After
    public void tearDown() {
        controller.destroy();
        System.clearProperty(HandlerRegistry.BIND_PROPERTY);
    }

    /** Opens the screen as Settings and Home do, and presses Start. */
    private WifiTransferActivity openAndStart() {
        Intent intent = new Intent().setClassName("com.nornezo.lorvetix", WifiTransferActivity.class.getName());
        controller = Robolectric.buildActivity(WifiTransferActivity.class, intent).setup();
        WifiTransferActivity screen = controller.get();
        screen.binding.btnStart.performClick();
        return screen;
    }

    private String request(String method, String path, byte[] body, int[] status) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
        connection.setRequestMethod(method);
        connection.setReadTimeout(5000);
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
        }
        status[0] = connection.getResponseCode();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = status[0] < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            in.transferTo(bytes);
        }
        return bytes.toString(StandardCharsets.UTF_8.name());
    }

    private List<MyFile> rootFiles() {
        return Single.fromCallable(() -> repo.listChildren(FileRepository.ROOT_ID)).subscribeOn(Schedulers.io()).blockingGet();
    }

    @Test
    public void theServerListsSendsAndTakesMyFiles() throws Exception {
        File data = repo.createFile("Report", "txt");
        try (FileOutputStream out = new FileOutputStream(data)) {
            out.write("hello".getBytes(StandardCharsets.UTF_8));
        }
        MyFile report = repo.addFile(FileRepository.ROOT_ID, "Report", data.getAbsolutePath(), null,
                FileRepository.AddMode.DEFAULT).blockingGet();
        WifiTransferActivity screen = openAndStart();
        assertEquals("http://127.0.0.1:" + port + "/", screen.binding.tvAddress.getText().toString());

        int[] status = new int[1];
        assertTrue(request("GET", "/", null, status).contains("/file?id=" + report.id + "\">Report<"));
        assertEquals("hello", request("GET", "/file?id=" + report.id, null, status));
        request("POST", "/upload?folder=-1&name=notes.txt", "my notes".getBytes(StandardCharsets.UTF_8), status);
        assertEquals(200, status[0]);

        MyFile notes = null;
        for (MyFile file : rootFiles()) {
            if (file.title.equals("notes")) notes = file;
        }
        assertEquals("notes", notes.title);
        assertEquals("my notes", request("GET", "/file?id=" + notes.id, null, status));
        request("GET", "/file?id=99999", null, status);
        assertEquals(404, status[0]);

        screen.binding.btnStart.performClick();
        assertFalse(HandlerRegistry.getInstance().getFileHandler().isRunning());
    }

    @Test
    public void downloadOnlyModeRefusesUploads() throws Exception {
        WifiTransferActivity screen = openAndStart();
        screen.binding.wifiModeView.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);

        assertEquals(HandlerRegistry.MODE_READ_ONLY, HandlerRegistry.getInstance().getTertiaryHandler().value);
        int[] status = new int[1];
        request("POST", "/upload?name=a.txt", "x".getBytes(StandardCharsets.UTF_8), status);
        assertEquals(403, status[0]);
        assertEquals(0, rootFiles().size());
    }

    /** Sends a raw request whose head is {@code head}, then {@code body}, and answers the reply's status line. */
    private String raw(String head, String body) throws Exception {
        try (Socket socket = new Socket("127.0.0.1", port)) {
            socket.setSoTimeout(5000);
            socket.getOutputStream().write((head + "\r\n\r\n" + body).getBytes(StandardCharsets.UTF_8));
            socket.shutdownOutput();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            socket.getInputStream().transferTo(bytes);
            return bytes.toString(StandardCharsets.UTF_8.name()).split("\r\n")[0];
        }
    }

    @Test
    public void anUploadLongerThanAnIntOrAnUnreadableLengthLeavesTheServerServing() throws Exception {
        openAndStart();
        assertEquals("HTTP/1.1 200 OK", raw("POST /upload?folder=-1&name=big.txt HTTP/1.1\r\nContent-Length: 3000000000", "start of a big file"));
        assertEquals("", raw("POST /upload?folder=-1&name=bad.txt HTTP/1.1\r\nContent-Length: many", "x"));
        int[] status = new int[1];
        assertTrue(request("GET", "/", null, status).contains(">big<"));
        assertEquals(1, rootFiles().size());
    }
}
