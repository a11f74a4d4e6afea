package com.nornezo.lorvetix.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.net.wifi.WifiManager
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.files.HandlerRegistry
import app.home.WifiConnectionChecker
import app.util.text.StringDecoder
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.layer.data.KV
import databinding.ActivityWifiTransferBinding
import java.util.function.IntConsumer
import toast.ToastUtil

/** Wi-Fi transfer: runs the file server over my files for a browser on the same network. */
class WifiTransferActivity : BaseActivity() {
    companion object {
        const val DEFAULT_MODE = 0
        const val DEFAULT_PORT = 8080

        @JvmField
        val PORTS = intArrayOf(8080, 8081, 8888, 9090)
    }

    lateinit var binding: ActivityWifiTransferBinding

    @JvmField
    var port = DEFAULT_PORT

    @JvmField
    var wifiMode = DEFAULT_MODE

    override fun initContent(bundle: Bundle?) {
        binding = ActivityWifiTransferBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener(WifiTransferCloseListener(this))
        port = KV.getInt(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), DEFAULT_PORT)
        if (port !in 1024..65535) port = DEFAULT_PORT
        wifiMode = KV.getInt(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), DEFAULT_MODE)
        if (wifiMode != HandlerRegistry.MODE_READ_ONLY) wifiMode = HandlerRegistry.MODE_READ_WRITE
        val registry = HandlerRegistry.getInstance()
        registry.secondaryHandler.value = port
        registry.tertiaryHandler.value = wifiMode
        updateSelection(binding.portView, port)
        updateSelection(binding.wifiModeView, wifiMode)
        binding.portView.setOnClickListener(MultiActionClickListener3(this, 1))
        binding.wifiModeView.setOnClickListener { runWithWifi(WifiModeConsumer(this)) }
        binding.btnStart.setOnClickListener { onMainButtonClick() }
        binding.tvAddress.setOnClickListener { onTransferClick() }
        refreshState()
    }

    override fun onDestroy() {
        super.onDestroy()
        HandlerRegistry.getInstance().fileHandler.stop()
    }

    /** Starts or stops the server. */
    fun onMainButtonClick() {
        val server = HandlerRegistry.getInstance().fileHandler
        if (server.isRunning) {
            server.stop()
        } else {
            try {
                server.start(port)
            } catch (e: Exception) {
                ToastUtil.makeText(this, 0, getString(R.string.wifi_transfer_failed)).show()
            }
        }
        refreshState()
    }

    /** Copies the server's address. */
    fun onTransferClick() {
        if (!HandlerRegistry.getInstance().fileHandler.isRunning) return
        val clipboard = getSystemService(ClipboardManager::class.java)
        clipboard.setPrimaryClip(ClipData.newPlainText(null, binding.tvAddress.text))
        ToastUtil.makeText(this, 0, getString(R.string.wifi_transfer_copied)).show()
    }

    /** Asks for the port; [consumer] takes it. */
    fun requestPort(consumer: IntConsumer) {
        val items = PORTS.map { it.toString() }.toTypedArray()
        AlertDialog.Builder(this)
            .setItems(items) { dialog, which ->
                consumer.accept(PORTS[which])
                dialog.dismiss()
            }
            .show()
    }

    /** Asks for the transfer mode; [consumer] takes it. */
    fun runWithWifi(consumer: IntConsumer) {
        val items = arrayOf(getString(R.string.wifi_mode_read_write), getString(R.string.wifi_mode_read_only))
        AlertDialog.Builder(this)
            .setItems(items) { dialog, which ->
                consumer.accept(which)
                dialog.dismiss()
            }
            .show()
    }

    /** Shows a chosen port or mode; a running server moves to a new port. */
    fun updateSelection(view: TextView, value: Int) {
        if (view === binding.wifiModeView) {
            view.setText(if (value == HandlerRegistry.MODE_READ_ONLY) R.string.wifi_mode_read_only else R.string.wifi_mode_read_write)
            return
        }
        view.text = getString(R.string.wifi_transfer_port, value)
        val server = HandlerRegistry.getInstance().fileHandler
        if (server.isRunning && server.port != value) {
            onMainButtonClick()
            onMainButtonClick()
        }
    }

    /** Shows the address the server is reached at. */
    fun showAddress(view: TextView, port: Int) {
        val host = System.getProperty(HandlerRegistry.BIND_PROPERTY) ?: wifiAddress()
        view.text = if (host == null) getString(R.string.wifi_transfer_no_wifi) else "http://$host:$port/"
    }

    private fun wifiAddress(): String? {
        val wifi = applicationContext.getSystemService(WifiManager::class.java) ?: return null
        @Suppress("DEPRECATION")
        val ip = wifi.connectionInfo?.ipAddress ?: 0
        if (ip == 0) return null
        return WifiConnectionChecker.formatIpAddress(ip)
    }

    private fun refreshState() {
        val running = HandlerRegistry.getInstance().fileHandler.isRunning
        binding.tvStatus.setText(if (running) R.string.wifi_transfer_running else R.string.wifi_transfer_stopped)
        binding.btnStart.setText(if (running) R.string.wifi_transfer_stop else R.string.wifi_transfer_start)
        if (running) showAddress(binding.tvAddress, port) else binding.tvAddress.text = ""
    }
}
