package com.nornezo.lorvetix.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.os.Bundle
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.entity.Signature
import app.ui.SignatureListAdapter
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.layer.data.core.DataRepository
import com.nornezo.lorvetix.layer.data.core.ItemKind
import com.nornezo.lorvetix.layer.data.core.ScanService
import events.SignatureCreatedEvent
import events.SignatureRemovedEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.io.FileOutputStream
import java.sql.Date

/**
 * The saved signatures, and a pad to draw a new one. Saving writes the drawing as a PNG, stores it through the
 * signature DAO and posts SignatureCreatedEvent; a tap on a signature hands its path back to the caller
 * (request 1111), a long press opens ManageSignatureActivity.
 */
class SignatureActivity : BaseActivity() {

    interface SignatureActionListener {
        fun onSignatureClick(signature: Signature)
        fun onSignatureLongClick(signature: Signature)
    }

    class Binding(activity: Activity) {
        @JvmField val toolbar: Toolbar = activity.findViewById(R.id.sign_toolbar)
        @JvmField val signatureList: RecyclerView = activity.findViewById(R.id.sign_list)
        @JvmField val pad: PadView = activity.findViewById(R.id.sign_pad)
        @JvmField val saveButton: TextView = activity.findViewById(R.id.sign_save)
        @JvmField val clearButton: TextView = activity.findViewById(R.id.sign_clear)
    }

    /** The drawing pad: each stroke is drawn on the view's bitmap. */
    class PadView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
        var bitmap: Bitmap? = null
        var drawn = false
        private val path = Path()
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
            style = Paint.Style.STROKE
            strokeWidth = 6f
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }

        override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
            super.onSizeChanged(w, h, oldw, oldh)
            if (w > 0 && h > 0) bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            drawn = false
        }

        override fun onTouchEvent(event: MotionEvent): Boolean {
            val canvas = Canvas(bitmap ?: return false)
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> path.moveTo(event.x, event.y)
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                    path.lineTo(event.x, event.y)
                    canvas.drawPath(path, paint)
                    drawn = true
                    if (event.actionMasked == MotionEvent.ACTION_UP) path.reset()
                }
            }
            invalidate()
            return true
        }

        override fun onDraw(canvas: Canvas) {
            bitmap?.let { canvas.drawBitmap(it, 0f, 0f, null) }
        }

        fun clear() {
            bitmap?.eraseColor(Color.TRANSPARENT)
            drawn = false
            invalidate()
        }
    }

    lateinit var binding: Binding
    lateinit var adapter: SignatureListAdapter

    override fun initContent(bundle: Bundle?) {
        setContentView(R.layout.signature)
        binding = Binding(this)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.toolbar.inflateMenu(R.menu.signature_top)
        binding.toolbar.setOnMenuItemClickListener {
            startActivity(Intent(this, ManageSignatureActivity::class.java))
            true
        }
        adapter = SignatureListAdapter()
        adapter.callback = object : SignatureActionListener {
            override fun onSignatureClick(signature: Signature) = selectSignature(signature)
            override fun onSignatureLongClick(signature: Signature) =
                startActivity(Intent(this@SignatureActivity, ManageSignatureActivity::class.java))
        }
        binding.signatureList.layoutManager = LinearLayoutManager(this)
        binding.signatureList.adapter = adapter
        binding.saveButton.setOnClickListener { onActionClick() }
        binding.clearButton.setOnClickListener { binding.pad.clear() }
        EventBus.getDefault().register(this)
        loadSignatures()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    fun loadSignatures() {
        (DataRepository.getInstance().createTask() as Observable<List<Signature>>)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                val signatures = list
                if (signatures.isEmpty()) {
                    SignatureClearConsumer(this).accept(signatures)
                } else {
                    adapter.items.clear()
                    adapter.items.addAll(signatures)
                    adapter.notifyDataSetChanged()
                    binding.signatureList.visibility = View.VISIBLE
                }
            }, { e: Throwable -> e.printStackTrace() })
    }

    /** Saves what is drawn on the pad as a new signature. */
    fun onActionClick() {
        val pad = binding.pad
        val bitmap = pad.bitmap
        if (bitmap == null || !pad.drawn) return
        val copy = bitmap.copy(Bitmap.Config.ARGB_8888, false)
        pad.clear()
        val dir = File(filesDir, "signatures")
        showLoading(getString(R.string.a43))
        Observable.fromCallable {
            dir.mkdirs()
            val file = File(dir, "sign_" + System.currentTimeMillis() + ".png")
            FileOutputStream(file).use { copy.compress(Bitmap.CompressFormat.PNG, 100, it) }
            val signature = Signature(0, -1, file.absolutePath, ItemKind.DRAWN.code, "", Date(System.currentTimeMillis()))
            signature.id = ScanService.getInstance().db.signatureDao.insert(signature).toInt()
            EventBus.getDefault().post(SignatureCreatedEvent(signature))
            signature
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ hideLoading() }, { e: Throwable -> hideLoading(); e.printStackTrace() })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignatureCreated(event: SignatureCreatedEvent) {
        adapter.items.add(0, event.sign)
        adapter.notifyDataSetChanged()
        binding.signatureList.visibility = View.VISIBLE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignatureRemoved(event: SignatureRemovedEvent) {
        loadSignatures()
    }

    /** Hands the chosen signature's path back to the caller. */
    fun selectSignature(signature: Signature) {
        setResult(RESULT_OK, Intent().putExtra(EXTRA_PATH, signature.path))
        finish()
    }

    companion object {
        /** The chosen signature's image path in the result. */
        const val EXTRA_PATH = "signature_path"
    }
}
