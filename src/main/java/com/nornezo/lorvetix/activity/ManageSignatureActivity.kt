package com.nornezo.lorvetix.activity

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.entity.Signature
import app.ui.SignatureAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.nornezo.lib.util.DialogUtils
import com.nornezo.lib.util.MiscUtil
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.layer.data.core.DataRepository
import com.nornezo.lorvetix.layer.data.core.DocumentDeleteAllTask
import com.nornezo.lorvetix.layer.data.core.DocumentListMapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The saved signatures to pick from: delete the picked ones, delete all, rename or share one.
 */
class ManageSignatureActivity : BaseActivity() {

    class Binding(activity: Activity) {
        @JvmField val toolbar: Toolbar = activity.findViewById(R.id.manage_sign_toolbar)
        @JvmField val signatureList: RecyclerView = activity.findViewById(R.id.manage_sign_list)
        @JvmField val tipText: TextView = activity.findViewById(R.id.manage_sign_tip)
        @JvmField val bottomMenu: BottomNavigationView = activity.findViewById(R.id.manage_sign_bottom)
    }

    lateinit var binding: Binding
    lateinit var adapter: SignatureAdapter

    override fun initContent(bundle: Bundle?) {
        setContentView(R.layout.manage_signature)
        binding = Binding(this)
        binding.toolbar.setNavigationOnClickListener { finish() }
        adapter = SignatureAdapter(this)
        val observer = SignatureCountObserver(this)
        adapter.registerAdapterDataObserver(observer)
        binding.signatureList.layoutManager = LinearLayoutManager(this)
        binding.signatureList.adapter = adapter
        binding.bottomMenu.setOnItemSelectedListener { handleMenuItem(it.itemId); false }
        observer.updateMenu()
        (DataRepository.getInstance().createTask() as Observable<List<Signature>>)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                adapter.items.addAll(list)
                adapter.notifyDataSetChanged()
                binding.tipText.visibility = if (adapter.items.isEmpty()) android.view.View.GONE else android.view.View.VISIBLE
            }, { e: Throwable -> e.printStackTrace() })
    }

    fun handleMenuItem(id: Int) {
        val selected = adapter.getSelectedItems()
        when (id) {
            R.id.rp -> if (selected.isNotEmpty()) {
                Observable.create(DocumentDeleteAllTask(DataRepository.getInstance(), ArrayList(selected)))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(SignatureDeleteConsumer(this), { e: Throwable -> e.printStackTrace() })
            }
            R.id.rq -> DialogUtils.showConfirmDialog(this, getString(R.string.sign_delete_all),
                getString(R.string.sign_delete_all_message), getString(android.R.string.ok),
                getString(android.R.string.cancel), {
                (DataRepository.getInstance().createTask()
                    .flatMap(DocumentListMapper(DataRepository.getInstance())) as Observable<Any>)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ManageSignatureClearConsumer(this) as io.reactivex.rxjava3.functions.Consumer<Any>,
                        { e: Throwable -> e.printStackTrace() })
            }, null)
            R.id.ss -> if (selected.size == 1) {
                val signature = selected[0]
                DialogUtils.showInputDialog(this, getString(R.string.sign_rename), signature.title ?: "",
                    getString(android.R.string.ok), getString(android.R.string.cancel),
                    SignatureListener(this, signature, adapter.items.indexOf(signature)))
            }
            R.id.rv -> if (selected.size == 1) MiscUtil.shareImage(this, selected[0].path)
            R.id.s1 -> {
                adapter.selectedIds.clear()
                adapter.notifyDataSetChanged()
            }
        }
    }
}
