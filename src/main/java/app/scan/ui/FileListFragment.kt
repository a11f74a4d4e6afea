/*
 * Fragment showing a list of cloud files with a toolbar, two action buttons and a sync settings
 * panel. onCreateView binds the layout by hand. onViewCreated registers with EventBus and wires
 * the menu, adapter and listeners, and onDestroyView unregisters. Download and upload events
 * update single rows on the main thread. Selections go into two parallel lists that feed the
 * subtitle and getSelectedPath. pendingAction holds work deferred behind a lock screen until that
 * screen returns with request code 11111.
 */
package app.scan.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.SwitchCompat
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBindings
import app.binding2.FileListBinding
import app.binding2.MainScreenBinding
import app.binding2.SettingsBinding
import app.cloud.CloudFile
import app.cloud.signin.CloudFileCache
import app.curves.RotateClickListener
import app.events.DownloadEvent
import app.events.EventMessage
import app.events.UploadEvent
import app.tasks.ListRefreshTask
import app.util.text.StringDecoder
import app.ui.FileListAdapter
import com.google.android.gms.measurement.internal.r1_2
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.BaseActivity
import com.nornezo.lorvetix.activity.MainActivity
import com.nornezo.lorvetix.lock.PatternLockActivity
import com.nornezo.lorvetix.lock.PinLockActivity
import com.nornezo.lib.util.DialogUtils
import com.nornezo.lib.util.MiscUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Objects

class FileListFragment : Fragment() {

    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FileListBinding

    /**
     * handleItemClick adds to this list and selectedItems together, so both hold the same count of
     * entries.
     */
    private val selectedPaths = ArrayList<String>()
    private val selectedItems = ArrayList<CloudFile>()
    /**
     * Null until onViewCreated; the event handlers dereference it with !!, so they depend on that
     * ordering.
     */
    private var adapter: FileListAdapter? = null

    /**
     * Read only in onActivityResult, for request code 99999 with an OK result and non-null data.
     */
    private var resultCallback: Consumer<Intent>? = null
    /**
     * Set by checkLockThen and run when the lock screen returns OK; it stays set after running.
     */
    private var pendingAction: Runnable? = null
    /**
     * Makes onResume call refreshSyncSwitch only on the first resume of this fragment instance.
     */
    private var firstResume = true

    /**
     * Posts a UI-thread runnable when the host activity is not finishing, then runs the function
     * on a background executor wrapped in InvokeWithFinallyRunnable. The cast throws if the
     * fragment is detached or hosted by another activity type.
     */
    fun runAsync(function: () -> Unit) {
        val activity = (this.activity as MainActivity)
        if (!activity.isFinishing) {
            activity.runOnUiThread(androidx.media3.exoplayer.drm.x_2(activity, this, 2))
        }
        MiscUtil.executeAsync(InvokeWithFinallyRunnable(function, this))
    }

    fun getBinding(): FileListBinding {
        return binding
    }

    /**
     * Returns null when nothing is selected, so the lookup never runs on an empty list.
     */
    fun getSelectedPath(): String? {
        if (selectedPaths.isEmpty()) {
            return null
        }
        return androidx.camera.core.impl.l0_2.b(1, selectedPaths) as String?
    }

    /**
     * Skips work while the activity is finishing; requireActivity throws if the fragment is
     * detached.
     */
    fun refreshUi() {
        if (requireActivity().isFinishing) {
            return
        }
        requireActivity().runOnUiThread(androidx.camera.core.processing.g(this, 5))
    }

    /**
     * Runs the action at once when r1_2.e() is false. Otherwise it stores the action and launches
     * the lock screen matching the lock type: 1 for pattern, 2 for PIN. Any other type stores the
     * action but launches nothing, so it waits for a later result.
     */
    fun checkLockThen(action: Runnable) {
        r1_2.a()
        if (!r1_2.e()) {
            action.run()
            return
        }
        pendingAction = action
        r1_2.a()
        val lockType: Int = r1_2.b()
        if (lockType == 1) {
            val intent = Intent(activity, PatternLockActivity::class.java)
            intent.putExtra(
                StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                2
            )
            intent.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), "")
            // The request code must match the 11111 that onActivityResult checks before running
            // pendingAction.
            startActivityForResult(intent, 11111)
        } else if (lockType == 2) {
            val intent = Intent(activity, PinLockActivity::class.java)
            intent.putExtra(
                StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                2
            )
            intent.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), "")
            startActivityForResult(intent, 11111)
        }
    }

    /**
     * With an empty selection the subtitle is cleared; otherwise a selected item's name is
     * bracketed, e.g. Receipt.pdf shows as [Receipt.pdf]. In both cases it then refreshes the list
     * in the background through ListRefreshTask.
     */
    fun updateSubtitle() {
        if (selectedItems.isEmpty()) {
            binding.mainScreen.toolbar.setSubtitle("")
        } else {
            binding.mainScreen.toolbar.setSubtitle(
                "[" + (androidx.camera.core.impl.l0_2.b(1, selectedItems) as CloudFile).name + "]"
            )
        }
        runAsync(ListRefreshTask(this, 1))
    }

    /**
     * Called on the first resume and on each EventMessage. It turns the switch on before asking
     * the current task to authorize with an ActionHandler of kind 0.
     */
    fun refreshSyncSwitch() {
        CloudFileCache.getCurrentTask()
        val mainActivity: BaseActivity = activity as MainActivity
        mainActivity.runStartupTask()

        val switchView: SwitchCompat = binding.settings.switchView
        CloudFileCache.getCurrentTask()
        // If the value changes, this fires the CheckedChangeListener installed in onViewCreated.
        switchView.isChecked = true
        CloudFileCache.getCurrentTask().authorize(activity as MainActivity, ActionHandler(this, mainActivity, 0))
    }

    /**
     * Posts to the UI thread, so background jobs such as FileImportTask can call it;
     * requireActivity throws once the fragment is detached.
     */
    fun showErrorMessage(i: Int) {
        requireActivity().runOnUiThread(ShowToastRunnable(this, i))
    }

    /**
     * Same threading rule as showErrorMessage, using ToastRunnable instead.
     */
    fun showMessage(i: Int) {
        requireActivity().runOnUiThread(ToastRunnable(this, i))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // -1 is Activity.RESULT_OK; any other result, such as a cancelled lock screen, leaves
        // pendingAction unrun.
        if (resultCode == -1) {
            if (requestCode == 11111) {
                val action = pendingAction
                if (action != null) {
                    action.run()
                    return
                }
                return
            }
            if (requestCode == 99999 && resultCallback != null && data != null) {
                resultCallback!!.accept(data)
            }
        }
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        // Missing either child view throws NullPointerException with the missing resource name
        // appended, instead of returning a half-bound view.
        val view = layoutInflater.inflate(R.layout.f0, viewGroup, false)
        val mainScreenView = ViewBindings.findChildViewById<View>(view, R.id.y8)
        if (mainScreenView != null) {
            val mainScreen = MainScreenBinding.bind(mainScreenView)
            val settingsView = ViewBindings.findChildViewById<View>(view, R.id.ye)
            if (settingsView != null) {
                binding = FileListBinding(
                    view as FrameLayout,
                    mainScreen,
                    SettingsBinding.bind(settingsView)
                )
                return binding.getRoot()
            }
            throw NullPointerException(
                StringDecoder.xorDecode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + view.getResources().getResourceName(R.id.ye)
            )
        }
        throw NullPointerException(
            StringDecoder.xorDecode(
                byteArrayOf(),
                byteArrayOf()
            ) + view.getResources().getResourceName(R.id.y8)
        )
    }

    /**
     * Pairs with the register in onViewCreated, so the bus stops delivering events to this
     * fragment once its view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadEvent(event: DownloadEvent) {
        StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
        Objects.toString(event)
        // Refreshes only the row for this path, using the event's status.
        adapter!!.refreshItem(event.path, event.status)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDriveStateChangedEvent(event: EventMessage) {
        refreshSyncSwitch()
    }

    override fun onResume() {
        super.onResume()
        MiscUtil.logShowEvent(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
        if (firstResume) {
            refreshSyncSwitch()
        }
        firstResume = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUploadEvent(event: UploadEvent) {
        StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
        Objects.toString(event)
        // Same row update as onDownloadEvent, for upload progress.
        adapter!!.refreshItem(event.path, event.status)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        EventBus.getDefault().register(this)
        binding.mainScreen.toolbar.getMenu().clear()
        binding.mainScreen.toolbar.inflateMenu(R.menu.a2)
        // The reflective call runs only when the menu's class is exactly MenuBuilder. It invokes a
        // one-boolean method with true, and any failure is only logged, leaving the inflated menu
        // in use.
        if (binding.mainScreen.toolbar.getMenu() != null &&
            binding.mainScreen.toolbar
                .getMenu().javaClass == MenuBuilder::class.java
        ) {
            try {
                val declaredMethod = binding.mainScreen.toolbar.getMenu().javaClass
                    .getDeclaredMethod(
                        StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                        java.lang.Boolean.TYPE
                    )
                declaredMethod.setAccessible(true)
                declaredMethod.invoke(binding.mainScreen.toolbar.getMenu(), true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.mainScreen.toolbar.setOnMenuItemClickListener(ToolbarMenuListener2(this))
        val recyclerView = binding.mainScreen.recyclerView
        // Orientation 1 is LinearLayoutManager.VERTICAL, and the list is not reversed.
        recyclerView.setLayoutManager(LinearLayoutManager(activity, 1, false))
        adapter = FileListAdapter(requireActivity())
        binding.mainScreen.recyclerView.setAdapter(adapter)
        // Set after setAdapter; row actions call back into this fragment through
        // ItemActionListener.
        adapter!!.listener = ItemActionListener(this)
        binding.mainScreen.firstButton
            .setOnClickListener(ActivityLaunchClickListener(this, 0))
        binding.mainScreen.secondButton
            .setOnClickListener(ActionClickListener(this))
        // One PurchaseClickAction instance is shared by the status text and the sign-in button
        // listeners.
        val clickAction = PurchaseClickAction(this)
        binding.settings.statusText.setOnClickListener(RotateClickListener(clickAction, 3))
        binding.settings.signInButton.setOnClickListener(
            com.mbridge.msdk.config.dynamic.baseview.c_2(clickAction, 2)
        )
        binding.settings.switchView.setOnCheckedChangeListener(CheckedChangeListener(this))
    }

    companion object {
        @JvmStatic
        fun handleItemClick(fragment: FileListFragment, item: CloudFile) {
            if (item.selected) {
                MiscUtil.logClickEvent(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
                fragment.selectedPaths.add(item.path)
                fragment.selectedItems.add(item)
                fragment.updateSubtitle()
                return
            }
            MiscUtil.logClickEvent(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
            if (!CloudFileCache.instance.isCached(item)) {
                DialogUtils.showConfirmDialog(
                    fragment.requireActivity(),
                    fragment.getString(R.string.a2o),
                    fragment.getString(R.string.ww),
                    fragment.getString(android.R.string.ok),
                    fragment.getString(android.R.string.cancel),
                    com.applovin.impl.sdk.nativeAd.h(fragment, item, 1),
                    null
                )
                return
            }
            CloudFileCache.openFile(fragment.requireContext(), item)
        }
    }
}
