package com.nornezo.lorvetix.activity

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import app.util.text.StringDecoder
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.common.moduleinstall.ModuleInstall
import com.google.android.gms.common.moduleinstall.ModuleInstallRequest
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzd
import com.google.android.gms.internal.mlkit_vision_document_scanner.zznt
import com.google.android.gms.internal.mlkit_vision_document_scanner.zznu
import com.google.android.gms.internal.mlkit_vision_document_scanner.zznv
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzpc
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzts
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.documentscanner.internal.GmsDocumentScanningDelegateActivity
import com.nornezo.lorvetix.R
import com.nornezo.lib.util.MiscUtil
import errors.ScanException
import modules.FeatureModuleApi
import scanner.ScanCallbacksBinder
import scanner.ScanSession
import toast.ToastUtil
import app.scan.ui.OcrResultFragment
import app.scan.ui.PdfMenuFragment

class ActionClickListener4(
    private val target: Any,
    private val _id: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (_id) {
            0 -> closeSignatures(target as ManageSignatureActivity)
            1 -> {
                val activity = target as TakeDocPhotoActivity
                val analytics = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                MiscUtil.logEvent(analytics)
                var session = activity.scanSession
                if (session == null) {
                    ToastUtil.makeText(activity, 0, activity.getString(R.string.tv)).show()
                } else {
                    startScan(session, activity)
                }
            }
            2 -> openOcrScanner(target as OcrResultFragment)
            else -> {
                val fragment = target as PdfMenuFragment
                val analytics = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                MiscUtil.logClickEvent(analytics)
                fragment.launchFileSelector(20001, 1)
            }
        }
    }

    private fun closeSignatures(signatures: ManageSignatureActivity) {
        signatures.finish()
    }

    // Checks device memory and Play services support, then builds the scanner IntentSender
    private fun startScan(session: ScanSession, activity: TakeDocPhotoActivity) {
        session.let {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val currentTimeMillis = System.currentTimeMillis()
            val appContext = activity.applicationContext
            val eventBuilder = zznv()
            val logBuilder: zzpc = zzpc()
            logBuilder.zzc(it.logOptions)
            eventBuilder.zze(logBuilder.zze())
            val logEntry = zzts.zze(eventBuilder)
            val eventType = zznu.ON_DEVICE_DOCUMENT_SCANNER_UI_CREATE
            it.logger.zza(logEntry, eventType)
            val activityManager =
                appContext.getSystemService("activity") as ActivityManager?
            var task: Task<IntentSender>? = activityManager?.let { systemService ->
                val memoryInfo = ActivityManager.MemoryInfo()
                systemService.getMemoryInfo(memoryInfo)
                val f = memoryInfo.totalMem / 1024.0f / 1024.0f / 1024.0f
                val valueOf = f.toString().length + 17

                val accum = StringBuilder(valueOf)
                if (f < 1.7f) {
                    it.logFailure(zznt.LOW_MEMORY, elapsedRealtime, currentTimeMillis)
                    val valueOf2 = 1.7f.toString().length + 65
                    val sb = StringBuilder(valueOf2)
                    val finished = sb.append("Device RAM is below the minimal requirement for this feature: 1.7 GB").toString()
                    Tasks.forException<IntentSender>(ScanException(finished))
                } else {
                    null
                }
            }
            task = task ?: run {
                if (!ScanSession.moduleInstallRequested) {
                    val installRequest = ModuleInstallRequest.newBuilder().addApi(FeatureModuleApi(it.features)).build()
                    ModuleInstall.getClient(appContext).installModules(installRequest)
                        .addOnFailureListener(com.google.android.gms.measurement.internal.z0_2())
                    ScanSession.moduleInstallRequested = true
                }
                val apkVersion =
                    GoogleApiAvailabilityLight.getInstance().getApkVersion(appContext)
                val valueOf3 = apkVersion.toString().length + 11
                val sb3 = StringBuilder(valueOf3)
                if (apkVersion >= 233900000) {
                    val packageManager = appContext.packageManager
                    val valueOf4 = Intent().setPackage("com.google.android.gms")
                        .setAction("com.google.android.gms.mlkit.ACTION_SCAN_DOCUMENT")
                        .resolveActivity(packageManager) != null
                    val valueOf5 = valueOf4.toString().length + 27
                    val sb4 = StringBuilder(valueOf5)
                    if (valueOf4) {
                        null
                    } else {
                        it.logFailure(
                            zznt.GOOGLE_PLAY_SERVICES_VERSION_TOO_OLD,
                            elapsedRealtime,
                            currentTimeMillis
                        )
                        Tasks.forException<IntentSender>(
                            ScanException(
                                "Feature not available in the current version of the Google Play services"
                            )
                        )
                    }
                } else {
                    it.logFailure(
                        zznt.GOOGLE_PLAY_SERVICES_VERSION_TOO_OLD,
                        elapsedRealtime,
                        currentTimeMillis
                    )
                    Tasks.forException<IntentSender>(
                        ScanException(
                            "Feature not available in the current version of the Google Play services"
                        )
                    )
                }
            }
            if (task == null) {
                val callbacks = ScanCallbacksBinder()
                val bundle = Bundle()
                bundle.putBinder("bundle_binder_extra_callbacks", callbacks)
                val intent = Intent(activity, GmsDocumentScanningDelegateActivity::class.java)
                    .putExtra("boolean_extra_request_uris_in_result_intent", true)
                val options = it.options
                val scanIntent = intent.putExtras(
                    Intent()
                        .putParcelableArrayListExtra("uri_array_extra_initial_image_uris", null)
                        .putExtra("int_extra_default_capture_mode", 1)
                        .putExtra("boolean_extra_flash_mode_change_allowed", true)
                        .putExtra("boolean_extra_gallery_import_allowed", options.galleryImportAllowed)
                        .putExtra("boolean_extra_enable_gallery_import_auto_transform", true)
                        .putExtra("int_extra_page_limit_max", options.pageLimit)
                        .putExtra("boolean_extra_page_edit_listener_enabled", false)
                        .putExtra("int_array_extra_result_formats", options.resultFormats)
                        .putExtra("boolean_extra_enable_all_new_features_by_default", options.enableAllNewFeatures)
                        .putExtra("boolean_extra_filter_allowed", options.filterAllowed)
                        .putExtra("boolean_extra_shadow_removal_allowed", options.shadowRemovalAllowed)
                        .putExtra("boolean_extra_stain_removal_allowed", options.stainRemovalAllowed)
                        .putExtra("boolean_extra_enable_compute_hash_for_gallery_image", false)
                        .putExtra("boolean_extra_enable_auto_enhancements", options.autoEnhancementsEnabled)
                        .putExtra("string_extra_camera_id", "")
                ).setFlags(1)
                    .putExtra("bundle_binder_extra_callbacks", bundle)
                val launchIntent = if (appContext.packageName == "com.google.android.gms") {
                    GmsDocumentScanningDelegateActivity.j(appContext, scanIntent)
                        .setComponent(
                            ComponentName(
                                "com.google.android.gms",
                                "com.google.android.gms.mlkit.docscan.ui.DocumentScanningActivity"
                            )
                        )
                } else {
                    scanIntent
                }
                val pendingIntent = zzd.zza(activity, ScanSession.nextRequestCode++, launchIntent, 67108864)
                task = if (pendingIntent == null) {
                    it.logFailure(zznt.UNKNOWN_ERROR, elapsedRealtime, currentTimeMillis)
                    Tasks.forException<IntentSender>(ScanException("Failed to create IntentSender"))
                } else {
                    Tasks.forResult(pendingIntent.intentSender)
                }
            }
            task.addOnSuccessListener(com.applovin.impl.sdk.ad.h(activity))
                .addOnFailureListener(com.applovin.impl.sdk.ad.i_2(activity))
        }
    }

    private fun openOcrScanner(fragment: OcrResultFragment) {
        fragment.openScanner()
    }

}
