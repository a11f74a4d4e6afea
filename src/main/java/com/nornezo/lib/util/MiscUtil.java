/*
 * Static helpers for an Android app: analytics logging, clipboard access, image encoding and
 * saving, sharing and opening files through FileProvider content URIs, mail and web launching,
 * guide tips and permission dialogs. init must run first, because it stores the analytics instance
 * that logEvent and _logEvent read; without it each log call fails inside its own try block and
 * the event is dropped. Sharing and mailing split work across threads: content URIs are built on a
 * single-thread executor, then the chooser is posted back to the UI thread through runOnUiThread.
 * The strings used as service names, intent actions, extra keys and MIME types come from
 * StringDecoder at each call.
 */
package com.nornezo.lib.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import app.util.text.StringDecoder;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.layer.data.KV;
import com.nornezo.lib.ui.WebActivity;
import guide.GuideDialog;
import toast.ToastUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * All members are static, so the analytics field and the executor below are shared by every caller
 * in the process.
 */
public class MiscUtil {
    static Context sContext;

    /**
     * Null until init runs; both logging methods dereference it inside try blocks, so events sent
     * before init are printed as errors and lost.
     */
    static FirebaseAnalytics sFirebaseAnalytics;

    /**
     * Must be called before any logging; calling it again replaces both fields.
     */
    public static void init(Context context) {
        sContext = context;
        sFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Places text on the system clipboard as a plain-text clip with a fixed label, replacing any
     * current clip; the cast assumes the service named by StringDecoder is a ClipboardManager.
     */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String label = "";
        ClipData clip = ClipData.newPlainText(label, text);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Builds an alternating key/value list whose first pair puts name under a fixed key, appends
     * the caller's args as further pairs, and hands the list to _logEvent with a fixed event name.
     * Example: logClickEvent("x", "k", 3) yields [key, "x", "k", 3], so the bundle gets two
     * entries.
     */
    public static void logClickEvent(String name, Object... args) {
        List<Object> allArgs = new ArrayList<>();
        allArgs.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        allArgs.add(name);
        allArgs.addAll(Arrays.asList(args));
        _logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), allArgs);
    }

    /**
     * Same shape as logClickEvent, with its own fixed key and event name, so args must also come
     * as key/value pairs.
     */
    public static void logShowEvent(String name, Object... args) {
        List<Object> allArgs = new ArrayList<>();
        allArgs.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        allArgs.add(name);
        allArgs.addAll(Arrays.asList(args));
        _logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), allArgs);
    }

    /**
     * Adds two fixed-key pairs before args: first the name, then mills, which is autoboxed to Long
     * and so stored with putLong by _logEvent.
     */
    public static void logSceneEvent(String name, long mills, Object... args) {
        List<Object> allArgs = new ArrayList<>();
        allArgs.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        allArgs.add(name);
        allArgs.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        allArgs.add(mills);
        allArgs.addAll(Arrays.asList(args));
        _logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), allArgs);
    }

    /**
     * Records the ad unit under a fixed key; args follow as further key/value pairs.
     */
    public static void logAdChance(String adUnit, Object... args) {
        List<Object> allArgs = new ArrayList<>();
        allArgs.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        allArgs.add(adUnit);
        allArgs.addAll(Arrays.asList(args));
        _logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), allArgs);
    }

    /**
     * Same pairing as logAdChance, under its own fixed key and event name.
     */
    public static void logAdTimeout(String adUnit, Object... args) {
        List<Object> allArgs = new ArrayList<>();
        allArgs.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        allArgs.add(adUnit);
        allArgs.addAll(Arrays.asList(args));
        _logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), allArgs);
    }

    /**
     * Records type under a fixed key and sends the event under a fixed name; args follow as pairs.
     */
    public static void logAdImpression(String type, Object... args) {
        List<Object> allArgs = new ArrayList<>();
        allArgs.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        allArgs.add(type);
        allArgs.addAll(Arrays.asList(args));
        _logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), allArgs);
    }

    /**
     * Turns an alternating key/value list into a Bundle and logs it under name with a fixed
     * prefix. Keys come from toString, so a null key throws and the catch drops the whole event. A
     * trailing key with no value is skipped, and so is any pair whose value is null. Example:
     * ["a", 1, "b", null, "c"] gives a bundle holding only a=1.
     */
    public static void _logEvent(String name, List<Object> argsList) {
        try {
            Bundle bundle = new Bundle();
            // Steps by two, so even indexes are keys and odd indexes are their values.
            for (int i = 0; i < argsList.size(); i += 2) {
                String crtKey = argsList.get(i).toString();
                if (i + 1 < argsList.size()) {
                    Object crtVal = argsList.get(i + 1);
                    if (crtVal == null) continue;
                    // The common boxed types keep their Bundle type; anything else, such as a
                    // Short or a custom object, reaches the last branch and is stored as its
                    // toString text.
                    if (crtVal instanceof String) {
                        bundle.putString(crtKey, (String)crtVal);
                    }
                    else if (crtVal instanceof Integer) {
                        bundle.putInt(crtKey, (Integer)crtVal);
                    }
                    else if (crtVal instanceof Long) {
                        bundle.putLong(crtKey, (Long)crtVal);
                    }
                    else if (crtVal instanceof Boolean) {
                        bundle.putBoolean(crtKey, (Boolean)crtVal);
                    }
                    else if (crtVal instanceof Float) {
                        bundle.putFloat(crtKey, (Float)crtVal);
                    }
                    else if (crtVal instanceof Double) {
                        bundle.putDouble(crtKey, (Double)crtVal);
                    }
                    else {
                        bundle.putString(crtKey, crtVal.toString());
                    }
                }
            }
            // The event name is a fixed prefix plus name; the Throwable catch also covers an unset
            // analytics instance.
            sFirebaseAnalytics.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}) + name, bundle);
        }
        catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Varargs twin of _logEvent with the same pairing and skipping rules; callers pass the pairs
     * directly after eventName. Called with no pairs, as shareImage does, the loop adds nothing
     * and an empty bundle is logged.
     */
    public static void logEvent(String eventName, Object... argsList) {
        try {
            Bundle bundle = new Bundle();
            for (int i = 0; i < argsList.length; i += 2) {
                String crtKey = argsList[i].toString();
                if (i + 1 < argsList.length) {
                    Object crtVal = argsList[i + 1];
                    if (crtVal == null) continue;
                    if (crtVal instanceof String) {
                        bundle.putString(crtKey, (String)crtVal);
                    }
                    else if (crtVal instanceof Integer) {
                        bundle.putInt(crtKey, (Integer)crtVal);
                    }
                    else if (crtVal instanceof Long) {
                        bundle.putLong(crtKey, (Long)crtVal);
                    }
                    else if (crtVal instanceof Boolean) {
                        bundle.putBoolean(crtKey, (Boolean)crtVal);
                    }
                    else if (crtVal instanceof Float) {
                        bundle.putFloat(crtKey, (Float)crtVal);
                    }
                    else if (crtVal instanceof Double) {
                        bundle.putDouble(crtKey, (Double)crtVal);
                    }
                    else {
                        bundle.putString(crtKey, crtVal.toString());
                    }
                }
            }
            sFirebaseAnalytics.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName, bundle);
        }
        catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds length characters. Each one is a digit with probability 1/2 or a letter with
     * probability 1/2, and a letter is upper or lower case with equal odds, so each specific digit
     * appears with probability 1/20 and each specific letter with 1/104. A zero or negative length
     * gives an empty string.
     */
    public static String generateRandomString(int length) {
        Random random = new Random();
        StringBuilder sb = new StringBuilder();

        for (int c = 0; c < length; c++) {
            // nextInt(2) is already 0 or 1, so % 2 leaves it unchanged; the test is a fair coin
            // flip.
            if (random.nextInt(2) % 2 == 0) {
                int randomChar = 'A';
                if (random.nextInt(2) % 2 == 0) {
                    randomChar = 'a';
                }
                // Adds 0 to 25 to 'A' or 'a', so the result stays within one alphabet: 'a' + 25 is
                // 'z'.
                sb.append((char) (random.nextInt(26) + randomChar));
            } else {
                sb.append(Integer.toString(random.nextInt(10)));
            }
        }
        return sb.toString();
    }

    /**
     * Applies the transparent status bar, installs toolbar as the support action bar, and makes
     * its navigation button finish the activity; toolbar must be non-null.
     */
    public static void commonInitActivity(AppCompatActivity activity, Toolbar toolbar) {
        StatusBarUtils.applyTransparentStatusBar(activity, true);

        fixToolbar(toolbar);
        activity.setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    /**
     * Reads a field named by StringDecoder from the view's runtime class by reflection.
     * getDeclaredField searches only that exact class and not its superclasses, so a subclass
     * throws NoSuchFieldException, which is caught and printed. A ClassCastException from the cast
     * is not caught.
     */
    public static void fixToolbar(View toolbar) {
        try {
            Class pclz = toolbar.getClass();
            Field fldTitle = pclz.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            fldTitle.setAccessible(true);
            TextView tvTitle = (TextView) fldTitle.get(toolbar);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the task on the caller's thread and prints any Throwable, Errors included, instead of
     * letting it propagate.
     */
    private static void runAndLog(Runnable runnable) {
        try {
            runnable.run();
        }
        catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * One worker thread, so tasks passed to executeAsync run one at a time in submission order,
     * and a long task delays every later share or mail request.
     */
    static ExecutorService executor = Executors.newFixedThreadPool(1);

    /**
     * Synchronous: the runnable finishes, or fails and is printed, before this returns.
     */
    public static void runSafely(Runnable runnable) {
        runAndLog(runnable);
    }

    /**
     * Queues the task on the single-thread executor; wrapping it in runAndLog keeps any Throwable
     * from escaping into the worker thread. The caller gets no result or error back.
     */
    public static void executeAsync(Runnable runnable) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                runAndLog(runnable);
            }
        });
    }

    /**
     * Writes bm as a JPEG at quality 100 into a folder named after the package at the external
     * storage root, then inserts a MediaStore image row for it. Returns true only when the insert
     * yields a URI. Only IOException is caught, so other storage or resolver failures propagate to
     * the caller.
     */
    public static boolean saveImageToGallery(Activity activity, Bitmap bm) {
        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + activity.getPackageName();
        File fileDir = new File(dirPath);
        // mkdir creates only the last path level; if the folder is still missing, opening the
        // stream below throws FileNotFoundException, an IOException, and the method returns false.
        if (!fileDir.exists()) {
            fileDir.mkdir();
        }
        // The name is a fixed prefix and suffix around System.currentTimeMillis, so it is distinct
        // only down to the millisecond.
        String fileName = StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        File file = new File(fileDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // The stream is flushed and closed before the insert, so the file is complete on disk
            // when the row is created.
            bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

            ContentValues values = new ContentValues();
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fileName);
            // From Android Q the row gets a fixed value under one key; earlier versions get the
            // file's absolute path instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), file.getAbsolutePath());
            }
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Insert into MediaStore
            Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            return uri != null;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;

    }

    /**
     * Saves bitmap as a PNG named name plus a fixed suffix in the shared Pictures location. On
     * Android Q and later it inserts a MediaStore row and writes through the resolver's output
     * stream; earlier versions write the file directly into the public Pictures directory.
     * IOException and a NullPointerException from a failed insert reach the caller.
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap, String name) throws IOException {
        OutputStream stream;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new StringBuilder(name)
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .toString());
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Environment.DIRECTORY_PICTURES as the relative path places the row under the
            // Pictures collection.
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.DIRECTORY_PICTURES);
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // insert returns null when the row cannot be created; requireNonNull turns that into a
            // NullPointerException for the caller.
            Objects.requireNonNull(uri);
            stream = resolver.openOutputStream(uri);
        } else {
            String picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
            File file = new File(picturesDir,
                    new StringBuilder(name)
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .toString());
            stream = new FileOutputStream(file);
        }
        // PNG is lossless, so the quality value 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        Objects.requireNonNull(stream);
        stream.close();
    }

    /**
     * Opens the in-app WebActivity with a fixed URL and a title from resources, in the same
     * argument order as openWebInternal: url first, then title.
     */
    public static void openPrivacyPolicy(Activity activity) {
        WebActivity.start(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getResources().getString(R.string.p6));
    }

    /**
     * Scales source so its pixel count is about 512*512 while keeping the aspect ratio, then
     * returns a fixed prefix followed by the JPEG bytes in Base64.DEFAULT form, which includes
     * line breaks. Any failure is printed and null is returned. Only the scaled copy is recycled;
     * source stays owned by the caller.
     */
    public static String imageToBase64(Bitmap source) {
        String result = null;
        ByteArrayOutputStream baos = null;
        Bitmap newBitmap = null;
        try {
            int width = source.getWidth();
            int height = source.getHeight();
            int base = 512;
            // The square root of this area ratio is the per-side factor. Example: 2048x1024 gives
            // 2097152/262144 = 8 and sqrt 2.83, so width 2048/2.83 = 724 and height 1024/2.83 =
            // 362, truncated by the compound division. Images smaller than 512*512 get a factor
            // below 1 and are scaled up: 256x256 gives 0.5 and becomes 512x512.
            double ratio = width * height * 1.0f / (base * base);
            ratio = Math.sqrt(ratio);
            width /= ratio;
            height /= ratio;
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            // The source is compressed unscaled only when both scaled sides come out as exactly 1.
            // A side that truncates to 0 makes createScaledBitmap throw, and the catch turns that
            // into a null result.
            if (height == 1 && width == 1) {
                baos = new ByteArrayOutputStream();
                source.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                byte[] bytes = baos.toByteArray();
                result = StringDecoder.decode(new byte[]{}, new byte[]{}) + Base64.encodeToString(bytes, Base64.DEFAULT);
            }
            else {
                newBitmap = Bitmap.createScaledBitmap(source, width, height, false);
                baos = new ByteArrayOutputStream();
                newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                byte[] bytes = baos.toByteArray();
                result = StringDecoder.decode(new byte[]{}, new byte[]{}) + Base64.encodeToString(bytes, Base64.DEFAULT);
            }
        }
        catch (Throwable e) {
            e.printStackTrace();
        }
        finally {
            if (newBitmap != null) {
                newBitmap.recycle();
            }
            // Closing a ByteArrayOutputStream has no effect, and any failure here is ignored.
            try {
                if (baos != null) {
                    baos.close();
                }
            }
            catch (Throwable t) {
            }
        }
        return result;
    }

    /**
     * File-based variant: decodes the file, applies the same 512*512-area scaling and prefix, and
     * recycles the decoded bitmap and the scaled bitmap before returning. If decodeFile returns
     * null for a missing or undecodable file, getWidth throws and the catch leaves the result
     * null.
     */
    public static String imageToBase64(String filePath) {
        String result = null;
        ByteArrayOutputStream baos = null;
        Bitmap bitmap = null;
        Bitmap newBitmap = null;
        try {
            newBitmap = BitmapFactory.decodeFile(filePath);
            bitmap = newBitmap;
            int width = newBitmap.getWidth();
            int height = newBitmap.getHeight();
            int base = 512;
            double ratio = width * height * 1.0f / (base * base);
            ratio = Math.sqrt(ratio);
            width /= ratio;
            height /= ratio;
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            if (height == 1 && width == 1) {
                baos = new ByteArrayOutputStream();
                newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                byte[] bytes = baos.toByteArray();
                result = StringDecoder.decode(new byte[]{}, new byte[]{}) + Base64.encodeToString(bytes, Base64.DEFAULT);
            }
            else {
                // After the swap, bitmap holds the decoded image and newBitmap holds the scaled
                // one, so the finally block releases both.
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(newBitmap, width, height, false);
                bitmap = newBitmap;
                newBitmap = scaledBitmap;
                baos = new ByteArrayOutputStream();
                newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                byte[] bytes = baos.toByteArray();
                result = StringDecoder.decode(new byte[]{}, new byte[]{}) + Base64.encodeToString(bytes, Base64.DEFAULT);
            }
        }
        catch (Throwable e) {
            e.printStackTrace();
        }
        finally {
            if (bitmap != null) {
                bitmap.recycle();
            }
            if (newBitmap != null) {
                newBitmap.recycle();
            }
            try {
                if (baos != null) {
                    baos.close();
                }
            }
            catch (Throwable t) {
            }
        }
        return result;
    }

    /**
     * Returns the text of the first clip item, or an empty string when there is no primary clip or
     * that item has no text form, such as an item holding only a URI.
     */
    public static String getClipboard(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!clipboard.hasPrimaryClip()) {
            return "";
        }
        CharSequence text = clipboard.getPrimaryClip().getItemAt(0).getText();
        return text == null ? "" : text.toString();
    }

    /**
     * Reports only whether a primary clip exists, not whether it holds text, so it can be true
     * while getClipboard returns an empty string.
     */
    public static Boolean hasClipboard(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return clipboard.hasPrimaryClip();
    }

    /**
     * Launches an intent whose action and URI prefix come from StringDecoder, with the app's
     * package name appended to the URI. There is no catch, so a missing handler throws
     * ActivityNotFoundException to the caller.
     */
    public static void gotoGooglePlay(Activity activity) {
        activity.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getApplicationContext().getPackageName())));
    }

    /**
     * Splits the input on a separator from StringDecoder and Base64-decodes the second piece.
     * Without a separator, split yields one piece and split[1] throws, which the catch turns into
     * a null result; BitmapFactory also returns null for bytes it cannot decode.
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        Bitmap bitmap = null;
        try {
            String[] split = base64Data.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            byte[] imageBytes = Base64.decode(split[1], Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Opens folderPath through a FileProvider content URI under the authority packageName plus a
     * fixed suffix. Any failure, including a path outside the provider's configured roots or no
     * activity able to handle the intent, shows a message dialog instead.
     */
    public static void openFileExplorer(Activity activity, String folderPath) {
        try {
            File selectedUri = new File(folderPath);
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}), selectedUri);
            intent.setData(uri);
            intent.addCategory(StringDecoder.decode(new byte[]{}, new byte[]{}));
            activity.startActivity(intent);
        } catch (Throwable e) {
            DialogUtils.showMessageWithIcon(activity, -1, activity.getString(R.string.a2o),
                    activity.getString(R.string.a5_), activity.getString(android.R.string.ok), null);
        }
    }

    /**
     * Builds the content URI on the executor thread and opens the chooser on the UI thread; this
     * method returns before either step happens.
     */
    public static void shareFile(Activity activity, String filePath) {
        executeAsync(new Runnable() {
            @Override
            public void run() {
                MiscUtil.shareFileFromPath(activity, filePath);
            }
        });
    }

    /**
     * Does the same work on the calling thread; runOnUiThread runs the chooser step immediately
     * when this is already the UI thread.
     */
    public static void shareFileInternal(Activity activity, String filePath) {
        MiscUtil.shareFileFromPath(activity, filePath);
    }

    /**
     * getFileProviderUri reports its own failures by returning null, so this catch sees only
     * errors from runOnUiThread.
     */
    private static void shareFileFromPath(Activity activity, String filePath) {
        try {
            Uri uri = getFileProviderUri(activity, filePath);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    shareFileUri(uri, activity);
                }
            });
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a file to a content URI under the authority packageName plus a fixed suffix, using the
     * file's own name as the display name. Returns null on any failure, such as a path outside the
     * provider's roots.
     */
    private static Uri getFileProviderUri(Context context, String filePath) {
        try {
            File f = new File(filePath);
            Uri photoURI = FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}), f, f.getName());
            return photoURI;
        }
        catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns a subfolder of the external cache dir and creates only that last level when it is
     * missing. If getExternalCacheDir returns null, the File is built from the child name alone
     * and becomes a relative path.
     */
    public static File getPhotosFolder(Context context) {
        File folder = new File(context.getExternalCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!folder.exists()) {
            folder.mkdir();
        }
        return folder;
    }

    /**
     * Queues URI building and mailing on the executor and returns at once.
     */
    public static void mailFiles(Activity activity, String subject, String title, List<String> filePathList) {
        executeAsync(new Runnable() {
            @Override
            public void run() {
                mailFileUris(filePathList, activity);
            }
        });
    }

    /**
     * Runs on the calling thread and blocks while the URIs are built; the mail chooser is posted
     * to the UI thread.
     */
    public static void mailFileUris(List<String> filePathList, Activity activity) {
        buildUrisAndMail(filePathList, activity);
    }

    /**
     * Collects one content URI per path in list order. A path that fails yields a null entry
     * rather than an exception, because getFileProviderUri catches its own errors. Any other
     * failure posts the mail error toast to the UI thread.
     */
    private static void buildUrisAndMail(List<String> filePathList, Activity activity) {
        try {
            ArrayList<Uri> uriList = new ArrayList<>();
            for (String filePath : filePathList) {
                uriList.add(getFileProviderUri(activity, filePath));
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mailFileList(uriList, activity);
                }
            });
        }
        catch (Throwable e) {
            e.printStackTrace();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    notifyMailError(activity);
                }
            });
        }
    }

    /**
     * Thin public entry over startShareChooser, which catches its own errors.
     */
    public static void shareFileUri(Uri uri, Activity activity) {
        startShareChooser(uri, activity);
    }


    public static void mailFileList(ArrayList<Uri> uriList, Activity activity) {
        sendMailIntent(uriList, activity);
    }

    public static void notifyMailError(Activity activity) {
        showMailError(activity);
    }

    /**
     * Logs a fixed event before doing any work, then builds the content URI on the executor and
     * posts the image chooser to the UI thread, so the event is recorded even when the URI later
     * fails.
     */
    public static void shareImage(Activity activity, String filePath) {

        // Only the event name is passed, so logEvent adds no pairs and sends an empty bundle.
        logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));

        executeAsync(() -> {
            try {
                Uri uri = getImageFileProviderUri(activity, filePath);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        shareImageUri(uri, activity);
                    }
                });
            }
            catch (Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Writes bitmap as a PNG into the external cache under a name holding the current time in
     * milliseconds, then returns a content URI for that file; PNG ignores the quality value. Only
     * IOException is caught, so an IllegalArgumentException from getUriForFile reaches the caller.
     */
    private static Uri getImageFileProviderUri(Context context, Bitmap bitmap) {
        try {
            File inFile = new File(context.getExternalCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{})
                    + System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            FileOutputStream fOut = new FileOutputStream(inFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fOut);
            fOut.close();
            Uri photoURI = FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}), inFile, inFile.getName());
            return photoURI;
        }
        catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Path-based overload: unlike the Bitmap overload, it writes nothing and returns null on any
     * failure.
     */
    private static Uri getImageFileProviderUri(Context context, String filePath) {
        try {
            File f = new File(filePath);
            return FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}), f, f.getName());
        }
        catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void shareImageUri(Uri uri, Activity activity) {
        startImageShareChooser(uri, activity);
    }

    /**
     * Sends originalLink through a chooser, with a subject built from a resource template and the
     * app name. Every error, including no activity able to handle the intent, is only printed.
     */
    public static void shareText(Context context, String originalLink) {
        try {
            Intent shareIntent = new Intent();
            shareIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String appName = context.getResources().getString(R.string.bb);
            // String.format uses the default locale here, unlike showPermissionRequired, which
            // passes Locale.ENGLISH.
            String shareSub = String.format(context.getString(R.string.z4), appName);
            shareIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), shareSub);
            shareIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), originalLink);
            shareIntent.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.dx)));
        }
        catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Shares one content URI; FLAG_GRANT_READ_URI_PERMISSION lets the chosen app read it.
     * checkFileUriExposure runs just before the launch, so the VM policy is already replaced when
     * the intent is sent.
     */
    private static void startShareChooser(Uri uri, Activity activity) {
        try {
            Intent sendIntent = new Intent();
            sendIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sendIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
            sendIntent.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            checkFileUriExposure();

            Intent chooseIntent = Intent.createChooser(sendIntent, activity.getString(R.string.dx));
            activity.startActivity(chooseIntent);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Same flow as startShareChooser but catches only Exception, so an Error thrown here
     * propagates.
     */
    private static void startImageShareChooser(Uri uri, Activity activity) {
        try {
            Intent sendIntent = new Intent();
            sendIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sendIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
            sendIntent.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            checkFileUriExposure();

            Intent chooseIntent = Intent.createChooser(sendIntent, activity.getString(R.string.dx));
            activity.startActivity(chooseIntent);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a mail intent that carries every URI in the list as a parcelable array extra, grants
     * read access to them, and launches a chooser with a title from StringDecoder.
     * FLAG_ACTIVITY_NEW_TASK is added to the chooser. On any failure the same toast as
     * showMailError is shown.
     */
    private static void sendMailIntent(ArrayList<Uri> uriList, Activity activity) {
        try {
            Intent emailIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            emailIntent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})));
            emailIntent.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            emailIntent.putParcelableArrayListExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), uriList);
            emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            checkFileUriExposure();

            Intent chooser = Intent.createChooser(emailIntent, StringDecoder.decode(new byte[]{}, new byte[]{}));
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(chooser);
        }
        catch (Throwable t) {
            t.printStackTrace();
            ToastUtil.makeTypedToast(activity, 0, activity.getString(R.string.yk)).show();
        }
    }

    // Installs a VM policy without detections, so sharing file URIs is not reported
    private static void checkFileUriExposure() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    /**
     * Typed toast 0 with the mail-error string; sendMailIntent and sendMailToUs build the same
     * toast directly.
     */
    private static void showMailError(Activity activity) {
        ToastUtil.makeTypedToast(activity, 0, activity.getString(R.string.yk)).show();
    }

    /**
     * Picks a MIME type by substring tests on the absolute path, then opens the file through a
     * FileProvider content URI. The tests run in a fixed order, the first match wins, and the last
     * branch is a default. Because contains checks the whole path, matching text in a folder name
     * also selects that type. getUriForFile runs outside the try, so a path outside the provider's
     * roots throws to the caller.
     */
    public static void openFile(Context context, File file) {
        String filePath = file.getAbsolutePath();
        Uri fileURI = FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}), file, file.getName());
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String type = "";
        // Branch order matters: a path that contains text from two branches takes the earlier
        // branch's type.
        if (filePath.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || filePath.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            type = StringDecoder.decode(new byte[]{}, new byte[]{});
            intent.setDataAndType(fileURI, type);
        } else if (filePath.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            type = StringDecoder.decode(new byte[]{}, new byte[]{});
            intent.setDataAndType(fileURI, type);
        } else if (filePath.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || filePath.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            type = StringDecoder.decode(new byte[]{}, new byte[]{});
            intent.setDataAndType(fileURI, type);
        } else if (filePath.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || filePath.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            type = StringDecoder.decode(new byte[]{}, new byte[]{});
            intent.setDataAndType(fileURI, type);
        } else if (filePath.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || filePath.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            type = StringDecoder.decode(new byte[]{}, new byte[]{});
            intent.setDataAndType(fileURI, type);
        } else if (filePath.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            type = StringDecoder.decode(new byte[]{}, new byte[]{});
            intent.setDataAndType(fileURI, type);
        } else if (filePath.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || filePath.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            type = StringDecoder.decode(new byte[]{}, new byte[]{});
            intent.setDataAndType(fileURI, type);
        } else if (filePath.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            type = StringDecoder.decode(new byte[]{}, new byte[]{});
            intent.setDataAndType(fileURI, type);
        } else if (filePath.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || filePath.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || filePath.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            type = StringDecoder.decode(new byte[]{}, new byte[]{});
            intent.setDataAndType(fileURI, type);
        } else if (filePath.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            type = StringDecoder.decode(new byte[]{}, new byte[]{});
            intent.setDataAndType(fileURI, type);
        } else if (filePath.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || filePath.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || filePath.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || filePath.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || filePath.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || filePath.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            type = StringDecoder.decode(new byte[]{}, new byte[]{});
            intent.setDataAndType(fileURI, type);
        } else {
            type = StringDecoder.decode(new byte[]{}, new byte[]{});
            intent.setDataAndType(fileURI, type);
        }

        // NEW_TASK allows the launch from a non-activity context, and the read grant lets the
        // viewer open the content URI.
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        } catch (Throwable t) {
            // On failure, such as no app for the type, logs a fixed event with one pair holding
            // the chosen type, then shows a toast.
            logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            ToastUtil.makeTypedToast(context, 0, StringDecoder.decode(new byte[]{}, new byte[]{})).show();
        }
    }

    /**
     * Same type table and launch as the File overload, but it matches on fileName and uses the
     * caller's URI as is, with no FileProvider step, so the caller must supply a URI the viewer
     * can read.
     */
    public static void openFile(Context context, String fileName, Uri fileURI) {
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String type = "";
        if (fileName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || fileName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            type = StringDecoder.decode(new byte[]{}, new byte[]{});
            intent.setDataAndType(fileURI, type);
        } else if (fileName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            type = StringDecoder.decode(new byte[]{}, new byte[]{});
            intent.setDataAndType(fileURI, type);
        } else if (fileName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || fileName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            type = StringDecoder.decode(new byte[]{}, new byte[]{});
            intent.setDataAndType(fileURI, type);
        } else if (fileName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || fileName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            type = StringDecoder.decode(new byte[]{}, new byte[]{});
            intent.setDataAndType(fileURI, type);
        } else if (fileName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || fileName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            type = StringDecoder.decode(new byte[]{}, new byte[]{});
            intent.setDataAndType(fileURI, type);
        } else if (fileName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            type = StringDecoder.decode(new byte[]{}, new byte[]{});
            intent.setDataAndType(fileURI, type);
        } else if (fileName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || fileName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            type = StringDecoder.decode(new byte[]{}, new byte[]{});
            intent.setDataAndType(fileURI, type);
        } else if (fileName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            type = StringDecoder.decode(new byte[]{}, new byte[]{});
            intent.setDataAndType(fileURI, type);
        } else if (fileName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || fileName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || fileName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            type = StringDecoder.decode(new byte[]{}, new byte[]{});
            intent.setDataAndType(fileURI, type);
        } else if (fileName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            type = StringDecoder.decode(new byte[]{}, new byte[]{});
            intent.setDataAndType(fileURI, type);
        } else if (fileName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || fileName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || fileName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || fileName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || fileName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || fileName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            type = StringDecoder.decode(new byte[]{}, new byte[]{});
            intent.setDataAndType(fileURI, type);
        } else {
            type = StringDecoder.decode(new byte[]{}, new byte[]{});
            intent.setDataAndType(fileURI, type);
        }

        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        } catch (Throwable t) {
            logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            ToastUtil.makeTypedToast(context, 0, StringDecoder.decode(new byte[]{}, new byte[]{})).show();
        }
    }

    /**
     * Opens url in WebActivity, passing url before title.
     */
    public static void openWebInternal(Activity activity, String title, String url) {
        WebActivity.start(activity, url, title);
    }

    /**
     * Opens a mail chooser addressed to a fixed address from StringDecoder, with subject and body
     * as extras. If that address is null or empty, a toast is shown and nothing is launched; a
     * failed launch shows the mail-error toast.
     */
    public static void sendMailToUs(Activity activity, String subject, String body) {
        String mailTo = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (TextUtils.isEmpty(mailTo)) {
            ToastUtil.makeToast(activity, R.string.iw).show();
            return;
        }
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})));
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{mailTo});
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), subject);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), body);

        try {
            activity.startActivity(Intent.createChooser(intent, StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (Throwable t) {
            ToastUtil.makeTypedToast(activity, 0, activity.getString(R.string.yk)).show();
        }
    }

    /**
     * Decodes text produced by encodeBase64; incorrect padding or bad input throws
     * IllegalArgumentException, which is not caught here.
     */
    public static byte[] decodeBase64(String value) {
        return Base64.decode(value, Base64.NO_PADDING | Base64.NO_WRAP);
    }

    /**
     * The output has no '=' padding and no line breaks, unlike the DEFAULT form that imageToBase64
     * uses. Example: one byte encodes to 2 characters instead of 4 ending in "==".
     */
    public static String encodeBase64(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_PADDING | Base64.NO_WRAP);
    }

    /**
     * Overload with no close callback.
     */
    public static void showMiddleTip(String tipKey, Activity activity, View anchorView, String tipText) {
        showMiddleTip(tipKey, activity, anchorView, tipText, null);
    }

    // Shows a one-time guide tip anchored to the given view; the shown state is kept in KV
    public static void showMiddleTip(String tipKey, Activity activity, View anchorView, String tipText, Runnable onClose) {
        // Returns early for a finishing activity; the same check repeats after the key lookup
        // below.
        if (activity.isFinishing()) {
            return;
        }
        // The shown flag lives in KV under a fixed prefix plus tipKey, so each tipKey shows at
        // most once and distinct keys are independent.
        String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + tipKey;
        if (KV.getBoolean(key, false) || activity.isFinishing()) {
            return;
        }
        GuideDialog guide = new GuideDialog(activity);
        guide.setLayout(R.layout.i8);
        guide.setMaskColor(activity.getResources().getColor(android.R.color.black));
        guide.setTargetView(anchorView);
        guide.setAnimation(true, 1, 1000, -800.0F, 100.0F, -50.0F, 50.0F, 0.0F);
        guide.setAnimation(false, 1, 500, 0.0F, -800.0F);
        guide.setOffset(0);
        guide.prepare();
        guide.setCancelable(false);
        guide.setPadding(24, 24);
        int color = activity.getResources().getColor(R.color.db);
        guide.contentView.setBackgroundColor(color);
        guide.show();
        // The flag is stored right after show rather than on close, so a tip counts as shown even
        // if it is never closed through the close view.
        KV.putBoolean(key, true);
        Dialog dialog = guide.dialog;
        StatusBarUtils.applyDialogStatusBar(dialog, true);
        ((TextView) dialog.findViewById(R.id.am4)).setText(tipText);
        // Runs onClose first, when given, and then dismisses the guide.
        dialog.findViewById(R.id.ez).setOnClickListener(v -> {
            if (onClose != null) {
                onClose.run();
            }
            guide.dismiss();
        });
    }

    /**
     * Overload with no callbacks.
     */
    public static void showPermissionRequired(Activity activity, String permissionName) {
        showPermissionRequired(activity, permissionName, null, null);
    }

    /**
     * Shows a dialog explaining that permissionName is required, with a cancel button and a button
     * that opens a settings screen for this package.
     */
    public static void showPermissionRequired(Activity activity, String permissionName, Runnable onGoSettings, Runnable onCancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.a44);
        // Locale.ENGLISH fixes the template formatting regardless of device locale; permissionName
        // is the single format argument.
        builder.setMessage(String.format(Locale.ENGLISH, activity.getString(R.string.qc), permissionName));
        // Dismisses first, then runs onCancel if one was given.
        builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> {
            dialog.dismiss();
            if (onCancel != null) {
                onCancel.run();
            }
        });
        // Builds a package URI from a fixed scheme and the app's package name. dismiss is called
        // explicitly only after a successful launch; on failure an error toast is shown.
        // onGoSettings runs in both cases.
        builder.setPositiveButton(R.string.t6, (dialog, which) -> {
            try {
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getPackageName(), null));
                activity.startActivity(intent);
                dialog.dismiss();
            } catch (Throwable e) {
                e.printStackTrace();
                ToastUtil.makeErrorToast(activity, activity.getString(R.string.qb)).show();
            }
            if (onGoSettings != null) {
                onGoSettings.run();
            }
        });
        // Back presses and outside touches do not close the dialog, so one of the two buttons must
        // be chosen.
        builder.setCancelable(false);
        builder.show();
    }
}
