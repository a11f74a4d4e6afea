/*
 * Pairs a preset title with the filters applied in list order and the rendered preview bitmap.
 */
package lorvetix.filter;

import android.graphics.Bitmap;

import java.util.List;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public final class FilterItem {
    public String title;
    public List<GPUImageFilter> filters;
    public Bitmap thumbnail;
}
