/*
 * Builds preview items for a fixed set of eight filter presets applied to one source bitmap. The
 * preset list is static and filled once, on the first call, with titles read from that call's
 * context; later calls reuse the same titles and filter objects. Each preset's filters are applied
 * in order, each on its own GPUImage, and each output bitmap feeds the next.
 */
package lorvetix.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Pair;

import com.nornezo.lorvetix.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLuminanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

public final class FilterPresets {
    public static final ArrayList<Pair<String, List<GPUImageFilter>>> filterPresets = new ArrayList<>();

    public static ArrayList<FilterItem> buildPreviews(Context context, Bitmap source) {
        // Filling only when empty makes later calls skip setup, so every item built from a preset
        // shares the same filter instances.
        if (filterPresets.size() == 0) {
            // This preset has no filters, so its thumbnail is the source bitmap object itself.
            filterPresets.add(new Pair<>(context.getString(R.string.j_), Collections.emptyList()));
            filterPresets.add(new Pair<>(context.getString(R.string.j2), Collections.singletonList(new GPUImageBrightnessFilter(0.1f))));
            filterPresets.add(new Pair<>(context.getString(R.string.ja), Collections.<GPUImageFilter>singletonList(new UniformFloatFilter())));
            filterPresets.add(new Pair<>(context.getString(R.string.jd), Collections.singletonList(new GPUImageSharpenFilter(1.5f))));
            filterPresets.add(new Pair<>(context.getString(R.string.j8), Collections.singletonList(new GPUImageLuminanceFilter())));
            filterPresets.add(new Pair<>(context.getString(R.string.ji), Collections.singletonList(new GPUImageWhiteBalanceFilter())));
            filterPresets.add(new Pair<>(context.getString(R.string.je), Collections.<GPUImageFilter>singletonList(new GPUImageSketchFilter())));
            filterPresets.add(new Pair<>(context.getString(R.string.f_), Collections.<GPUImageFilter>singletonList(new GPUImageContrastFilter())));
        }
        // Capacity 10 covers the eight presets.
        var items = new ArrayList<FilterItem>(10);
        for (Pair<String, List<GPUImageFilter>> entry : filterPresets) {
            FilterItem item = new FilterItem();
            item.title = entry.first;
            item.filters = entry.second;
            // Starting from the source and reassigning after each filter chains them: for filters
            // A then B, the thumbnail is B applied to A's output.
            Bitmap bitmap = source;
            for (GPUImageFilter filter : item.filters) {
                GPUImage gpuImage = new GPUImage(context);
                gpuImage.setImage(bitmap);
                gpuImage.setFilter(filter);
                bitmap = gpuImage.getBitmapWithFilterApplied(bitmap);
            }
            item.thumbnail = bitmap;
            items.add(item);
        }
        return items;
    }
}
