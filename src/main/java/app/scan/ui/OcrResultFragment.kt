/*
 * Shows the stored OCR result of one image record in one of six view blocks, chosen by the OCR
 * info type. onCreateView builds the binding by looking up every required child view, then
 * onViewCreated registers the fragment on the EventBus and subscribes to the host ImageActivity's
 * load future. refreshOcrView rebuilds ocrInfo from imageRecord, hides every block and shows only
 * the matching one. An image update event for the same record id replaces imageRecord and
 * refreshes the view again. openScanner passes the record's fields to ScanActivity, and
 * onActivityResult compares the returned pages with the stored texts before asking for
 * confirmation.
 */
package app.scan.ui

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding2.ButtonLayoutBinding
import app.binding2.GoogleResultBlockBinding
import app.binding2.KeyValueBlockBinding
import app.binding2.OcrResultBinding
import app.binding2.RelativeLayoutBinding
import app.binding2.TableBlockBinding
import app.binding2.TextBlockBinding
import app.data.entity.Document2
import app.data.entity.Image2
import app.home.ActivityUtils
import app.image.upload.OcrConverter
import data.outline.Document2 as GoogleCloudTextResult
import data.outline.GoogleTextResult
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Observer as ValueObserver
import io.reactivex.rxjava3.core.Observable.fromFuture as MappedObservable
import io.reactivex.rxjava3.schedulers.Schedulers as IoScheduler
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as MainScheduler
import com.bumptech.glide.Glide
import app.ui.OcrKeyValueAdapter
import app.ui.TextListAdapter
import app.util.text.StringDecoder
import com.bin.david.form.core.SmartTable
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.ClickActionListener
import com.nornezo.lorvetix.activity.ImageActivity
import com.nornezo.lorvetix.activity.ScanActivity
import com.nornezo.lorvetix.activity.ScanStartClickListener
import com.nornezo.lorvetix.adapter.MyLinearLayoutManager
import com.nornezo.lorvetix.layer.data.core.DocumentRepository
import com.nornezo.lorvetix.lib.ocr.EOcrInfoType
import com.nornezo.lorvetix.lib.ocr.EScanImageType
import com.nornezo.lorvetix.lib.ocr.OcrData
import com.nornezo.lorvetix.lib.ocr.OcrInfo
import com.nornezo.lorvetix.lib.ocr.OcrKeyValue
import com.nornezo.lib.net.EOcrResultType
import com.nornezo.lib.util.DialogUtils
import com.nornezo.lib.widget.GoogleScanResultView
import events.ImageUpdatedEvent
import java.util.Objects
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Holds the record being shown, its decoded OCR info and the settings document whose id goes to
 * the scanner. keyValueAdapter is not assigned in this class, so it must be set from outside
 * before an OCR_KEY_VALUE result is shown; otherwise the lateinit access throws.
 */
class OcrResultFragment : Fragment() {

    /**
     * Assigned only in onCreateView. Every method that touches a block reads it, so refreshOcrView
     * and updateButtonStates must not run before the view has been created.
     */
    lateinit var binding: OcrResultBinding
    /**
     * Only its id is read here, as the first extra of the scanner intent in openScanner. As a
     * lateinit, it must be set before openScanner runs.
     */
    lateinit var settings: Document2
    /**
     * The record whose OCR result is shown. refreshOcrView does nothing while it is null, and
     * onPictureUpdateEvent replaces it when an event carries the same id.
     */
    @JvmField
    var imageRecord: Image2? = null
    /**
     * Rebuilt on every refreshOcrView from imageRecord's fields. fillRecord reads it back, so
     * fillRecord needs at least one earlier refresh with a non-null record.
     */
    lateinit var ocrInfo: OcrInfo

    lateinit var keyValueAdapter: OcrKeyValueAdapter

    /**
     * Chooses which of two drawables updateIcon puts into an ImageView.
     */
    @JvmField
    var useAltIcon = false

    companion object {
        @JvmStatic
        fun fillRecord(fragment: OcrResultFragment, record: Image2) {
            val o = OcrConverter.toJson(fragment.ocrInfo)
            if (o != null) {
                record.ocrInfoType = fragment.ocrInfo.ocrInfoType.value
                record.ocrInfo = o
            } else {
                record.ocrInfoType = fragment.ocrInfo.ocrInfoType.value
                record.ocrInfo = null
            }
        }
    }

    /**
     * Rebuilds ocrInfo from the record's stored fields, then switches the visible block. Each
     * nullable field is mapped through its enum's fromValue only when present, so a missing result
     * type or info type reaches OcrData as null. imageSize is passed straight to
     * EScanImageType.fromValue.
     */
    fun refreshOcrView() {
        if (imageRecord == null) {
            return
        }
        ocrInfo =
            OcrConverter.createOcrInfo(
                OcrData(
                    EScanImageType.fromValue(imageRecord!!.imageSize),
                    imageRecord?.ocrResultType?.let { value ->
                        EOcrResultType.fromValue(value)
                    },
                    imageRecord?.ocrResult,
                    imageRecord?.extension,
                    imageRecord?.ocrInfoType?.let { value ->
                        EOcrInfoType.fromValue(value)
                    },
                    imageRecord?.ocrInfo
                )
            )

        // in any case close all blocks
        binding.unknownBlock.root.visibility = View.INVISIBLE

        // Hiding all six blocks first leaves at most one visible after each refresh, even when the
        // type changes between two calls.
        binding.keyValueBlock.root.visibility = View.INVISIBLE

        binding.tableBlock.root.visibility = View.INVISIBLE

        binding.textBlock.root.visibility = View.INVISIBLE

        binding.notScannedBlock.root.visibility = View.INVISIBLE

        binding.googleBlock.root.visibility = View.INVISIBLE

        // show what is requested
        when (ocrInfo.ocrInfoType) {
            EOcrInfoType.NOT_SCANNNED -> {
                binding.notScannedBlock.root.visibility = View.VISIBLE
            }

            EOcrInfoType.UNKNOWN -> {
                binding.unknownBlock.root.visibility = View.VISIBLE
            }

            EOcrInfoType.OCR_TABLE -> {
                binding.tableBlock.root.visibility = View.VISIBLE
                OcrConverter.getTable(ocrInfo)
            }

            EOcrInfoType.OCR_TEXT -> {
                binding.textBlock.root.visibility = View.VISIBLE
                DocumentRepository.getInstance()
                // The record's stored texts are joined with a decoded separator for the result
                // TextView. The editable input gets OcrConverter's string form of ocrInfo instead,
                // so the two fields are filled from different sources and may differ.
                val result = TextUtils.join(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    DocumentRepository.getTexts(imageRecord)
                )
                binding.textBlock.resultText.text = result
                binding.textBlock.textInput.setText(OcrConverter.dataToString(ocrInfo))
            }

            EOcrInfoType.OCR_KEY_VALUE -> {
                binding.keyValueBlock.root.visibility = View.VISIBLE
                // The cast expects OCR_KEY_VALUE data to be an array of OcrKeyValue. The adapter's
                // items are cleared before the new entries are added, so rows from a previous
                // refresh never remain, and notifyDataSetChanged redraws the whole list.
                val values = (ocrInfo.data as Array<OcrKeyValue>).toList()

                values.let { data ->
                    keyValueAdapter.run {
                        items.apply {
                            clear()
                            addAll(data)
                        }
                        notifyDataSetChanged()
                    }
                }
            }

            EOcrInfoType.OCR_GOOGLE_CLOUD_TEXT -> {
                val document = ocrInfo.data as GoogleCloudTextResult
                // A Google cloud result with zero sections falls back to the not-scanned block, so
                // no empty image and list are shown.
                if (document.sections.size == 0) {
                    binding.notScannedBlock.root.visibility = View.VISIBLE
                } else {
                    binding.googleBlock.root.visibility = View.VISIBLE
                    // display
                    val target: BitmapLoadTarget = BitmapLoadTarget(this, document)
                    // Glide loads the record's image file as a bitmap into BitmapLoadTarget, which
                    // holds this fragment and the document. The text list adapter below is built
                    // from the same document.
                    val requestForBitmap = Glide.with(this)
                        .asBitmap()
                        .load(imageRecord!!.path)
                    requestForBitmap.into(target)

                    val adapter = TextListAdapter(requireContext(), document)
                    binding.googleBlock.recyclerView.layoutManager =
                        MyLinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    binding.googleBlock.recyclerView.adapter = adapter
                    // Actions on list items go through a PendingActionDelegate bound to this
                    // fragment.
                    adapter.listener = PendingActionDelegate(this)
                    binding.googleBlock.primaryButton.setOnClickListener(
                        ScanStartClickListener(
                            this,
                            1
                        )
                    )
                    binding.googleBlock.secondaryButton.setOnClickListener(
                        ClickActionListener(
                            this,
                            1
                        )
                    )

                    // initially show the image
                    binding.googleBlock.primaryButton.tag = null
                    // A null tag makes updateButtonStates take the image branch; only a non-null
                    // tag switches to the text list.
                    updateButtonStates()
                }
            }

            EOcrInfoType.OCR_GOOGLE_TEXT -> {
                val document = ocrInfo.data as GoogleTextResult
                // this result type has no view of its own: shown as one that can't be shown
                binding.unknownBlock.root.visibility = View.VISIBLE
            }

            else -> {}
        }
    }

    /**
     * Starts ScanActivity with the settings id, the record's id, path and image size, its stored
     * texts as a string list and a false flag, each under a decoded key. Any throwable on the way,
     * including one from the !! reads of imageRecord, is printed. The host activity is then
     * finished if it is still running, so a failure here closes the screen.
     */
    fun openScanner() {
        try {
            val intent = Intent(activity, ScanActivity::class.java)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), settings.id)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), imageRecord!!.id)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), imageRecord!!.path)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), imageRecord!!.imageSize)
            val textsKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            DocumentRepository.getInstance()
            intent.putStringArrayListExtra(
                textsKey,
                DocumentRepository.getTexts(imageRecord)
            )
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
            ActivityUtils.startActivityOnUi(activity, intent, -1)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            if (activity != null && !activity!!.isFinishing) {
                activity!!.finish()
            }
        }
    }

    /**
     * Sets jg when useAltIcon is true and jk otherwise. The flag is read only at this call, so
     * changing it later needs another call to update the view.
     */
    fun updateIcon(imageView: ImageView) {
        if (useAltIcon) {
            imageView.setImageResource(R.drawable.jg)
        } else {
            imageView.setImageResource(R.drawable.jk)
        }
    }

    /**
     * The primary button's tag is the only state read here. A non-null tag shows the text list and
     * hides the image and result view; null does the reverse. The buttons swap tint and text
     * colour so that the one for the visible content gets the dm tint with white text and the
     * other gets hv with ds. It uses context!!, so it must run while the fragment is attached.
     */
    fun updateButtonStates() {
        if (binding.googleBlock.primaryButton.tag != null) {
            // text list shown
            binding.googleBlock.primaryButton.backgroundTintList = ColorStateList.valueOf(
                context!!.getColor(R.color.dm)
            )
            binding.googleBlock.primaryButton.setTextColor(context!!.getColor(android.R.color.white))

            binding.googleBlock.secondaryButton.backgroundTintList = ColorStateList.valueOf(
                context!!.getColor(R.color.hv)
            )
            binding.googleBlock.secondaryButton.setTextColor(context!!.getColor(R.color.ds))

            // INVISIBLE rather than GONE keeps the hidden views' space, so toggling between list
            // and image does not shift the layout.
            binding.googleBlock.recyclerView.visibility = View.VISIBLE
            binding.googleBlock.imageView.visibility = View.INVISIBLE
            binding.googleBlock.resultView.visibility = View.INVISIBLE
        } else {
            // image shown
            binding.googleBlock.primaryButton.backgroundTintList = ColorStateList.valueOf(
                context!!.getColor(R.color.hv)
            )
            binding.googleBlock.primaryButton.setTextColor(context!!.getColor(R.color.ds))

            binding.googleBlock.secondaryButton.backgroundTintList = ColorStateList.valueOf(
                context!!.getColor(R.color.dm)
            )
            binding.googleBlock.secondaryButton.setTextColor(context!!.getColor(android.R.color.white))

            binding.googleBlock.recyclerView.visibility = View.INVISIBLE
            binding.googleBlock.imageView.visibility = View.VISIBLE
            binding.googleBlock.resultView.visibility = View.VISIBLE
        }
    }

    /**
     * Acts only on request code 20000, and only when the result is OK, the fragment is added and a
     * record is set; data must then be non-null. The pages are compared with the stored texts by
     * containsAll in both directions, which ignores order and duplicate counts. So [a, b] against
     * [b, a, a] counts as unchanged and no dialog opens. Otherwise a yes/no dialog opens, and both
     * of its callbacks receive the scanned pages.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            20000 -> {
                if (resultCode == Activity.RESULT_OK && isAdded() && imageRecord != null) {
                    // new OCR text result
                    val scannedPages = data!!.getStringArrayListExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    DocumentRepository.getInstance()
                    val alreadyStoredOcrText = DocumentRepository.getTexts(imageRecord)
                    if (alreadyStoredOcrText.containsAll(scannedPages) && scannedPages.containsAll(
                            alreadyStoredOcrText
                        )
                    ) {
                        // unchanged value
                    } else {
                        // OCR result has changed
                        DialogUtils.showConfirmDialog(
                            requireActivity(),
                            getString(R.string.a44),
                            getString(R.string.pu),
                            getString(android.R.string.yes),
                            getString(android.R.string.no),
                            com.applovin.adview.b_2(this, scannedPages, 1),
                            com.applovin.impl.mediation.ads.m_2(3, scannedPages, this)
                        )
                    }
                }
            }
        }
    }

    /**
     * Rx observer that calls openScanner for each emitted value. onNext first casts the value to
     * Image2, so a value of another type throws before the scanner opens. Subscription, errors and
     * completion are ignored.
     */
    class ScanLaunchObserver(
        val fragment: OcrResultFragment
    ) : ValueObserver<Any> {
        override fun onSubscribe(d: Disposable) {}
        override fun onNext(value: Any) {
            val image = value as Image2
            fragment.openScanner()
        }

        override fun onError(e: Throwable) {}
        override fun onComplete() {}
    }

    /**
     * Inflates layout ew and binds it by hand. Each block root is found under the inflated view,
     * and each required child is looked up under that root. A missing view throws the
     * NullPointerException built by missingViewError. Lookups whose result is not kept only
     * enforce that the child exists. Block roots are cast to ConstraintLayout, the unknown block's
     * to RelativeLayout and the whole view to FrameLayout, so a layout with other types throws
     * ClassCastException here.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.ew, container, false)

        // Google cloud text block
        val googleView = ViewBindings.findChildViewById<View>(view, R.id.y5)
            ?: throw missingViewError(view, R.id.y5)
        val googleRoot = googleView as ConstraintLayout
        val googleContent = ViewBindings.findChildViewById<ConstraintLayout>(googleView, R.id.ie)
            ?: throw missingViewError(googleView, R.id.ie)
        val googleResultView = ViewBindings.findChildViewById<GoogleScanResultView>(googleView, R.id.pm)
            ?: throw missingViewError(googleView, R.id.pm)
        ViewBindings.findChildViewById<ImageView>(googleView, R.id.ul)
            ?: throw missingViewError(googleView, R.id.ul)
        val googleImage = ViewBindings.findChildViewById<ImageView>(googleView, R.id.v9)
            ?: throw missingViewError(googleView, R.id.v9)
        val googleIcon1 = ViewBindings.findChildViewById<ImageView>(googleView, R.id.x6)
            ?: throw missingViewError(googleView, R.id.x6)
        ViewBindings.findChildViewById<ImageView>(googleView, R.id.x9)
            ?: throw missingViewError(googleView, R.id.x9)
        val googleIcon2 = ViewBindings.findChildViewById<ImageView>(googleView, R.id.xa)
            ?: throw missingViewError(googleView, R.id.xa)
        ViewBindings.findChildViewById<LinearLayout>(googleView, R.id.a0u)
            ?: throw missingViewError(googleView, R.id.a0u)
        val googleList = ViewBindings.findChildViewById<RecyclerView>(googleView, R.id.a9i)
            ?: throw missingViewError(googleView, R.id.a9i)
        ViewBindings.findChildViewById<TextView>(googleView, R.id.ait)
            ?: throw missingViewError(googleView, R.id.ait)
        ViewBindings.findChildViewById<TextView>(googleView, R.id.aj0)
            ?: throw missingViewError(googleView, R.id.aj0)
        val googleSecondary = ViewBindings.findChildViewById<TextView>(googleView, R.id.al9)
            ?: throw missingViewError(googleView, R.id.al9)
        val googlePrimary = ViewBindings.findChildViewById<TextView>(googleView, R.id.am1)
            ?: throw missingViewError(googleView, R.id.am1)
        val googleBlock = GoogleResultBlockBinding(
            googleRoot, googleContent, googleResultView, googleImage, googleIcon1,
            googleIcon2, googleList, googleSecondary, googlePrimary
        )

        // key/value block
        val keyValueView = ViewBindings.findChildViewById<View>(view, R.id.y7)
            ?: throw missingViewError(view, R.id.y7)
        val keyValueRoot = keyValueView as ConstraintLayout
        ViewBindings.findChildViewById<ConstraintLayout>(keyValueView, R.id.hv)
            ?: throw missingViewError(keyValueView, R.id.hv)
        val keyValueIcon1 = ViewBindings.findChildViewById<ImageView>(keyValueView, R.id.ve)
            ?: throw missingViewError(keyValueView, R.id.ve)
        val keyValueIcon2 = ViewBindings.findChildViewById<ImageView>(keyValueView, R.id.vf)
            ?: throw missingViewError(keyValueView, R.id.vf)
        val keyValueIcon3 = ViewBindings.findChildViewById<ImageView>(keyValueView, R.id.vg)
            ?: throw missingViewError(keyValueView, R.id.vg)
        val keyValueIcon4 = ViewBindings.findChildViewById<ImageView>(keyValueView, R.id.vh)
            ?: throw missingViewError(keyValueView, R.id.vh)
        ViewBindings.findChildViewById<LinearLayout>(keyValueView, R.id.a06)
            ?: throw missingViewError(keyValueView, R.id.a06)
        val keyValueList = ViewBindings.findChildViewById<RecyclerView>(keyValueView, R.id.a9n)
            ?: throw missingViewError(keyValueView, R.id.a9n)
        val keyValueBlock = KeyValueBlockBinding(
            keyValueRoot, keyValueIcon1, keyValueIcon2, keyValueIcon3, keyValueIcon4, keyValueList
        )

        // not scanned block
        val notScannedView = ViewBindings.findChildViewById<View>(view, R.id.y_)
            ?: throw missingViewError(view, R.id.y_)
        // The button is looked up before the root cast; either failing stops the view from being
        // created.
        val scanButton = ViewBindings.findChildViewById<Button>(notScannedView, R.id.fn)
            ?: throw missingViewError(notScannedView, R.id.fn)
        val notScannedRoot = notScannedView as ConstraintLayout
        ViewBindings.findChildViewById<ImageView>(notScannedView, R.id.uq)
            ?: throw missingViewError(notScannedView, R.id.uq)
        ViewBindings.findChildViewById<TextView>(notScannedView, R.id.ahi)
            ?: throw missingViewError(notScannedView, R.id.ahi)
        ViewBindings.findChildViewById<TextView>(notScannedView, R.id.ahj)
            ?: throw missingViewError(notScannedView, R.id.ahj)
        // Only the root and the button are kept for this block; the image and the two text views
        // are checked for presence but not stored.
        val notScannedBlock = ButtonLayoutBinding(notScannedRoot, scanButton)

        // table block
        val tableView = ViewBindings.findChildViewById<View>(view, R.id.yf)
            ?: throw missingViewError(view, R.id.yf)
        val tableRoot = tableView as ConstraintLayout
        ViewBindings.findChildViewById<ConstraintLayout>(tableView, R.id.ia)
            ?: throw missingViewError(tableView, R.id.ia)
        val tableIcon1 = ViewBindings.findChildViewById<ImageView>(tableView, R.id.x1)
            ?: throw missingViewError(tableView, R.id.x1)
        val tableIcon2 = ViewBindings.findChildViewById<ImageView>(tableView, R.id.x2)
            ?: throw missingViewError(tableView, R.id.x2)
        val tableIcon3 = ViewBindings.findChildViewById<ImageView>(tableView, R.id.x3)
            ?: throw missingViewError(tableView, R.id.x3)
        ViewBindings.findChildViewById<LinearLayout>(tableView, R.id.a0q)
            ?: throw missingViewError(tableView, R.id.a0q)
        val tableList = ViewBindings.findChildViewById<RecyclerView>(tableView, R.id.a_0)
            ?: throw missingViewError(tableView, R.id.a_0)
        ViewBindings.findChildViewById<SmartTable<*>>(tableView, R.id.adl)
            ?: throw missingViewError(tableView, R.id.adl)
        val tableBlock = TableBlockBinding(tableRoot, tableIcon1, tableIcon2, tableIcon3, tableList)

        // text block
        val textView = ViewBindings.findChildViewById<View>(view, R.id.yh)
            ?: throw missingViewError(view, R.id.yh)
        val textRoot = textView as ConstraintLayout
        ViewBindings.findChildViewById<ConstraintLayout>(textView, R.id.id)
            ?: throw missingViewError(textView, R.id.id)
        val textInput = ViewBindings.findChildViewById<EditText>(textView, R.id.nw)
            ?: throw missingViewError(textView, R.id.nw)
        val textIcon1 = ViewBindings.findChildViewById<ImageView>(textView, R.id.uk)
            ?: throw missingViewError(textView, R.id.uk)
        ViewBindings.findChildViewById<ImageView>(textView, R.id.v_)
            ?: throw missingViewError(textView, R.id.v_)
        val textIcon2 = ViewBindings.findChildViewById<ImageView>(textView, R.id.x5)
            ?: throw missingViewError(textView, R.id.x5)
        val textIcon3 = ViewBindings.findChildViewById<ImageView>(textView, R.id.x7)
            ?: throw missingViewError(textView, R.id.x7)
        val textIcon4 = ViewBindings.findChildViewById<ImageView>(textView, R.id.x8)
            ?: throw missingViewError(textView, R.id.x8)
        val textIcon5 = ViewBindings.findChildViewById<ImageView>(textView, R.id.x_)
            ?: throw missingViewError(textView, R.id.x_)
        ViewBindings.findChildViewById<LinearLayout>(textView, R.id.a0t)
            ?: throw missingViewError(textView, R.id.a0t)
        val textLabel = ViewBindings.findChildViewById<TextView>(textView, R.id.ais)
            ?: throw missingViewError(textView, R.id.ais)
        val resultText = ViewBindings.findChildViewById<TextView>(textView, R.id.aiz)
            ?: throw missingViewError(textView, R.id.aiz)
        val textBlock = TextBlockBinding(
            textRoot, textInput, textIcon1, textIcon2, textIcon3, textIcon4, textIcon5,
            textLabel, resultText
        )

        // unknown result block
        val unknownView = ViewBindings.findChildViewById<View>(view, R.id.yk)
            ?: throw missingViewError(view, R.id.yk)
        ViewBindings.findChildViewById<ConstraintLayout>(unknownView, R.id.hm)
            ?: throw missingViewError(unknownView, R.id.hm)
        ViewBindings.findChildViewById<ImageView>(unknownView, R.id.xi)
            ?: throw missingViewError(unknownView, R.id.xi)
        val unknownRoot = unknownView as RelativeLayout
        ViewBindings.findChildViewById<TextView>(unknownView, R.id.amd)
            ?: throw missingViewError(unknownView, R.id.amd)
        ViewBindings.findChildViewById<TextView>(unknownView, R.id.ame)
            ?: throw missingViewError(unknownView, R.id.ame)
        // This binding holds only its root, which refreshOcrView shows or hides.
        val unknownBlock = RelativeLayoutBinding(unknownRoot)

        val root = view as FrameLayout
        // Each new view creation replaces binding with one for the new view, so earlier bindings
        // are not reused.
        binding = OcrResultBinding(
            root, googleBlock, keyValueBlock, notScannedBlock, tableBlock, textBlock, unknownBlock
        )
        return root
    }

    // Error for a required child view that is missing from the inflated layout
    private fun missingViewError(parent: View, id: Int): NullPointerException {
        // getResourceName turns the id into its full resource name, which is appended to a decoded
        // prefix for the exception message. If the id has no name, getResourceName throws
        // Resources.NotFoundException instead.
        val resourceName = parent.resources.getResourceName(id)
        return NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onViewCreated, which the isRegistered check limits to
        // once per fragment instance, so one unregister matches it.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPictureUpdateEvent(event: ImageUpdatedEvent) {
        var image: Image2 = event.image
        if (image.id != imageRecord!!.id) {
            return
        }
        imageRecord = image
        refreshOcrView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // the fragment outlives its view: it is registered once, until onDestroy
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Nothing is loaded while the host is missing or finishing.
        if (activity == null || activity!!.isFinishing) {
            return
        }
        val activity = activity
        if (activity == null || activity.isFinishing) {
            return
        }
        // The host must be an ImageActivity with a non-null loadFuture; otherwise requireNonNull
        // throws with "future is null". fromFuture waits for the future on an io thread, and the
        // result is delivered on the main thread to an ImageFragmentObserver holding this fragment
        // and the host.
        val parent = activity as ImageActivity
        val future = parent.loadFuture
        Objects.requireNonNull(future, "future is null")
        MappedObservable(future)
            .subscribeOn(IoScheduler.io())
            .observeOn(MainScheduler.mainThread())
            .subscribe(ImageFragmentObserver(this, parent))
    }

}
