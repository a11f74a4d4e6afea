/*
 * Shows the pages of a PDF opened with Pdfium as RecyclerView thumbnails and tracks which pages
 * are selected. openDocument must run first: it opens the file through the content resolver and
 * adds one PdfPage per page. Binding renders a page once to a temp file, records the path, and
 * posts a ListRefreshTask so the row is rebound and Glide loads the file. Entries with a negative
 * thumbnailPage instead show a blank bitmap of their size from bitmapCache. The path map, the
 * pending list and the bitmap cache share the adapter's monitor, and closeDocument releases the
 * engine, the bitmaps and the temp files.
 */
package app.ui

import dramerex.x81
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import imaging.BitmapFileSaver
import app.util.text.StringDecoder
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.BaseActivity
import com.nornezo.lorvetix.activity.ListRefreshTask
import com.nornezo.lorvetix.layer.data.core.FileRepository
import com.shockwave.pdfium.PdfDocument
import com.shockwave.pdfium.PdfiumCore
import java.io.File
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class PdfPageAdapter(activity: BaseActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays 0 when opening fails, so no page rows are created.
     */
    var pageCount: Int = 0
    var pdfium: PdfiumCore? = null
    var document: PdfDocument? = null
    val activity: BaseActivity
    val checkboxVisible: Boolean = true
    /**
     * Holds blank bitmaps keyed by width and height written one after the other, for example 100
     * and 200 give "100200". They are all recycled in closeDocument.
     */
    val bitmapCache: MutableMap<String, Bitmap>
    @JvmField val pageItems: ArrayList<PdfPage>
    /**
     * Maps a thumbnailPage to the absolute path of its rendered image file.
     */
    val pagePaths: MutableMap<Int, String>
    /**
     * Lists pages that have been claimed for rendering, so a second bind does not render them
     * again.
     */
    val pendingPages: MutableList<Int>
    /**
     * Built with no arguments, so it uses the looper of the thread that creates the adapter. Its
     * queued refreshes are dropped in closeDocument.
     */
    val handler: Handler
    /**
     * A three-thread pool that closeDocument shuts down, so the adapter cannot be reused after
     * closing.
     */
    val executor: ExecutorService
    /**
     * Holds the cachedValue of each selected page in selection order. A page's position in this
     * list plus one is the number shown on its row.
     */
    @JvmField val selectedIds: ArrayList<Int>

    /**
     * Looks up the row's views once per inflated layout, so binding does not search the view tree
     * again.
     */
    class PageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbnail: ImageView
        val pageNumberLabel: TextView
        val indexLabel: TextView
        val checkBox: AppCompatCheckBox
        val progressBar: ProgressBar
        val card: CardView
        val selectionLabel: TextView

        init {
            val idCard = R.id.hr
            val idRec = R.id.xc
            val idNum = R.id.aif
            val idIdxLbl = R.id.aho
            val idBox = R.id.gr
            val idProg = R.id.a6f
            val idSec = R.id.alg

            thumbnail = itemView.findViewById<ImageView>(idRec)
            pageNumberLabel = itemView.findViewById<TextView>(idNum)
            indexLabel = itemView.findViewById<TextView>(idIdxLbl)
            checkBox = itemView.findViewById<AppCompatCheckBox>(idBox)
            progressBar = itemView.findViewById<ProgressBar>(idProg)
            card = itemView.findViewById<CardView>(idCard)
            selectionLabel = itemView.findViewById<TextView>(idSec)
        }
    }

    init {
        this.activity = activity
        val bCache = LinkedHashMap<String, Bitmap>()
        this.bitmapCache = bCache

        val items = ArrayList<PdfPage>()
        this.pageItems = items

        this.pagePaths = LinkedHashMap<Int, String>()

        val pending = ArrayList<Int>()
        this.pendingPages = pending

        this.handler = Handler()

        val executorFixed = Executors.newFixedThreadPool(3)
        this.executor = executorFixed

        val selected = ArrayList<Int>()
        this.selectedIds = selected
    }

    /** Add a page of specified width and height */
    fun addPage(w: Int, h: Int) {
        // Zero or negative sizes are ignored.
        if (w > 0 && h > 0) {
            // The blank bitmap is created up front so that binding finds it in the cache.
            this.getCachedBitmap(w, h)
            val newPage = PdfPage(-1, -1, w, h, 0.0f)
            val list = this.pageItems
            list.add(newPage)
            this.notifyItemInserted(list.size - 1)
        }
    }

    /** Render page to a temp file and return its absolute path */
    fun renderPageToFile(pageIndex: Int): String? {
        // Returns null only when neither an engine nor a document is set.
        if (this.pdfium == null && this.document == null) return null

        val fileRepo = FileRepository.getInstance()
        val tempFile = fileRepo.newFile(
            StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
            StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
        )

        // The page is opened before its size is read or it is rendered.
        this.pdfium!!.openPage(this.document, pageIndex)
        // The size in points is used directly as the pixel size, so a 612 by 792 point page
        // becomes a 612 by 792 bitmap.
        val w = this.pdfium!!.getPageWidthPoint(this.document, pageIndex)
        val h = this.pdfium!!.getPageHeightPoint(this.document, pageIndex)

        val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        this.pdfium!!.renderPageBitmap(this.document, bmp, pageIndex, 0, 0, w, h)

        BitmapFileSaver.save(this.activity, bmp, tempFile, true)

        // Only the file path is kept, so the bitmap is freed once it has been saved.
        bmp.recycle()
        return tempFile.absolutePath
    }

    /** Synchronized retrieval/creation of cache bitmaps */
    @Synchronized
    fun getCachedBitmap(w: Int, h: Int): Bitmap? {
        // This method uses the same monitor as the synchronized block in bind, so the cache is
        // never changed from two threads at once. Repeated sizes get the same bitmap instance
        // back.
        val key = "$w$h"
        val cache = this.bitmapCache
        if (cache.containsKey(key)) {
            return cache.get(key)
        }

        val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        cache.put(key, bmp)
        return bmp
    }

    /** Extract a list of currently selected PdfPage models */
    fun getSelectedPages(): ArrayList<PdfPage> {
        val results = ArrayList<PdfPage>()
        val selectedList = this.selectedIds
        val iterator = selectedList.iterator()

        // For each selected id in selection order, the first page with a matching cachedValue is
        // found, so the result follows the order of selection. An id with no matching page makes
        // the !! throw.
        while (iterator.hasNext()) {
            val idToFind = iterator.next()
            var matchedPage: PdfPage? = null

            val iterator2 = this.pageItems.iterator()
            while (iterator2.hasNext()) {
                val page = iterator2.next()
                if (page.cachedValue == idToFind) {
                    matchedPage = page
                    break
                }
            }

            results.add(matchedPage!!)
        }

        return results
    }

    /** Open the document handle, pdfium core engine, and initialize all indexes */
    fun openDocument(path: String, password: String?) {
        // A new engine is created on every call.
        this.pdfium = PdfiumCore(this.activity.applicationContext)
        try {
            val fileHandle = File(path)
            val fileUri = Uri.fromFile(fileHandle)
            val mode = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())

            val resolver = this.activity.getContentResolver()
            val fileDescriptor = resolver.openFileDescriptor(fileUri, mode)
            this.document = this.pdfium!!.newDocument(fileDescriptor, password)

            val totalPages = this.pdfium!!.getPageCount(this.document)
            this.pageCount = totalPages
        } catch (t: Throwable) {
            t.printStackTrace()
        }

        var i = 0
        val count = this.pageCount
        // pageItems is appended to, not cleared. Nothing here notifies the adapter, so the caller
        // must refresh the list afterwards.
        while (i < count) {
            val newPage = PdfPage(i, i, -1, -1, 0.0f)
            this.pageItems.add(newPage)
            i++
        }
    }

    /** Release pdfium core resources and clear cache pools */
    fun closeDocument() {
        // Queued ListRefreshTasks are removed so that none runs after the document is gone.
        this.handler.removeCallbacksAndMessages(null)

        val engine = this.pdfium
        // The document is closed only when both the engine and the document are set.
        if (engine != null && this.document != null) {
            engine.closeDocument(this.document)
            this.pdfium = null
            this.document = null
        }

        this.executor.shutdownNow()

        this.pendingPages.clear()
        this.pagePaths.clear()

        // The bitmaps are copied out and the map cleared before recycling, so nothing can hand out
        // a recycled bitmap from the cache.
        val tempRecycle = ArrayList<Bitmap>()
        val caches = this.bitmapCache
        tempRecycle.addAll(caches.values)
        caches.clear()

        val iterator = tempRecycle.iterator()
        while (iterator.hasNext()) {
            iterator.next().recycle()
        }
        tempRecycle.clear()

        val repo = FileRepository.getInstance()
        val name = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
        repo.clear(name)
    }

    override fun getItemCount(): Int {
        return this.pageItems.size
    }

    /** Uses the position as the item ID */
    override fun getItemId(position: Int): Long {
        // Row ids follow positions, so a page's id changes when it moves.
        return position.toLong()
    }

    /** No-op; binding is done in the payload overload */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
    }

    /** Inflates the page item layout */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = x81.a(
            byteArrayOf(),
            byteArrayOf(),
            parent
        )
        val layoutId = R.layout.gv
        // The row is not attached here because RecyclerView attaches rows itself.
        val view = inflater.inflate(layoutId, parent, false)
        return PageViewHolder(view)
    }

    /** Binds a page, rendering its thumbnail on demand */
    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val holder = viewHolder as app.ui.PdfPageAdapter.PageViewHolder
        super.onBindViewHolder(holder, position, payloads)

        val page = this.pageItems.get(position)
        // The progress bar is shown by default, and only the blank-page branch hides it.
        holder.progressBar.setVisibility(View.VISIBLE)

        val thumbPage = page.thumbnailPage
        if (thumbPage >= 0) {
            // A. Check if the page is present in cache
            var cachePath: String? = null

            // Guard the path cache and the pending list
            synchronized(this) {
                if (this.pagePaths.containsKey(thumbPage)) {
                    cachePath = this.pagePaths.get(thumbPage)
                } else {
                    if (this.pendingPages.contains(thumbPage)) {
                        // This return leaves only the synchronized block, and binding goes on with
                        // cachePath null.
                        return@synchronized
                    }

                    // B. Add to queue and render file
                    this.pendingPages.add(thumbPage)
                    val rendered = this.renderPageToFile(thumbPage)
                    if (rendered != null) {
                        // Taking the same monitor again here is allowed because Java locks are
                        // reentrant.
                        synchronized(this) {
                            this@PdfPageAdapter.pendingPages.remove(thumbPage)
                            this@PdfPageAdapter.pagePaths.put(thumbPage, rendered)
                        }
                        // Post a refresh for this page
                        this.handler.post(ListRefreshTask(this, thumbPage, 2))
                    }
                }
            }

            if (cachePath != null) {
                val requestManager = Glide.with(holder.thumbnail)
                val builder = requestManager.load(cachePath)
                // The current drawable is used as the placeholder so the old image stays visible
                // while the new file loads.
                val req = builder.placeholder(holder.thumbnail.getDrawable())

                val onlyRetry = req as RequestBuilder<Drawable>
                onlyRetry
                    .listener(ThumbnailLoadListener(holder))
                    .into(holder.thumbnail)
            } else {
                holder.progressBar.setVisibility(View.VISIBLE)
            }
        } else {
            // Blank page: show a plain bitmap of the page size
            holder.progressBar.setVisibility(View.INVISIBLE)
            // The bitmap comes from memory, so the disk cache is turned off below.
            val frame = this.getCachedBitmap(page.width, page.height)
            if (frame != null) {
                val gImg = Glide.with(holder.thumbnail).`as`(Drawable::class.java)
                    .load(frame)

                val option = com.bumptech.glide.load.engine.DiskCacheStrategy.NONE

                val opts = com.bumptech.glide.request.RequestOptions().diskCacheStrategy(option)

                val loader = gImg.apply(opts)

                val fParams = loader.placeholder(holder.thumbnail.getDrawable()) as RequestBuilder<Drawable>
                fParams
                    .into(holder.thumbnail)
            }
        }

        // Apply page rotation
        val rot = page.angle
        // setRotation takes degrees and rotates the whole card.
        holder.card.setRotation(rot)

        // The original page number is shown only when the page no longer sits at its own position.
        // For example, pageIndex 2 shown at position 0 is formatted with 3.
        if (page.pageIndex == position) {
            holder.indexLabel.setVisibility(View.GONE)
        } else {
            holder.indexLabel.setVisibility(View.VISIBLE)
            val textIdx = if (page.pageIndex < 0) {
                StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
            } else {
                String.format(
                    Locale.ENGLISH,
                    StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                    *arrayOf(page.pageIndex + 1)
                )
            }
            holder.indexLabel.setText(textIdx)
        }

        // Positions are shown one-based.
        val pageTxt =
            String.format(
                Locale.ENGLISH,
                StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                *arrayOf(position + 1)
            )
        holder.pageNumberLabel.setText(pageTxt)

        val visibleMode = if (this.checkboxVisible) View.VISIBLE else View.INVISIBLE
        holder.checkBox.setVisibility(visibleMode)

        // The checked state is rebuilt from selectedIds on every bind, so recycled rows do not
        // keep stale checks.
        holder.checkBox.setChecked(this.selectedIds.contains(page.cachedValue));
        holder.selectionLabel.setVisibility(
            if (holder.checkBox.isChecked()) View.VISIBLE else View.INVISIBLE
        )

        // For selectedIds [7, 2], the page with cachedValue 2 is numbered 2. An unselected page
        // gives indexOf -1 and so 0, but its label is hidden.
        val selectionTxt =
            String.format(
                Locale.ENGLISH,
                StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                *arrayOf<Any>(
                    0.toInt() + this.selectedIds.indexOf(page.cachedValue) + 1)
            )
        holder.selectionLabel.setText(selectionTxt)

        val events = holder.itemView
        // A new listener is attached on each bind so that it holds the current page and position.
        events.setOnClickListener(
            PageClickListener(
                this,
            page,
            position))
    }

    fun open(path: String, password: String?) = openDocument(path, password)
}
