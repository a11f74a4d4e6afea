package com.nornezo.lorvetix.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Pair;

import com.google.android.gms.common.util.BiConsumer;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.image.filter.FilterActivity;
import com.nornezo.lorvetix.layer.data.core.BatchImageFile;
import com.nornezo.lorvetix.layer.data.core.DocumentRepository;
import com.nornezo.lorvetix.lib.ocr.EScanImageType;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import lorvetix.filter.FilterCache;
import lorvetix.filter.FilterItem;
import lorvetix.filter.UniformFloatFilter;
import filterui.FilterHolder;
import importer.FileImporter;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLuminanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLuminanceThresholdFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelThresholdFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSoftLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSolarizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWeakPixelInclusionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageZoomBlurFilter;

public final class BackgroundTaskRunner implements Runnable {
    public final int mode;
    public final Object target;
    public final Object param;
    public final Object extra;

    public BackgroundTaskRunner(Object obj, Object obj2, int i2, Object obj3) {
        this.mode = i2;
        this.target = obj;
        this.param = obj2;
        this.extra = obj3;
    }

    @Override
    public final void run() {
        int i2 = this.mode;
        Object obj = this.extra;
        Object obj2 = this.param;
        Object obj3 = this.target;
        switch (i2) {
            case 0:
                final TakeDocPhotoActivity this$0 = (TakeDocPhotoActivity) obj3;
                String newPath = (String) obj2;
                String displayName = (String) obj;
                int i3 = TakeDocPhotoActivity.REQUEST_CODE;
                ArrayList<BatchImageFile> arrayList = new ArrayList<>();
                String imageDir = DocumentRepository.getInstance().getImageDir();
                ArrayList imagePaths = FileImporter.extractImages(this$0.getApplicationContext(), Uri.fromFile(new File(newPath)), displayName, imageDir, new TakeDocPhotoActivity$PageCallback(this$0));
                Iterator it = imagePaths.iterator();
                while (it.hasNext()) {
                    String str = (String) it.next();
                    EScanImageType eScanImageType = EScanImageType.GeneralBasicOCR;
                    arrayList.add(new BatchImageFile(str, eScanImageType));
                }
                File file = new File(newPath);
                mr.t single = DocumentRepository.getInstance().importImages(this$0.documentId, file.getName(), arrayList, DocumentRepository.ImportMode.PHOTO).d(dr.a_2.a()).h(tr.a_2.b);
                er.c_2 source = new mr.e_2<>(single, new TakeDocPhotoActivity$ImportFinally(this$0));
                source.a(new lr.g<>(new TakeDocPhotoActivity$ImportSuccess(this$0), new TakeDocPhotoActivity$ImportError(this$0)));
                return;
            case 1:
                ((BiConsumer) obj3).accept((String) obj2, (com.google.firebase.remoteconfig.internal.b_2) obj);
                return;
            default:
                final FilterHolder filterHolder = (FilterHolder) obj3;
                final Context context = (Context) obj2;
                final com.kaopiz.kprogresshud.c_2 progressHud = (com.kaopiz.kprogresshud.c_2) obj;
                FilterActivity filterActivity = filterHolder.activity;
                if (filterActivity.sourceBitmap != null && !filterActivity.sourceBitmap.isRecycled()) {
                    final Bitmap createScaledBitmap = Bitmap.createScaledBitmap(filterActivity.sourceBitmap, 80, 80, false);
                    if (FilterCache.filterCache.size() == 0) {
                        ArrayList arrayList2 = FilterCache.filterCache;
                        arrayList2.add(new Pair(context.getString(R.string.filter_original), Collections.EMPTY_LIST));
                        arrayList2.add(new Pair(context.getString(R.string.filter_uniform), Collections.singletonList(new UniformFloatFilter())));
                        arrayList2.add(new Pair(context.getString(R.string.filter_brightness), Collections.singletonList(new GPUImageBrightnessFilter(0.1f))));
                        arrayList2.add(new Pair(context.getString(R.string.filter_sharpen), Collections.singletonList(new GPUImageSharpenFilter(1.5f))));
                        arrayList2.add(new Pair(context.getString(R.string.filter_luminance), Collections.singletonList(new GPUImageLuminanceFilter())));
                        arrayList2.add(new Pair(context.getString(R.string.filter_emboss), Collections.singletonList(new GPUImageEmbossFilter())));
                        arrayList2.add(new Pair(context.getString(R.string.filter_luminance_threshold), Collections.singletonList(new GPUImageLuminanceThresholdFilter())));
                        arrayList2.add(new Pair(context.getString(R.string.filter_solarize), Collections.singletonList(new GPUImageSolarizeFilter())));
                        arrayList2.add(new Pair(context.getString(R.string.filter_monochrome), Collections.singletonList(new GPUImageMonochromeFilter())));
                        arrayList2.add(new Pair(context.getString(R.string.filter_sharpen_luminance), Arrays.asList(new GPUImageFilter[]{new GPUImageSharpenFilter(), new GPUImageLuminanceFilter()})));
                        arrayList2.add(new Pair(context.getString(R.string.filter_sepia), Collections.singletonList(new GPUImageSepiaToneFilter())));
                        arrayList2.add(new Pair(context.getString(R.string.filter_sketch), Collections.singletonList(new GPUImageSketchFilter())));
                        arrayList2.add(new Pair(context.getString(R.string.filter_sobel_edge), Collections.singletonList(new GPUImageSobelEdgeDetectionFilter())));
                        arrayList2.add(new Pair(context.getString(R.string.filter_sobel_threshold), Collections.singletonList(new GPUImageSobelThresholdFilter())));
                        arrayList2.add(new Pair(context.getString(R.string.filter_soft_light), Collections.singletonList(new GPUImageSoftLightBlendFilter())));
                        arrayList2.add(new Pair(context.getString(R.string.filter_toon), Collections.singletonList(new GPUImageToonFilter())));
                        arrayList2.add(new Pair(context.getString(R.string.filter_weak_pixel), Collections.singletonList(new GPUImageWeakPixelInclusionFilter())));
                        arrayList2.add(new Pair(context.getString(R.string.filter_white_balance), Collections.singletonList(new GPUImageWhiteBalanceFilter())));
                        arrayList2.add(new Pair(context.getString(R.string.filter_zoom_blur), Collections.singletonList(new GPUImageZoomBlurFilter())));
                    }
                    final ArrayList arrayList3 = new ArrayList(10);
                    Iterator it2 = FilterCache.filterCache.iterator();
                    while (it2.hasNext()) {
                        Pair pair = (Pair) it2.next();
                        FilterItem filterItem = new FilterItem();
                        filterItem.name = (String) pair.first;
                        filterItem.filters = (List) pair.second;
                        Bitmap bitmap = createScaledBitmap;
                        // Apply each filter of the entry in turn to the thumbnail
                        Iterator filterIterator = filterItem.filters.iterator();
                        while (filterIterator.hasNext()) {
                            GPUImageFilter gPUImageFilter = (GPUImageFilter) filterIterator.next();
                            GPUImage gPUImage = new GPUImage(context);
                            gPUImage.setImage(bitmap);
                            gPUImage.setFilter(gPUImageFilter);
                            bitmap = gPUImage.getBitmapWithFilterApplied(bitmap);
                        }
                        filterItem.bitmap = bitmap;
                        arrayList3.add(filterItem);
                    }
                    filterActivity.runOnUiThread(new androidx.media3.exoplayer.source.l_2(filterHolder, arrayList3, 1, progressHud));
                    return;
                }
                filterActivity.runOnUiThread(new androidx.activity.a_2(filterHolder, 2));
                return;
        }
    }
}
