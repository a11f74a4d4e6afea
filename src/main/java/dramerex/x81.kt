package dramerex

import android.view.LayoutInflater
import android.view.ViewGroup
import app.util.text.StringDecoder

/** The layout inflater of a parent view; the byte arrays are the caller's hidden tag, decoded and unused. */
object x81 {
    @JvmStatic
    fun a(data: ByteArray, key: ByteArray, parent: ViewGroup): LayoutInflater {
        StringDecoder.decode(data, key)
        return LayoutInflater.from(parent.context)
    }

    @JvmStatic
    fun from(data: ByteArray, key: ByteArray, parent: ViewGroup): LayoutInflater = a(data, key, parent)
}

/** The same inflater helper under the name the list adapters import. */
typealias ViewInflater = x81
