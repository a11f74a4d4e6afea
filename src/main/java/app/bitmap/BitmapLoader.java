/*
 * Loads images from absolute file paths or from "assets/" paths into a View, downsampled to the
 * view's size. It checks an in-memory LruCache first, then a disk cache, then decodes the file
 * itself. loadImage works out a target size, returns a cached bitmap at once if one is found, and
 * otherwise starts a BitmapWorkerTask on the config's executor. The view shows an AsyncDrawable
 * that holds the task, which lets getTask find the view's current task. On a cache miss the task
 * decodes through decodeSampledBitmap, which writes the result to disk, and the task then puts it
 * in memory. The bitmap is delivered only if the view still points at that same task.
 */
package app.bitmap;

import dramerex.ii_2;
import dramerex.rn_2;
import async.BackgroundTask;
import config.BitmapConfigDefaults;
import diskcache.DiskLruCache2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BitmapLoader implements ImageLoaderInterface
{
	/**
	 * Used as the fallback source of display metrics when there is no view, and passed to every
	 * task it creates.
	 */
	public Context context;

	/**
	 * Closes every stream of a snapshot and ignores close errors; a null snapshot is a no-op.
	 */
	private static void closeSnapshot(DiskLruCache2.DiskCacheSnapshot snapshot)
	{
		if (snapshot == null)
			return;
		for (InputStream in : snapshot.inputStreams)
		{
			try
			{
				if (in != null)
					in.close();
			}
			catch (IOException e)
			{
				// ignored
			}
		}
	}

	/**
	 * Returns the disk-cached bitmap for key if there is one; otherwise it decodes from descriptor
	 * and stores the result on disk. It returns null if decoding throws. All disk cache access
	 * holds cache.lock. A null cache or key skips both the read and the write.
	 */
	public static Bitmap decodeSampledBitmap(FileDescriptor descriptor, int reqWidth, int reqHeight, DiskCache cache, String key, Bitmap.CompressFormat format)
	{
		if (cache != null)
		{
			Bitmap cachedBitmap = null;
			synchronized (cache.lock)
			{
				if ((cache.diskLruCache != null) && (key != null))
				{
					BitmapFactory.Options options = new BitmapFactory.Options();
					DiskLruCache2.DiskCacheSnapshot snapshot = null;
					try
					{
						// Disk entries are named by the decimal hashCode of the key, not by the
						// key itself.
						snapshot = cache.diskLruCache.get("" + key.hashCode());
						if (snapshot != null)
						{
							options.inPreferredConfig = Bitmap.Config.RGB_565;
							options.inInputShareable = true;
							options.inPurgeable = true;
							cachedBitmap = BitmapFactory.decodeStream(snapshot.inputStreams[0], null, options);
						}
					}
					catch (OutOfMemoryError oom)
					{
						// retry at half resolution
						try
						{
							// An inSampleSize of 2 halves each dimension, so the retry needs about
							// a quarter of the memory. The snapshot is fetched again because the
							// first stream was partly read.
							options.inSampleSize = 2;
							closeSnapshot(snapshot);
							snapshot = cache.diskLruCache.get("" + key.hashCode());
							if (snapshot != null)
								cachedBitmap = BitmapFactory.decodeStream(snapshot.inputStreams[0], null, options);
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
					finally
					{
						// This runs on every path, including after the retry, so the last snapshot
						// opened is always closed.
						closeSnapshot(snapshot);
					}
				}
			}
			if (cachedBitmap != null)
				return cachedBitmap;
		}

		Bitmap bitmap;
		try
		{
			BitmapFactory.Options options = new BitmapFactory.Options();
			// This first pass only reads outWidth and outHeight without allocating pixels.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFileDescriptor(descriptor, null, options);

			int pixels = options.outHeight * options.outWidth;
			// Allows up to twice the requested pixel area. If the product overflows or a requested
			// side is zero, maxPixels is not positive and no downsampling happens.
			int maxPixels = 2 * (reqWidth * reqHeight);
			Bitmap.Config defaultConfig = BitmapConfigDefaults.defaultConfig;

			int sampleSize;
			// Sample size doubles until the decoded area fits. Example: a 4000x3000 image
			// (12,000,000 pixels) requested at 500x400 gives maxPixels 400,000. At 2 the area is
			// 3,000,000 and at 4 it is 750,000, both too big; at 8 it is 187,500, so 8 is used.
			if ((maxPixels > 0) && (pixels > maxPixels))
			{
				sampleSize = 2;
				try
				{
					while (pixels / (sampleSize * sampleSize) > maxPixels)
						sampleSize *= 2;
				}
				catch (Exception e)
				{
					sampleSize = 1;
				}
			}
			else
				sampleSize = 1;

			options.inSampleSize = sampleSize;
			// RGB_565 uses 2 bytes per pixel and has no alpha channel.
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			options.inInputShareable = true;
			options.inPurgeable = true;
			options.inJustDecodeBounds = false;

			bitmap = BitmapFactory.decodeFileDescriptor(descriptor, null, options);
		}
		catch (Throwable t)
		{
			return null;
		}

		if ((cache != null) && (bitmap != null))
		{
			synchronized (cache.lock)
			{
				DiskLruCache2 diskLruCache = cache.diskLruCache;
				if ((diskLruCache != null) && (key != null))
				{
					try
					{
						DiskLruCache2.DiskCacheEditor editor = diskLruCache.edit("" + key.hashCode());
						if (editor != null)
						{
							OutputStream outputStream = editor.newOutputStream();
							// Writes at quality 90 in the caller's format. An editor with errors
							// is aborted and its entry removed, so a partial file is never left
							// under the key.
							bitmap.compress(format, 90, outputStream);
							DiskLruCache2 owner = editor.diskCache;
							if (editor.hasErrors)
							{
								DiskLruCache2.completeEdit(owner, editor, false);
								owner.remove(editor.entry.key);
							}
							else
							{
								DiskLruCache2.completeEdit(owner, editor, true);
							}
							outputStream.close();
						}
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			}
		}
		return bitmap;
	}

	/**
	 * Finds the task attached to a view through the AsyncDrawable set as its image (ImageView) or
	 * as its background (any other view). Returns null if there is no view, no AsyncDrawable, or
	 * no live task of this type.
	 */
	public static BitmapWorkerTask getTask(View view, ImageLoaderConfig.ImageCacheHolder imageCache)
	{
		if (view != null)
		{
			Drawable drawable;
			if ((view instanceof ImageView))
				drawable = ((ImageView)view).getDrawable();
			else
				drawable = view.getBackground();
			if ((drawable instanceof AsyncDrawable))
			{
				BackgroundTask task = ((AsyncDrawable)drawable).taskReference.get();
				if ((task instanceof BitmapWorkerTask))
					return (BitmapWorkerTask)task;
			}
		}
		return null;
	}

	@Override
	public final boolean loadImage(View view, String url, ImageLoaderConfig loaderConfig)
    {
        if (loaderConfig == null)
            throw new RuntimeException("ImageLoaderConfig is null!");
        // Only absolute paths and "assets/" paths are handled; any other url returns false and
        // does nothing.
        if (url.startsWith("/") || url.startsWith("assets/")) {
            Bitmap.Config defaultConfig = BitmapConfigDefaults.defaultConfig;
            int[] ints;
            int viewWidth = 0;
            int viewHeight = 0;
            if (view != null) {
                viewWidth = view.getWidth();
                viewHeight = view.getHeight();
                // When the view is not yet laid out, each missing dimension is taken from the
                // layout params and then from ImageView's mMaxWidth/mMaxHeight, read by
                // reflection.
                if ((viewWidth <= 0) || (viewHeight <= 0)) {
                    ViewGroup.LayoutParams params = view.getLayoutParams();
                    if (params != null) {
                        if (params.width > 0)
                            viewWidth = params.width;
                        if (params.height > 0)
                            viewHeight = params.height;
                    }
                    if ((view instanceof ImageView)) {
                        if (viewWidth <= 0) {
                            Field field1 = null;
                            try {
                                field1 = ImageView.class.getDeclaredField("mMaxWidth");
                            } catch (Throwable t) {
                                // no such field on this class
                            }
                            Object value = null;
                            if (field1 != null) {
                                field1.setAccessible(true);
                                try {
                                    value = field1.get(view);
                                } catch (Throwable t) {
                                    value = null;
                                }
                            }
                            if (value != null) {
                                int mWidth = (Integer) value;
                                // Integer.MAX_VALUE is rejected along with non-positive values, so
                                // an ImageView with no max set gives nothing here.
                                if ((mWidth > 0) && (mWidth < Integer.MAX_VALUE))
                                    viewWidth = mWidth;
                            }
                        }
                        if (viewHeight <= 0) {
                            Field field1 = null;
                            try {
                                field1 = ImageView.class.getDeclaredField("mMaxHeight");
                            } catch (Throwable t) {
                                // no such field on this class
                            }
                            Object value = null;
                            if (field1 != null) {
                                field1.setAccessible(true);
                                try {
                                    value = field1.get(view);
                                } catch (Throwable t) {
                                    value = null;
                                }
                            }
                            if (value != null) {
                                int mHeight = (Integer) value;
                                if ((mHeight > 0) && (mHeight < Integer.MAX_VALUE))
                                    viewHeight = mHeight;
                            }
                        }
                    }
                }
            }
            // A measured view keeps its sizes. Otherwise any dimension that is still unknown falls
            // back to the screen's width or height in pixels.
            if ((view != null) && (view.getWidth() > 0) && (view.getHeight() > 0)) {
                ints = new int[]{viewWidth, viewHeight};
            } else {
                // unknown dimensions fall back to the screen size
                Context metricsContext = view != null ? view.getContext() : context;
                ints = new int[]{
                        viewWidth <= 0 ? metricsContext.getResources().getDisplayMetrics().widthPixels : viewWidth,
                        viewHeight <= 0 ? metricsContext.getResources().getDisplayMetrics().heightPixels : viewHeight};
            }
            viewWidth = ints[0];
            viewHeight = ints[1];
            String tag = null;
            // A tag is built only when caching is on; otherwise it stays null, and the task later
            // skips both caches.
            if ((loaderConfig.cache != null) && loaderConfig.cacheEnabled)
            {
                tag = rn_2.a(ii_2.c("", ints[0], url, "=", "_"), ints[1], "_false_false");
            }
            DiskCache cache = loaderConfig.cache;
            if ((cache != null) && loaderConfig.cacheEnabled)
            {
                LruCache memoryCache = cache.memoryCache;
                Bitmap bitmap = null;
                if (memoryCache != null)
                    bitmap = (Bitmap) memoryCache.get(tag);
                // A memory hit is applied synchronously, so no task or placeholder is created.
                if (bitmap != null)
                {
                    if (view != null)
                    {
                        if ((view instanceof ImageView))
                        {
                            ((ImageView)view).setImageBitmap(bitmap);
                            return true;
                        }
                        view.setBackgroundDrawable(new BitmapDrawable(view.getResources(), bitmap));
                    }
                    return true;
                }
            }
            if (view != null)
            {
                BitmapWorkerTask task = null;
                BitmapWorkerTask currentTask = BitmapLoader.getTask(view, loaderConfig.imageHolder);
                if (currentTask != null)
                {
                    task = currentTask;
                    String str = task.cacheKey;
                    // An existing task is reused only when its cacheKey is non-empty and equal to
                    // url. Otherwise it is stopped through both its cancelled flag and its future.
                    if ((TextUtils.isEmpty(str)) || (!str.equals(url)))
                    {
                        task.cancelled.set(true);
                        task.future.cancel(true);
                        task = null;
                    }
                }
                if (task == null)
                {
                    task = new BitmapWorkerTask(context, view, url, viewWidth, viewHeight, loaderConfig, tag);
                    // The placeholder carries the new task, which makes it the view's current task
                    // for getTask and isTaskStale.
                    AsyncDrawable asyncDrawable = new AsyncDrawable(loaderConfig.loadingDrawable, task);
                    if ((view instanceof ImageView))
                        ((ImageView)view).setImageDrawable(asyncDrawable);
                    else
                        view.setBackgroundDrawable(asyncDrawable);
                    task.executeOnExecutor(loaderConfig.executor, new String[0]);
                }
            }
            else
            {
                // With no view, the task runs only to decode the image and fill the caches.
                BitmapWorkerTask detachedTask = new BitmapWorkerTask(context, null, url, viewWidth, viewHeight, loaderConfig, tag);
                String[] noParams = new String[0];
                detachedTask.executeOnExecutor(loaderConfig.executor, noParams);
            }
            return true;
        }
        return false;
    }

	public static final class BitmapWorkerTask extends BackgroundTask
	{
		public final String cacheKey;
		public final String url;
		/**
		 * A weak reference, so a pending task does not keep the view alive.
		 */
		public final WeakReference<View> viewRef;
		public final int reqWidth;
		public final int reqHeight;
		public final ImageLoaderConfig loaderConfig;
		public final Context appContext;

		public BitmapWorkerTask(Context context, View view, String url, int reqWidth, int reqHeight, ImageLoaderConfig loaderConfig, String cacheKey)
		{
			this.appContext = context.getApplicationContext();
			WeakReference<View> reference = null;
			if (view != null)
				reference = new WeakReference<View>(view);
			this.viewRef = reference;
			this.url = url;
			this.reqWidth = reqWidth;
			this.reqHeight = reqHeight;
			this.loaderConfig = loaderConfig;
			this.cacheKey = cacheKey;
		}

		/**
		 * The task is stale if its view has been collected, if it was cancelled, or if the view
		 * now points at a different task (for example, the view was reused for another url). A
		 * task with no view is stale only when cancelled.
		 */
		public final boolean isTaskStale()
		{
			AtomicBoolean cancelledFlag = this.cancelled;
			Reference reference = this.viewRef;
			if (reference != null)
			{
				if ((reference.get() == null) || cancelledFlag.get()
						|| (this != BitmapLoader.getTask((View)reference.get(), loaderConfig.imageHolder)))
					return true;
			}
			else if (cancelledFlag.get())
				return true;
			return false;
		}

		@Override
		public final Bitmap doInBackground(Object[] params)
		{
			String[] paths = (String[])params;
			int height = this.reqHeight;
			int width = this.reqWidth;
			ImageLoaderConfig config = this.loaderConfig;
			String path = this.url;

			if (!isTaskStale())
			{
				try
				{
					// publish initial progress
					Object[] progress = {0};
					// Posts progress 0 to the shared handler as message code 2, unless the task is
					// already cancelled.
					if (!cancelled.get())
						BackgroundTask.getHandler().obtainMessage(2, new BackgroundTask.TaskResult(this, progress)).sendToTarget();

					FileInputStream inputStream = null;
					try
					{
						if (path.startsWith("/"))
							inputStream = new FileInputStream(path);
						else if (path.startsWith("assets/"))
							inputStream = appContext.getAssets().openFd(path.substring(7, path.length())).createInputStream();

						FileDescriptor descriptor = inputStream.getFD();
						DiskCache diskCache = config.cache;
						// The disk-cache format follows the extension: ".png" in any letter case
						// gives PNG; anything else is stored as JPEG.
						Bitmap bitmap = BitmapLoader.decodeSampledBitmap(descriptor, width, height,
								((diskCache != null) && config.cacheEnabled) ? diskCache : null, this.cacheKey,
								path.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG);
						// A stale task returns null after decoding, so its result never reaches
						// the memory cache or the view.
						if (isTaskStale())
							return null;
						if (bitmap != null)
						{
							DiskCache memoryCacheOwner = config.cache;
							if ((memoryCacheOwner != null) && config.cacheEnabled)
							{
								String key = this.cacheKey;
								LruCache memoryCache = memoryCacheOwner.memoryCache;
								if ((memoryCache != null) && (key != null))
									memoryCache.put(key, bitmap);
							}
						}
						return bitmap;
					}
					catch (Throwable t)
					{
						// Any Throwable, including OutOfMemoryError or a missing file, turns into
						// a null result.
						return null;
					}
					finally
					{
						// The stream is closed only after decoding, because decodeSampledBitmap
						// reads through its file descriptor.
						if (inputStream != null)
						{
							try
							{
								inputStream.close();
							}
							catch (IOException e)
							{
								// ignored
							}
						}
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			return null;
		}

		@Override
		public final void onPostExecute(Object resultObject)
		{
			Bitmap bitmap = (Bitmap)resultObject;
			// Staleness is checked again here because the view may have been given a new task
			// while decoding ran.
			if (!isTaskStale())
			{
				Reference reference = this.viewRef;
				if (reference != null)
				{
					View view = (View)reference.get();
					if (view != null)
					{
						ImageLoaderConfig config = this.loaderConfig;
						if (bitmap != null)
						{
							if ((view instanceof ImageView))
								((ImageView)view).setImageBitmap(bitmap);
							else
								view.setBackgroundDrawable(new BitmapDrawable(view.getResources(), bitmap));
							return;
						}
						// A null result shows the config's failure drawable, using the same
						// ImageView-or-background rule as success.
						ColorDrawable failureDrawable = config.failureDrawable;
						if ((view instanceof ImageView))
						{
							((ImageView)view).setImageDrawable(failureDrawable);
							return;
						}
						view.setBackgroundDrawable(failureDrawable);
					}
				}
			}
		}
	}
}
