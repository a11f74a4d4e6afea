package com.nornezo.lorvetix.activity.image.doodle

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import app.ui.FontManager
import app.util.text.StringDecoder
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.BaseActivity
import com.nornezo.lorvetix.activity.SelectFontActivity

/**
 * Writes or edits the text placed on a page: its words, size, colour, bold/italic style, font (SelectFontActivity,
 * request 1111) and background, with a preview; done hands them back with the text's position (request 1111/10001).
 */
class SetDoodleTextActivity : BaseActivity() {

    class Binding(activity: Activity) {
        @JvmField val closeButton: View = activity.findViewById(R.id.doodle_text_close)
        @JvmField val doneButton: View = activity.findViewById(R.id.doodle_text_done)
        @JvmField val editText: EditText = activity.findViewById(R.id.doodle_text_input)
        @JvmField val preview: TextView = activity.findViewById(R.id.doodle_text_preview)
        @JvmField val sizeSeekBar: SeekBar = activity.findViewById(R.id.doodle_text_size)
        @JvmField val boldButton: TextView = activity.findViewById(R.id.doodle_text_bold)
        @JvmField val italicButton: TextView = activity.findViewById(R.id.doodle_text_italic)
        @JvmField val toggleButton: TextView = activity.findViewById(R.id.doodle_text_background)
        @JvmField val fontButton: TextView = activity.findViewById(R.id.doodle_text_font)
    }

    lateinit var binding: Binding

    @JvmField var textStyle = Typeface.NORMAL
    @JvmField var fontName: String? = null
    @JvmField var toggleState = false
    @JvmField var color = Color.BLACK
    @JvmField var x = -1
    @JvmField var y = -1

    override fun initContent(bundle: Bundle?) {
        setContentView(R.layout.set_doodle_text)
        binding = Binding(this)
        val key = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
        binding.editText.setText(intent.getStringExtra(key) ?: "")
        binding.sizeSeekBar.progress = intent.getIntExtra(key, 28)
        color = intent.getIntExtra(key, Color.BLACK)
        x = intent.getIntExtra(key, -1)
        y = intent.getIntExtra(key, -1)
        fontName = intent.getStringExtra(key)
        textStyle = intent.getIntExtra(key, Typeface.NORMAL)
        toggleState = intent.getBooleanExtra(key, false)

        binding.closeButton.setOnClickListener { finish() }
        binding.doneButton.setOnClickListener { finishEditing() }
        binding.boldButton.setOnClickListener {
            textStyle = textStyle xor Typeface.BOLD
            setStyleButtonChecked(binding.boldButton, textStyle and Typeface.BOLD != 0)
            applyTextStyle()
        }
        binding.italicButton.setOnClickListener {
            textStyle = textStyle xor Typeface.ITALIC
            setStyleButtonChecked(binding.italicButton, textStyle and Typeface.ITALIC != 0)
            applyTextStyle()
        }
        binding.toggleButton.setOnClickListener {
            toggleState = !toggleState
            applyToggleState(binding.toggleButton, toggleState)
            refreshPreview()
        }
        binding.fontButton.setOnClickListener {
            val selectIntent = Intent(this, SelectFontActivity::class.java)
            selectIntent.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), fontName)
            startActivityForResult(selectIntent, 1111)
        }
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) = refreshPreview()
        })
        binding.sizeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = refreshPreview()
            override fun onStartTrackingTouch(seekBar: SeekBar) = Unit
            override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
        })
        setStyleButtonChecked(binding.boldButton, textStyle and Typeface.BOLD != 0)
        setStyleButtonChecked(binding.italicButton, textStyle and Typeface.ITALIC != 0)
        applyToggleState(binding.toggleButton, toggleState)
        applyTextStyle()
    }

    fun setStyleButtonChecked(view: View, checked: Boolean) {
        view.isSelected = checked
        view.alpha = if (checked) 1f else 0.5f
    }

    fun applyToggleState(view: View, checked: Boolean) = setStyleButtonChecked(view, checked)

    /** The style's typeface in the chosen font (the default font when none is chosen or it is not loaded). */
    fun applyTextStyle() {
        val font = fontName?.let { name -> runCatching { FontManager.findEntry(name).typeface }.getOrNull() }
        binding.preview.typeface = Typeface.create(font, textStyle)
        binding.fontButton.text = if (fontName.isNullOrEmpty()) getString(R.string.doodle_text_font) else fontName
        refreshPreview()
    }

    fun refreshPreview() {
        binding.preview.text = binding.editText.text
        binding.preview.textSize = binding.sizeSeekBar.progress.toFloat()
        binding.preview.setTextColor(color)
        binding.preview.setBackgroundColor(if (toggleState) Color.LTGRAY else Color.TRANSPARENT)
    }

    /** Hands the text and its look back in the order the editors read them; empty text just closes. */
    fun finishEditing() {
        val text = binding.editText.text.toString()
        if (text.isNotEmpty()) {
            val key = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
            val data = Intent()
            data.putExtra(key, text)
            data.putExtra(key, color)
            data.putExtra(key, binding.sizeSeekBar.progress)
            data.putExtra(key, fontName)
            data.putExtra(key, textStyle)
            data.putExtra(key, toggleState)
            data.putExtra(key, x.toFloat())
            data.putExtra(key, y.toFloat())
            setResult(RESULT_OK, data)
        }
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1111 && resultCode == RESULT_OK && data != null) {
            fontName = data.getStringExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
            applyTextStyle()
        }
    }

    companion object {
        const val TAG = "SetDoodleTextActivity"

        @JvmStatic
        fun start(activity: Activity, text: String?, size: Int, color: Int, x: Int, y: Int, fontName: String?,
                  textStyle: Int, hasBackground: Boolean, requestCode: Int) {
            val key = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
            val intent = Intent(activity, SetDoodleTextActivity::class.java)
            intent.putExtra(key, text)
            intent.putExtra(key, size)
            intent.putExtra(key, color)
            intent.putExtra(key, x)
            intent.putExtra(key, y)
            intent.putExtra(key, fontName)
            intent.putExtra(key, textStyle)
            intent.putExtra(key, hasBackground)
            activity.startActivityForResult(intent, requestCode)
        }

        @JvmStatic
        fun startForResult(activity: Activity, text: String?, size: Int, color: Int, x: Int, y: Int, fontName: String?,
                           textStyle: Int, hasBackground: Boolean, requestCode: Int) =
            start(activity, text, size, color, x, y, fontName, textStyle, hasBackground, requestCode)
    }
}
