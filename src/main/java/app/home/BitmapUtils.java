package app.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import app.util.text.StringDecoder;

import com.nornezo.lorvetix.R;
import com.nornezo.lib.util.MiscUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

public final class BitmapUtils {
    public static Bitmap cachedBitmap;

    public static Bitmap loadCachedPlaceholder(Context context) {
        Bitmap bitmap;
        synchronized (BitmapUtils.class) {
            if (cachedBitmap == null) {
                Bitmap placeholder = null;
                VectorDrawableCompat drawable = VectorDrawableCompat.create(context.getResources(), R.drawable.en, null);
                if (drawable != null) {
                    placeholder = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(placeholder);
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable.draw(canvas);
                }
                cachedBitmap = placeholder;
            }
            bitmap = cachedBitmap;
        }
        return bitmap;
    }

    public static Bitmap cropDocumentFromFile(String path) throws Exception {
        Bitmap sourceBitmap = BitmapFactory.decodeFile(path);
        Mat sourceMat = new Mat(sourceBitmap.getHeight(), sourceBitmap.getWidth(), iy.a_2.c);
        Utils.a(sourceBitmap, sourceMat);
        Mat workMat = new Mat();
        Imgproc.h(sourceMat, workMat, 10, 1);
        Imgproc.f(workMat);
        Imgproc.b(workMat, workMat, new iy.g(3.0d, 3.0d), 0.0d);
        Imgproc.d(workMat, workMat);
        Mat maskMat = new Mat();
        Imgproc.l(workMat, maskMat);
        Core.c(workMat, maskMat, workMat);
        ArrayList contours = new ArrayList();
        Mat contourMat = new Mat();
        Imgproc.a(workMat, contourMat);
        Imgproc.i(contourMat, contours, new Mat());
        new ArrayList();
        // Bounding box of all sufficiently large contours that do not span the whole image
        int left = contourMat.o();
        int top = contourMat.h();
        int right = 0;
        int bottom = 0;
        for (int index = 0; index < contours.size(); index++) {
            iy.e_2 bounds = Imgproc.f((iy.c_2) contours.get(index));
            int boundsWidth = bounds.c;
            int boundsHeight = bounds.d;
            if (boundsWidth * boundsHeight > 100 && boundsWidth > 10 && boundsHeight > 10) {
                int boundsTop = bounds.b;
                if (boundsWidth != contourMat.o()) {
                    if (bounds.d != contourMat.h()) {
                        int boundsLeft = bounds.a;
                        int boundsRight = boundsLeft + bounds.c;
                        int boundsBottom = bounds.b + bounds.d;
                        if (boundsLeft < left) {
                            left = boundsLeft;
                        }
                        if (boundsTop < top) {
                            top = boundsTop;
                        }
                        if (boundsRight > right) {
                            right = boundsRight;
                        }
                        if (boundsBottom > bottom) {
                            bottom = boundsBottom;
                        }
                    }
                }
            }
        }
        Mat backgroundMat = new Mat();
        Mat differenceMat = new Mat();
        Mat resultMat = new Mat();
        Imgproc.e(workMat, backgroundMat, new iy.g(101.0d, 101.0d));
        Core.e(workMat, backgroundMat, differenceMat);
        Mat scaledMat = new Mat();
        Mat smoothedMat = new Mat();
        Imgproc.c(differenceMat, smoothedMat, new iy.g(7.0d, 7.0d), 3.0d, 3.0d);
        Mat detailMat = new Mat();
        Core.g(differenceMat, smoothedMat, detailMat);
        Core.a(differenceMat, detailMat, 101 / 100.0F, scaledMat);
        scaledMat.c(resultMat, iy.a_2.a);
        Bitmap resultBitmap = Bitmap.createBitmap(resultMat.b(), resultMat.l(), Bitmap.Config.ARGB_8888);
        Utils.b(resultBitmap, resultMat);
        Mat outputMat = new Mat();
        Utils.a(resultBitmap, outputMat);
        int height = outputMat.l();
        int width = outputMat.b();
        int marginX = width / 100;
        double startX = marginX;
        int marginY = height / 100;
        double startY = marginY;
        double endX = width - marginX;
        iy.e_2 innerRect = new iy.e_2();
        double endY = height - marginY;
        if (startX >= endX) {
            startX = endX;
        }
        innerRect.a = (int) startX;
        if (startY >= endY) {
            startY = endY;
        }
        innerRect.b = (int) startY;
        if (startX <= endX) {
            startX = endX;
        }
        innerRect.c = ((int) startX) - innerRect.a;
        if (startY <= endY) {
            startY = endY;
        }
        innerRect.d = ((int) startY) - innerRect.b;
        Mat grabMask = new Mat();
        Mat foregroundModel = new Mat();
        Mat backgroundModel = new Mat();
        Mat colorMat = new Mat();
        Imgproc.g(outputMat, colorMat);
        Imgproc.k(colorMat, grabMask, innerRect, backgroundModel, foregroundModel);
        iy.f maskValue = new iy.f();
        maskValue.a = new double[]{3.0d, 0.0d, 0.0d, 0.0d};
        Core.d(grabMask, new Mat(maskValue), grabMask);
        iy.g outputSize = outputMat.m();
        int whiteType = iy.a_2.b;
        iy.f white = new iy.f();
        white.a = new double[]{255.0d, 255.0d, 255.0d, 255.0d};
        Mat whiteMat = new Mat(outputSize, whiteType, white);
        outputMat.d(whiteMat, grabMask);
        Bitmap maskedBitmap = Bitmap.createBitmap((int) whiteMat.m().a, (int) whiteMat.m().b, Bitmap.Config.ARGB_8888);
        Utils.b(maskedBitmap, whiteMat);
        if (right - left <= 0 || bottom - top <= 0) {
            throw new Exception(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
        }
        return Bitmap.createBitmap(maskedBitmap, left, top, right - left, bottom - top);
    }

    // Returns an error description when the size is invalid or would need too much memory, otherwise null
    public static String validateSize(int width, int height) {
        if (width <= 0 || height <= 0) {
            return StringDecoder.xorDecode(new byte[]{}, new byte[]{}) + width + StringDecoder.xorDecode(new byte[]{}, new byte[]{}) + height;
        }
        if (width > 32767 || height > 32767) {
            return StringDecoder.xorDecode(new byte[]{}, new byte[]{}) + width + StringDecoder.xorDecode(new byte[]{}, new byte[]{}) + height;
        }
        long requiredBytes = (long) width * height * 4L;
        long maxMemory = Runtime.getRuntime().maxMemory() / 4L;
        if (requiredBytes > maxMemory) {
            return StringDecoder.xorDecode(new byte[]{}, new byte[]{}) + requiredBytes + StringDecoder.xorDecode(new byte[]{}, new byte[]{}) + maxMemory;
        }
        return null;
    }

    public static boolean stackVertically(Context context, ArrayList arrayList, String path) {
        ArrayList readImageSizes = readImageSizes(arrayList);
        if (readImageSizes == null) {
            return false;
        }
        Iterator it = readImageSizes.iterator();
        int width = 0;
        int height = 0;
        while (it.hasNext()) {
            Point point = (Point) it.next();
            width = Math.max(width, point.x);
            height += point.y;
        }
        String validateSize = validateSize(width, height);
        if (validateSize != null) {
            MiscUtil.logEvent(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}) + validateSize + StringDecoder.xorDecode(new byte[]{}, new byte[]{}) + arrayList.size());
            return false;
        }
        Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(createBitmap);
            int top = 0;
            for (int index = 0; index < readImageSizes.size(); index++) {
                Bitmap decodeFile = BitmapFactory.decodeFile((String) arrayList.get(index));
                if (decodeFile == null) {
                    MiscUtil.logEvent(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}) + ((String) arrayList.get(index)));
                    return false;
                }
                canvas.drawBitmap(decodeFile, (width - decodeFile.getWidth()) / 2, top, null);
                top += ((Point) readImageSizes.get(index)).y;
                decodeFile.recycle();
            }
            saveBitmapAsPng(context, createBitmap, new File(path));
            return true;
        } finally {
            createBitmap.recycle();
        }
    }

    public static boolean stackHorizontally(Context context, ArrayList arrayList, String path) {
        ArrayList readImageSizes = readImageSizes(arrayList);
        if (readImageSizes == null) {
            return false;
        }
        Iterator it = readImageSizes.iterator();
        int height = 0;
        int width = 0;
        while (it.hasNext()) {
            Point point = (Point) it.next();
            width += point.x;
            height = Math.max(height, point.y);
        }
        String validateSize = validateSize(width, height);
        if (validateSize != null) {
            MiscUtil.logEvent(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}) + validateSize + StringDecoder.xorDecode(new byte[]{}, new byte[]{}) + arrayList.size());
            return false;
        }
        Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(createBitmap);
            int left = 0;
            for (int index = 0; index < readImageSizes.size(); index++) {
                Bitmap decodeFile = BitmapFactory.decodeFile((String) arrayList.get(index));
                if (decodeFile == null) {
                    MiscUtil.logEvent(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}) + ((String) arrayList.get(index)));
                    return false;
                }
                canvas.drawBitmap(decodeFile, left, (height - decodeFile.getHeight()) / 2, null);
                left += ((Point) readImageSizes.get(index)).x;
                decodeFile.recycle();
            }
            saveBitmapAsPng(context, createBitmap, new File(path));
            return true;
        } finally {
            createBitmap.recycle();
        }
    }

    // Reads the dimensions of each image file without decoding the pixels
    public static ArrayList readImageSizes(ArrayList arrayList) {
        ArrayList sizes = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(str, options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                MiscUtil.logEvent(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}) + str);
                return null;
            }
            sizes.add(new Point(options.outWidth, options.outHeight));
        }
        if (sizes.isEmpty()) {
            MiscUtil.logEvent(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            return null;
        }
        return sizes;
    }

    public static double distance(Point point1, Point point2) {
        double d = point1.x - point2.x;
        double d2 = point1.y - point2.y;
        return Math.sqrt((d2 * d2) + (d * d));
    }

    public static void saveBitmapAsPng(Context context, Bitmap bitmap, File file) {
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(new ry.d_2(file.getAbsolutePath()));
        String absolutePath = file.getAbsolutePath();
        SavedImageListener listener = new SavedImageListener();
        ry.e_2 job = new ry.e_2();
        job.a = absolutePath;
        job.c = listener;
        job.b = 100;
        job.d = new Handler(Looper.getMainLooper(), job);
        arrayList.size();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ry.b_2 source = (ry.b_2) it.next();
            AsyncTask.SERIAL_EXECUTOR.execute(new ry.c_2(job, context, source));
            it.remove();
        }
    }

    public static boolean saveBitmapToFile(Bitmap sourceBitmap, String outputPath) {
        try {
            File file = new File(outputPath);
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            sourceBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // Returns the processed copy, or the original bitmap if processing fails
    public static Bitmap binarize(Bitmap bitmap) {
        Mat sourceMat = null;
        Mat blurredMat = null;
        Bitmap result;
        try {
            int type = iy.a_2.c;
            sourceMat = new Mat(bitmap.getHeight(), bitmap.getWidth(), type);
            Utils.a(bitmap, sourceMat);
            blurredMat = new Mat(bitmap.getHeight(), bitmap.getWidth(), type);
            Imgproc.b(sourceMat, blurredMat, new iy.g(0.0d, 0.0d), 100.0d);
            Core.b(sourceMat, blurredMat, sourceMat);
            result = Bitmap.createBitmap(sourceMat.b(), sourceMat.l(), Bitmap.Config.ARGB_8888);
            Utils.b(result, sourceMat);
        } catch (Throwable e) {
            try {
                e.printStackTrace();
            } finally {
                if (sourceMat != null) {
                    sourceMat.k();
                }
                if (blurredMat != null) {
                    blurredMat.k();
                }
            }
            return bitmap;
        }
        sourceMat.k();
        blurredMat.k();
        return result;
    }

    public static Bitmap applyEnhancementFilters(Context context, Bitmap sourceBitmap) {
        List<GPUImageFilter> asList = Arrays.asList(new GPUImageSaturationFilter(), new GPUImageSharpenFilter(0.0F), new GPUImageContrastFilter(1.2F), new GPUImageBrightnessFilter(0.0F));
        Bitmap previousBitmap = null;
        Bitmap currentBitmap = sourceBitmap;
        try {
            Iterator<GPUImageFilter> it = asList.iterator();
            while (it.hasNext()) {
                GPUImageFilter next = it.next();
                if (previousBitmap != null) {
                    previousBitmap.recycle();
                    previousBitmap = null;
                }
                GPUImage gPUImage = new GPUImage(context);
                gPUImage.setImage(currentBitmap);
                gPUImage.setFilter(next);
                Bitmap bitmapWithFilterApplied = gPUImage.getBitmapWithFilterApplied(currentBitmap);
                if (bitmapWithFilterApplied == null || bitmapWithFilterApplied == currentBitmap) {
                    break;
                }
                // Keep intermediate results for recycling, but never the caller's bitmap
                if (currentBitmap == sourceBitmap) {
                    previousBitmap = null;
                } else {
                    previousBitmap = currentBitmap;
                }
                currentBitmap = bitmapWithFilterApplied;
            }
            Bitmap binarized = binarize(currentBitmap);
            if (previousBitmap != null) {
                previousBitmap.recycle();
            }
            if (currentBitmap != sourceBitmap && currentBitmap != binarized) {
                currentBitmap.recycle();
            }
            return binarized;
        } catch (Throwable th) {
            th.printStackTrace();
            if (previousBitmap != null) {
                previousBitmap.recycle();
            }
            if (currentBitmap != sourceBitmap) {
                currentBitmap.recycle();
            }
            return sourceBitmap;
        }
    }
}
