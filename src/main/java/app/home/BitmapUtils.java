/*
 * Bitmap helpers for a document-scanning flow. cropDocumentFromFile finds the page region with
 * OpenCV edge contours, whitens the background with grabCut and crops to the box.
 * applyEnhancementFilters runs GPUImage filters in sequence and then passes the result through
 * binarize. stackVertically and stackHorizontally read every file's size with readImageSizes,
 * check the combined size with validateSize, draw the images onto one canvas and write it through
 * saveBitmapAsPng. loadCachedPlaceholder keeps one lazily drawn placeholder bitmap in a shared
 * static field.
 */
package app.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;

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
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

import top.zibin.luban.Luban;

public final class BitmapUtils {
    /**
     * Filled by loadCachedPlaceholder under the class lock. It stays null when the vector drawable
     * cannot be created, so the next call tries again.
     */
    public static Bitmap cachedBitmap;

    /**
     * Every caller receives the same shared instance, so recycling it would break later callers.
     * The synchronized block makes concurrent first calls draw the placeholder only once.
     */
    public static Bitmap loadCachedPlaceholder(Context context) {
        Bitmap bitmap;
        synchronized (BitmapUtils.class) {
            if (cachedBitmap == null) {
                Bitmap placeholder = null;
                VectorDrawableCompat drawable = VectorDrawableCompat.create(context.getResources(), R.drawable.en, null);
                if (drawable != null) {
                    // The bitmap matches the drawable's intrinsic size, and the bounds on the next
                    // lines fill it exactly.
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

    /**
     * decodeFile returns null for a path it cannot decode, so the following getHeight call throws.
     * The result is cropped in source-pixel coordinates, which holds because every matrix below
     * keeps the source's width and height.
     */
    public static Bitmap cropDocumentFromFile(String path) throws Exception {
        Bitmap sourceBitmap = BitmapFactory.decodeFile(path);
        Mat sourceMat = new Mat(sourceBitmap.getHeight(), sourceBitmap.getWidth(), CvType.CV_8UC4);
        Utils.bitmapToMat(sourceBitmap, sourceMat);
        Mat workMat = new Mat();
        // The last argument asks for a single output channel, so the steps after this one work on
        // one intensity plane.
        Imgproc.cvtColor(sourceMat, workMat, 10, 1);
        Imgproc.equalizeHist(workMat, workMat);
        Imgproc.GaussianBlur(workMat, workMat, new Size(3.0d, 3.0d), 0.0d);
        // Dilating and then subtracting an eroded copy of the dilated image leaves a morphological
        // gradient: bright where intensity changes, such as page edges, and dark in flat areas.
        Imgproc.dilate(workMat, workMat, new Mat());
        Mat maskMat = new Mat();
        Imgproc.erode(workMat, maskMat, new Mat());
        Core.absdiff(workMat, maskMat, workMat);
        ArrayList contours = new ArrayList();
        Mat contourMat = new Mat();
        // With THRESH_OTSU the threshold argument 0 is ignored and Otsu's method picks the cut
        // from the histogram, giving a 0/255 edge mask for findContours.
        Imgproc.threshold(workMat, contourMat, 0, 255, Imgproc.THRESH_BINARY | Imgproc.THRESH_OTSU);
        Imgproc.findContours(contourMat, contours, new Mat(), Imgproc.RETR_EXTERNAL, Imgproc.CHAIN_APPROX_SIMPLE);
        new ArrayList();
        // Bounding box of all sufficiently large contours that do not span the whole image
        int left = contourMat.width();
        // Starting left and top at the image size and right and bottom at 0 lets the min/max
        // updates below grow the box from the first qualifying contour. If none qualifies, the box
        // stays inverted.
        int top = contourMat.height();
        int right = 0;
        int bottom = 0;
        for (int index = 0; index < contours.size(); index++) {
            Rect bounds = Imgproc.boundingRect((MatOfPoint) contours.get(index));
            int boundsWidth = bounds.width;
            int boundsHeight = bounds.height;
            // Small specks are dropped: both sides must exceed 10 pixels. A 12x9 box fails on
            // height even though its area, 108, passes.
            if (boundsWidth * boundsHeight > 100 && boundsWidth > 10 && boundsHeight > 10) {
                int boundsTop = bounds.y;
                if (boundsWidth != contourMat.width()) {
                    if (bounds.height != contourMat.height()) {
                        int boundsLeft = bounds.x;
                        int boundsRight = boundsLeft + bounds.width;
                        int boundsBottom = bounds.y + bounds.height;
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
        // This runs on workMat, which now holds the gradient image rather than the grayscale.
        // Dividing by a 101x101 local mean, scaled by 255, flattens uneven lighting.
        Imgproc.blur(workMat, backgroundMat, new Size(101.0d, 101.0d));
        Core.divide(workMat, backgroundMat, differenceMat, 255.0d);
        Mat scaledMat = new Mat();
        Mat smoothedMat = new Mat();
        Imgproc.GaussianBlur(differenceMat, smoothedMat, new Size(7.0d, 7.0d), 3.0d, 3.0d);
        Mat detailMat = new Mat();
        Core.subtract(differenceMat, smoothedMat, detailMat);
        // Unsharp step: scaledMat = differenceMat + 1.01 × (differenceMat − smoothedMat), which
        // raises fine detail above the 7x7 Gaussian background.
        Core.scaleAdd(detailMat, 101 / 100.0F, differenceMat, scaledMat);
        // Converting to 8-bit saturates values outside 0..255.
        scaledMat.convertTo(resultMat, CvType.CV_8U);
        Bitmap resultBitmap = Bitmap.createBitmap(resultMat.cols(), resultMat.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(resultMat, resultBitmap);
        Mat outputMat = new Mat();
        // The round trip through a bitmap turns the single-channel result into a four-channel RGBA
        // matrix, which the colour conversion for grabCut needs.
        Utils.bitmapToMat(resultBitmap, outputMat);
        int height = outputMat.rows();
        int width = outputMat.cols();
        // A 1% inset on each side. For 1000x800 the margins are 10 and 8, and the clamping below
        // yields x=10, y=8, width 980, height 784.
        int marginX = width / 100;
        double startX = marginX;
        int marginY = height / 100;
        double startY = marginY;
        double endX = width - marginX;
        Rect innerRect = new Rect();
        double endY = height - marginY;
        if (startX >= endX) {
            startX = endX;
        }
        innerRect.x = (int) startX;
        if (startY >= endY) {
            startY = endY;
        }
        innerRect.y = (int) startY;
        // After this check startX holds endX, so the width is endX minus the already clamped x,
        // never negative.
        if (startX <= endX) {
            startX = endX;
        }
        innerRect.width = ((int) startX) - innerRect.x;
        if (startY <= endY) {
            startY = endY;
        }
        innerRect.height = ((int) startY) - innerRect.y;
        Mat grabMask = new Mat();
        Mat foregroundModel = new Mat();
        Mat backgroundModel = new Mat();
        Mat colorMat = new Mat();
        Imgproc.cvtColor(outputMat, colorMat, Imgproc.COLOR_RGBA2RGB);
        // One grabCut iteration, seeded from the inset rectangle. Pixels outside it are fixed as
        // background.
        Imgproc.grabCut(colorMat, grabMask, innerRect, backgroundModel, foregroundModel, 1, Imgproc.GC_INIT_WITH_RECT);
        Scalar maskValue = new Scalar(3.0d, 0.0d, 0.0d, 0.0d);
        // Label 3 is OpenCV's probable-foreground class, so the mask keeps only those pixels as
        // 255 and sets every other label to 0.
        Core.compare(grabMask, maskValue, grabMask, Core.CMP_EQ);
        Size outputSize = outputMat.size();
        int whiteType = CvType.CV_8UC4;
        Scalar white = new Scalar(255.0d, 255.0d, 255.0d, 255.0d);
        Mat whiteMat = new Mat(outputSize, whiteType, white);
        // Copying through the mask onto an all-white matrix turns everything grabCut did not mark
        // as probable foreground white.
        outputMat.copyTo(whiteMat, grabMask);
        Bitmap maskedBitmap = Bitmap.createBitmap((int) whiteMat.size().width, (int) whiteMat.size().height, Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(whiteMat, maskedBitmap);
        // the native matrices and the source bitmap are let go; only the bitmaps made from them are kept
        for (Mat mat : new Mat[]{sourceMat, workMat, maskMat, contourMat, backgroundMat, differenceMat, resultMat, scaledMat,
                smoothedMat, detailMat, outputMat, grabMask, foregroundModel, backgroundModel, colorMat, whiteMat}) {
            mat.release();
        }
        for (Object contour : contours) {
            ((Mat) contour).release();
        }
        sourceBitmap.recycle();
        // Triggered when no contour passed the filters, because left then stays at the width and
        // right at 0.
        if (right - left <= 0 || bottom - top <= 0) {
            throw new Exception(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
        }
        // The crop rectangle comes from contourMat, whose size equals maskedBitmap's, so it lies
        // inside the bitmap.
        return Bitmap.createBitmap(maskedBitmap, left, top, right - left, bottom - top);
    }

    // Returns an error description when the size is invalid or would need too much memory, otherwise null
    public static String validateSize(int width, int height) {
        // Each check returns a message built from the offending numbers. A null return from the
        // method means the size passed.
        if (width <= 0 || height <= 0) {
            return StringDecoder.xorDecode(new byte[]{}, new byte[]{}) + width + StringDecoder.xorDecode(new byte[]{}, new byte[]{}) + height;
        }
        if (width > 32767 || height > 32767) {
            return StringDecoder.xorDecode(new byte[]{}, new byte[]{}) + width + StringDecoder.xorDecode(new byte[]{}, new byte[]{}) + height;
        }
        // The long multiply avoids int overflow: 30000 × 30000 × 4 is 3.6e9, beyond int range. The
        // limit is a quarter of the VM's maximum heap.
        long requiredBytes = (long) width * height * 4L;
        long maxMemory = Runtime.getRuntime().maxMemory() / 4L;
        if (requiredBytes > maxMemory) {
            return StringDecoder.xorDecode(new byte[]{}, new byte[]{}) + requiredBytes + StringDecoder.xorDecode(new byte[]{}, new byte[]{}) + maxMemory;
        }
        return null;
    }

    /**
     * Returns false if any file's size cannot be read, the combined size fails validateSize, or a
     * file fails to decode. Otherwise it returns the PNG save result. arrayList holds file paths,
     * and the canvas bitmap is recycled in every case.
     */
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
            // The canvas is as wide as the widest image and as tall as all the heights added
            // together.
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
                // Each image is centred horizontally. In a 800-wide canvas, a 600-wide image is
                // drawn at x=100.
                canvas.drawBitmap(decodeFile, (width - decodeFile.getWidth()) / 2, top, null);
                // The offset advances by the height read by readImageSizes, whose list is
                // index-aligned with arrayList because that method adds one entry per path or
                // returns null.
                top += ((Point) readImageSizes.get(index)).y;
                decodeFile.recycle();
            }
            return saveBitmapAsPng(context, createBitmap, new File(path));
        } finally {
            createBitmap.recycle();
        }
    }

    /**
     * Same flow as stackVertically with the axes swapped: widths are added, the height is the
     * maximum and each image is centred vertically.
     */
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
                // In a canvas 500 high, a 300-high image is drawn at y=100.
                canvas.drawBitmap(decodeFile, left, (height - decodeFile.getHeight()) / 2, null);
                left += ((Point) readImageSizes.get(index)).x;
                decodeFile.recycle();
            }
            return saveBitmapAsPng(context, createBitmap, new File(path));
        } finally {
            createBitmap.recycle();
        }
    }

    // Reads the dimensions of each image file without decoding the pixels
    public static ArrayList readImageSizes(ArrayList arrayList) {
        // Returns null on the first path with no readable dimensions, and also for an empty input
        // list. Callers can therefore rely on a non-null list being non-empty and one-to-one with
        // the paths.
        ArrayList sizes = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight, which
            // stay non-positive when the file cannot be parsed.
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

    /**
     * Euclidean distance computed in double. (0,0) to (3,4) gives 5.0.
     */
    public static double distance(Point point1, Point point2) {
        double d = point1.x - point2.x;
        double d2 = point1.y - point2.y;
        return Math.sqrt((d2 * d2) + (d * d));
    }

    /**
     * Returns whether the PNG encode succeeded. Luban is launched afterwards whatever that result,
     * so the return value says nothing about Luban's later compression.
     */
    public static boolean saveBitmapAsPng(Context context, Bitmap bitmap, File file) {
        FileOutputStream fileOutputStream = null;
        boolean saved = false;
        try {
            fileOutputStream = new FileOutputStream(file);
            saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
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
        String absolutePath = file.getAbsolutePath();
        SavedImageListener listener = new SavedImageListener();
        // Luban works asynchronously on the written file, with the file's own absolute path as
        // target directory. ignoreBy(100) sets the size threshold below which Luban leaves a file
        // as it is.
        Luban.with(context).load(file.getAbsolutePath()).ignoreBy(100).setTargetDir(absolutePath).setCompressListener(listener).launch();
        return saved;
    }

    public static boolean saveToFile(Bitmap sourceBitmap, String outputPath) {
        return saveBitmapToFile(sourceBitmap, outputPath);
    }

    /**
     * Returns true whenever no exception is thrown, even if compress itself reports failure. PNG
     * ignores the quality argument of 100.
     */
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
            int type = CvType.CV_8UC4;
            sourceMat = new Mat(bitmap.getHeight(), bitmap.getWidth(), type);
            Utils.bitmapToMat(bitmap, sourceMat);
            blurredMat = new Mat(bitmap.getHeight(), bitmap.getWidth(), type);
            // With a zero kernel size, OpenCV derives the kernel from sigma 100, giving a very
            // wide blur. Dividing the image by it, scaled by 255, evens out the background
            // lighting.
            Imgproc.GaussianBlur(sourceMat, blurredMat, new Size(0.0d, 0.0d), 100.0d);
            Core.divide(sourceMat, blurredMat, sourceMat, 255.0d);
            result = Bitmap.createBitmap(sourceMat.cols(), sourceMat.rows(), Bitmap.Config.ARGB_8888);
            Utils.matToBitmap(sourceMat, result);
        } catch (Throwable e) {
            try {
                e.printStackTrace();
            } finally {
                if (sourceMat != null) {
                    sourceMat.release();
                }
                if (blurredMat != null) {
                    blurredMat.release();
                }
            }
            return bitmap;
        }
        sourceMat.release();
        blurredMat.release();
        return result;
    }

    /**
     * Applies saturation, sharpen (0), contrast (1.2) and brightness (0) in turn, each taking the
     * previous output, then passes the result to binarize. The caller's bitmap is never recycled.
     * On any throwable it is returned unchanged.
     */
    public static Bitmap applyEnhancementFilters(Context context, Bitmap sourceBitmap) {
        List<GPUImageFilter> asList = Arrays.asList(new GPUImageSaturationFilter(), new GPUImageSharpenFilter(0.0F), new GPUImageContrastFilter(1.2F), new GPUImageBrightnessFilter(0.0F));
        Bitmap previousBitmap = null;
        Bitmap currentBitmap = sourceBitmap;
        try {
            Iterator<GPUImageFilter> it = asList.iterator();
            while (it.hasNext()) {
                GPUImageFilter next = it.next();
                // The previous intermediate is recycled only once the next filter starts, after
                // the filter that read it has already produced its output.
                if (previousBitmap != null) {
                    previousBitmap.recycle();
                    previousBitmap = null;
                }
                GPUImage gPUImage = new GPUImage(context);
                gPUImage.setImage(currentBitmap);
                gPUImage.setFilter(next);
                Bitmap bitmapWithFilterApplied = gPUImage.getBitmapWithFilterApplied(currentBitmap);
                // A null output or the same bitmap back stops the chain early. The steps after the
                // loop still run on whatever currentBitmap holds.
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
            // When binarize fails it returns its argument, so currentBitmap must not be recycled
            // then, because it is the value being returned.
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
