/*
 * Shows PDF pages as a RecyclerView list of thumbnails, each rendered once to an image file with
 * PdfiumCore and then loaded from that file by Glide. Binding a row looks up the item's
 * thumbnailPage in renderedPaths, and on a miss marks the page pending and queues renderPageToFile
 * on a three-thread pool. When a render returns a path, the worker stores it and posts an
 * IndexedItemRefresher through handler so that a later bind can load the file. renderedPaths and
 * pendingPages are shared by the bind code and the pool threads, so both are read and changed only
 * inside synchronized(this). pdfiumCore and pdfDocument must be assigned before any render runs.
 */
package app.ui

import dramerex.x81
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.util.text.StringDecoder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.tool.CreateLitePdfActivity
import com.nornezo.lorvetix.layer.data.core.FileRepository
import com.shockwave.pdfium.PdfDocument
import com.shockwave.pdfium.PdfiumCore
import imaging.BitmapFileSaver
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class PdfPageAdapter2(val activity: CreateLitePdfActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for the rows; its size is the item count, and each bind reads pages[position].
     */
    val pages: ArrayList<CreateLitePdfPage> = ArrayList()
    var pdfiumCore: PdfiumCore? = null
    var pdfDocument: PdfDocument? = null
    var pageCount = 0

    // Posts item refreshes after a page is rendered
    val handler = Handler()

    /**
     * With three threads, at most three pages render at the same time and further tasks wait in
     * the pool's queue.
     */
    val executor: ExecutorService = Executors.newFixedThreadPool(3)

    // Cache rendered paths
    val renderedPaths: MutableMap<Int, String> = mutableMapOf()

    val pathCache = mutableMapOf<Int, String>()

    /**
     * Page numbers queued for rendering whose path has not been stored yet, so repeated binds of
     * the same page do not queue it twice.
     */
    val pendingPages = mutableListOf<Int>()
    /**
     * Runs on pool threads; the bitmap is one pixel per PDF point, so a 612 by 792 point page
     * gives a 612x792 ARGB_8888 bitmap of 612*792*4 = 1,938,816 bytes. Returns null only from the
     * first check.
     */
    fun renderPageToFile(pageIndex: Int): String? {
        if (pdfiumCore == null && pdfDocument == null) return null

        // The target file is obtained from FileRepository before the page is opened or rendered.
        val outputFile = FileRepository.getInstance().createFile(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
        pdfiumCore!!.openPage(pdfDocument, pageIndex)
        val width = pdfiumCore!!.getPageWidthPoint(pdfDocument, pageIndex)
        val height = pdfiumCore!!.getPageHeightPoint(pdfDocument, pageIndex)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // Draws the whole page starting at the bitmap's origin, at the same size as the bitmap.
        pdfiumCore!!.renderPageBitmap(
            pdfDocument,
            bitmap,
            pageIndex,
            0,
            0,
            width,
            height
        )

        BitmapFileSaver.saveToFile(activity, bitmap, outputFile, true)

        // Frees the pixel memory once the file is written; the bitmap must not be touched after
        // this.
        bitmap.recycle()

        return outputFile.absolutePath
    }

    override fun getItemCount(): Int = pages.size

    /**
     * Ids are plain positions, so an item's id changes whenever it moves.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return PageViewHolder(
            x81.a(byteArrayOf(), byteArrayOf(), parent).inflate(
                R.layout.gw,
                parent,
                false
            )
        )
    }

    /**
     * Left empty because binding is done in the payload overload below.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    }
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val viewHolder = holder as PageViewHolder
        // The default implementation forwards to the empty two-argument overload.
        super.onBindViewHolder(viewHolder, position, payloads)

        val item = pages[position]
        // The spinner stays up until Glide finishes, whether the load succeeds or fails.
        viewHolder.progressBar.visibility = View.VISIBLE
        val path: String? = synchronized(this) {
            val page = item.thumbnailPage
            if (renderedPaths.containsKey(page)) {
                renderedPaths[page]
            } else {
                // Check if this page has already been sent to rendering
                if (!pendingPages.contains(page)) {
                    // If renderPageToFile returns null, the page is never removed from this list,
                    // so later binds will not queue it again.
                    pendingPages.add(page) // Send to rendering list
                    executor.execute {
                        val renderedPath = renderPageToFile(page) // Render the page and get the path
                        if (renderedPath != null) {
                            synchronized(this) {
                                // Boxed so that the entry equal to page is removed rather than an
                                // element at that index.
                                pendingPages.remove(Integer.valueOf(page)) // Remove from pending list after rendering
                                renderedPaths[page] = renderedPath
                            }
                            // Posted through handler so that the refresh runs on the handler's
                            // thread rather than the pool thread.
                            handler.post(IndexedItemRefresher(this, page))
                        }
                    }
                    null
                } else {
                    null
                }
            }
        }
        if (path != null) {
            Glide.with(viewHolder.thumbnail)
                .load(path)
                .l(viewHolder.thumbnail.drawable)
                .G(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide go on to update the target itself.
                        viewHolder.progressBar.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        viewHolder.progressBar.visibility = View.GONE
                        return false
                    }
                })
                .into(viewHolder.thumbnail)
        } else {
            // A null path means the page is still pending or its render failed, so the row keeps
            // showing progress.
            viewHolder.progressBar.visibility = View.VISIBLE
        }

        // The label is hidden only when the item's pageIndex matches its position. For example,
        // pageIndex 4 shown at position 2 displays a label formatted with 5, and a negative
        // pageIndex uses a fixed text.
        if (item.pageIndex == position) {
            viewHolder.selectedLabel.visibility = View.GONE
        } else {
            viewHolder.selectedLabel.visibility = View.VISIBLE
            viewHolder.selectedLabel.text =
                if (item.pageIndex < 0) StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) else String.format(
                    Locale.ENGLISH,
                    StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                    item.pageIndex + 1
                )
        }

        // Shows a one-based position, so position 0 is formatted with 1.
        viewHolder.pageNumberText.text =
            String.format(Locale.ENGLISH, StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), position + 1)

        viewHolder.selectView.setOnClickListener {

        }
    }

    /**
     * Views are looked up once per holder and reused across binds.
     */
    class PageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbnail: ImageView = itemView.findViewById(R.id.xc)
        val pageNumberText: TextView = itemView.findViewById(R.id.aif)
        val selectedLabel: TextView = itemView.findViewById(R.id.aho)
        val progressBar: ProgressBar = itemView.findViewById(R.id.a6f)

        init {
            // The card view is looked up and cast but not kept
            val container: CardView = itemView.findViewById(R.id.hr)
        }

        val selectView: ImageView = itemView.findViewById(R.id.wc)
    }
}
