/*
 * Runs a chat screen where the user sends prompts and a robot reply streams back into a
 * RecyclerView. Chat events arrive over EventBus on the main thread, and each handler drops events
 * whose session id differs from chatSession's before touching the adapter. Streamed text chunks
 * are queued in StreamBuffer's channel and applied to the adapter one at a time by a single
 * consumer coroutine, so updates keep their arrival order. The send icon and status line are built
 * from two sources: the session's robotState, read under the session lock, and whether the buffer
 * still holds work. initContent sets up the binding, adapter and session before it starts the load
 * job and the chunk consumer.
 */
package com.nornezo.lorvetix.ai.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

import app.home.KeyboardVisibilityListener as KeyboardHeightObserver

import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.BaseActivity
import com.nornezo.lorvetix.adapter.MyLinearLayoutManager
import com.nornezo.lib.util.StatusBarUtils
import com.nornezo.lib.util.WindowUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.util.text.StringDecoder
import app.binding2.AiAskAiBinding
import app.data.entity.AiItemStatus
import app.data.entity.ChatMessage
import app.data.entity.MessageType
import app.peldalio.AdQuota
import app.peldalio.ChatGptService as AiClient
import ai.ui.list.ChatMessageAdapter
import app.chat.ChatMessageBreak as ChatMessageBreakEvent
import app.chat.ChatUserMessageSendError as ChatMessageSendErrorEvent
import app.chat.ChatMessageStreamDone as ChatMessageStreamDoneEvent
import app.chat.ChatMessageStreamResponsed as ChatMessageStreamResponsedEvent
import app.chat.ChatRobotMessageCreated as ChatRobotMessageCreatedEvent
import app.chat.ChatSession
import app.chat.ChatUserMessageCreated as ChatUserMessageCreatedEvent
import app.chat.ChatUserMessageSent as ChatUserMessageSentEvent
import app.chat.RobotState
import app.chat.RobotStateChanged as RobotStateChangedEvent
import app.ai.handlers.MessageMenu as ChatItemCallback
import app.ai.handlers.AskAiLoadJob
import app.scan.ui.ClickHandler
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.ai.handlers.ChatScrollListener

/**
 * Implements the keyboard listener so the input bar can be lifted by the keyboard height and
 * dropped back to the bottom.
 */
class AiAskAiActivity : BaseActivity(), KeyboardHeightObserver.KeyboardListener {
    /**
     * Its messages list is also edited directly by the send-error handler and deleteMessage, which
     * then call notifyItemRemoved themselves.
     */
    lateinit var chatAdapter: ChatMessageAdapter

    /**
     * Every event handler compares against its sessionId, and its robotState is read only inside
     * synchronized(session).
     */
    lateinit var chatSession: ChatSession

    lateinit var binding: AiAskAiBinding

    var isUserScrolling: Boolean = false

    lateinit var ocrLauncher: ActivityResultLauncher<OcrTakeTextActivity.CropRequest>

    /**
     * Queues streamed reply chunks; its busy state counts as generating in isGenerating and takes
     * precedence in updateStatusView.
     */
    val streamState: StreamBuffer = StreamBuffer()

    override fun initContent(savedInstanceState: Bundle?) {
        // Inflate first, since every later step reads views through binding.
        binding = AiAskAiBinding.inflate(layoutInflater)
        setContentView(binding.root)

        StatusBarUtils.applyTransparentStatusBar(this, true)
        WindowUtils.setDefaultBackground(window)

        System.currentTimeMillis()
        // Observes the root layout so onKeyboardShown and onKeyboardHidden can move the input bar.
        KeyboardHeightObserver(binding.rootLayout).addListener(this)

        // Registered here because result launchers must be registered before the activity is
        // started.
        ocrLauncher = registerForActivityResult(OcrTakeTextResultContract()) {
        }

        // Balanced by the unregister in onDestroy.
        EventBus.getDefault().register(this)
        chatAdapter = ChatMessageAdapter(this, ChatItemCallback(this))
        binding.rvChat.layoutManager = MyLinearLayoutManager(this)
        binding.rvChat.adapter = chatAdapter

        binding.ivBack.setOnClickListener { finish() }

        binding.ivSend.setOnClickListener(ClickHandler(this, 1))
        binding.ivClose.setOnClickListener { finish() }
        binding.rvChat.addOnScrollListener(ChatScrollListener(this))
        binding.ivSettings.setOnClickListener { handleSettingsClicked() }
        binding.settingsLayout.setOnClickListener { handleSettingsClicked() }
        AiClient.initialize(applicationContext)
        // Created before the load job below, which receives the activity and runs on IO.
        chatSession = ChatSession(ChatSession.DEFAULT)
        runStartupTask()
        // Loading runs off the main thread; the send button is refreshed back on Main because that
        // touches views.
        lifecycleScope.launch(Dispatchers.IO) {
            AskAiLoadJob(this@AiAskAiActivity).run()
            withContext(Dispatchers.Main) {
                updateSendButton()
            }
        }

        // Starts the single consumer that drains chunks offered by onChatMessageStreamResponsed.
        streamState.startConsuming()

        // The feature strip is either shown or removed from layout entirely with GONE, depending
        // on AdQuota.isEnabled.
        if (AdQuota.isEnabled(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))) {
            binding.featureLayout.visibility = View.VISIBLE
        } else {
            binding.featureLayout.visibility = View.GONE
        }
    }

    /**
     * Reverses onKeyboardShown by setting the input bar's bottom margin back to 0.
     */
    override fun onKeyboardHidden() {
        with(binding) {
            inputBar.apply {
                // Assigning layoutParams back, not just editing the margin, makes the view request
                // a new layout so the change appears.
                val raw = this.layoutParams as ConstraintLayout.LayoutParams
                raw.bottomMargin = 0
                this.layoutParams = raw
                invalidate()
            }
            rvChat.invalidate()
            featureLayout.invalidate()
        }
    }

    /**
     * Jumps to the last message first so the newest text stays visible once the input bar is
     * raised by height pixels.
     */
    override fun onKeyboardShown(height: Int) {
        with(binding) {
            rvChat.scrollToPosition(chatAdapter.messages.size - 1)
            inputBar.apply {
                val raw = this.layoutParams as ConstraintLayout.LayoutParams
                raw.bottomMargin = height
                this.layoutParams = raw
                invalidate()
            }
            rvChat.invalidate()
            featureLayout.invalidate()
        }
    }

    /**
     * A message break is added to the list like a new item, and the view then scrolls to it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChatMessageBreak(event: ChatMessageBreakEvent) {
        if (event.message.sessionId != chatSession.sessionId) {
            return
        }
        chatAdapter.addMessage(event.message)
        // Posted so the scroll runs after the inserted item has been handled by the RecyclerView.
        binding.rvChat.post {
            scrollToBottom()
        }
    }

    /**
     * Marks the failed user message, restores the send button and removes the empty robot
     * placeholder that follows it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChatMessageSendError(event: ChatMessageSendErrorEvent) {
        val message = event.message
        val fpos = event.position
        if (message.sessionId != chatSession.sessionId) {
            return
        }
        chatAdapter.updateMessage(message)
        updateSendButton()
        val adapter = chatAdapter
        val list = adapter.messages
        // Finds the failed message by id; if it is absent, indexOfFirst returns -1 and the scan
        // below starts at index 0.
        val userIndex = list.indexOfFirst {
            it.id == message.id
        }
        // Drop the empty robot reply that follows the failed message
        var message2: ChatMessage? = null
        // Only the first later robot message that is not FAILED and has no text is removed; for
        // example, [user A, user B failed, robot empty] gives userIndex 1 and removes index 2. The
        // break stops after one removal, so the loop never reads a shifted index.
        for (i in userIndex + 1 until list.size) {
            val msg = list[i]
            if (msg.type == MessageType.ROBOT && msg.status != AiItemStatus.FAILED && TextUtils.isEmpty(msg.content)) {
                list.removeAt(i)
                adapter.notifyItemRemoved(i)
                message2 = msg
                break
            }
        }
        // The stored copy is deleted on IO after the list has already dropped it.
        message2?.let { removed ->
            lifecycleScope.launch(Dispatchers.IO) {
                chatSession.deleteMessage(removed)
            }
        }
        // Scrolls to the event's position only while it still exists; with 3 items, a position of
        // 3 is skipped.
        if (chatAdapter.messages.size > fpos) {
            binding.rvChat.scrollToPosition(fpos)
        }
    }

    /**
     * Clears the buffer's cancelled flag once the reply stream ends, posted behind work already
     * queued for the list view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChatMessageStreamDone(event: ChatMessageStreamDoneEvent) {
        if (event.message.sessionId != chatSession.sessionId) {
            return
        }
        binding.rvChat.post {
            streamState.cancelled = false
        }
    }

    /**
     * Chunks are not applied here but queued, so the consumer applies them in order. The session
     * is checked on sourceMessage, while the queued message is the reply.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChatMessageStreamResponsed(event: ChatMessageStreamResponsedEvent) {
        if (event.sourceMessage.sessionId != chatSession.sessionId) {
            return
        }
        val message = event.message
        val fpos = event.position
        val text = event.text
        streamState.offer(message, fpos, text)
    }

    /**
     * Adds the new robot reply and scrolls to the end only when the list is longer than the
     * event's position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChatRobotMessageCreated(event: ChatRobotMessageCreatedEvent) {
        if (event.sourceMessage.sessionId != chatSession.sessionId) {
            return
        }
        chatAdapter.addMessage(event.message)
        if (chatAdapter.messages.size > event.position) {
            binding.rvChat.post {
                scrollToBottom()
            }
        }
    }

    /**
     * Clears the input box once the user's message is in the list, then scrolls to it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChatUserMessageCreated(event: ChatUserMessageCreatedEvent) {
        if (event.message.sessionId != chatSession.sessionId) {
            return
        }
        chatAdapter.addMessage(event.message)
        binding.etInput.text.clear()
        binding.rvChat.post {
            scrollToBottom()
        }
    }

    /**
     * The sent message replaces its pending copy in the adapter, and the send icon is refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChatUserMessageSent(event: ChatUserMessageSentEvent) {
        if (event.message.sessionId != chatSession.sessionId) {
            return
        }
        chatAdapter.updateMessage(event.message)
        updateSendButton()
    }

    /**
     * Unregistering stops EventBus from holding and calling this destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Only the status line is refreshed here; the send icon is updated in the other handlers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRobotStateChanged(event: RobotStateChangedEvent) {
        if (event.sessionId != chatSession.sessionId) {
            return
        }
        updateStatusView()
    }

    /**
     * True while the session is CONNECTING or RESPONDING, or while the stream buffer still has
     * chunks. The screen therefore stays in its generating state until the last queued chunk is
     * shown, even if the session already reports READY.
     */
    val isGenerating: Boolean
        get() {
            val session = chatSession
            // robotState is read under the session's lock, as in updateStatusView.
            val busy = synchronized(session) {
                val state = session.robotState
                state == RobotState.CONNECTING || state == RobotState.RESPONDING
            }
            return busy || streamState.isBusy()
        }

    /**
     * Also refreshes the status line, so callers need only this one call; the icon depends on
     * isGenerating.
     */
    fun updateSendButton() {
        updateStatusView()
        if (!isGenerating) {
            binding.ivSend.setImageResource(R.drawable.o0)
        } else {
            binding.ivSend.setImageResource(R.drawable.od)
        }
    }

    fun updateStatusView() {
        // Queued chunks take precedence over the session state, and the line shows the same text
        // and color as RESPONDING until the buffer drains.
        if (streamState.isBusy()) {
            binding.tvStatus.visibility = View.VISIBLE
            binding.statusIndicator.visibility = View.VISIBLE
            binding.tvStatus.text = getString(R.string.yl)
            binding.tvStatus.setTextColor(resources.getColor(R.color.e0))
            binding.statusIndicator.setBackgroundColor(resources.getColor(R.color.e0))
            return
        }
        val session = chatSession
        val state: RobotState
        synchronized(session) {
            state = session.robotState
        }
        when (state) {
            RobotState.CONNECTING -> {
                binding.tvStatus.visibility = View.VISIBLE
                binding.statusIndicator.visibility = View.VISIBLE
                binding.tvStatus.text = getString(R.string.a5o)
                binding.tvStatus.setTextColor(resources.getColor(R.color.e1))
                binding.statusIndicator.setBackgroundColor(resources.getColor(R.color.e1))
            }
            RobotState.FAILED -> {
                binding.tvStatus.visibility = View.VISIBLE
                binding.statusIndicator.visibility = View.VISIBLE
                binding.tvStatus.text = getString(R.string.x3)
                binding.tvStatus.setTextColor(resources.getColor(R.color.dx))
                binding.statusIndicator.setBackgroundColor(resources.getColor(R.color.dx))
            }
            RobotState.OFFLINE -> {
                binding.tvStatus.visibility = View.VISIBLE
                binding.statusIndicator.visibility = View.VISIBLE
                binding.tvStatus.text = getString(R.string.tt)
                binding.tvStatus.setTextColor(resources.getColor(R.color.dz))
                binding.statusIndicator.setBackgroundColor(resources.getColor(R.color.dz))
            }
            RobotState.RESPONDING -> {
                binding.tvStatus.visibility = View.VISIBLE
                binding.statusIndicator.visibility = View.VISIBLE
                binding.tvStatus.text = getString(R.string.yl)
                binding.tvStatus.setTextColor(resources.getColor(R.color.e0))
                binding.statusIndicator.setBackgroundColor(resources.getColor(R.color.e0))
            }
            // READY hides both the status text and the indicator.
            RobotState.READY -> {
                binding.tvStatus.visibility = View.GONE
                binding.statusIndicator.visibility = View.GONE
            }
        }
    }


    /**
     * Reads the adapter's current size, so it lands on whatever item was added last.
     */
    private fun scrollToBottom() {
        binding.rvChat.scrollToPosition(chatAdapter.messages.size - 1)
    }

    /**
     * Deletes on IO first, then removes the row on Main by id rather than by position, since the
     * list may change while the delete runs. An id that is no longer present leaves the list
     * unchanged.
     */
    fun deleteMessage(position: Int, message: ChatMessage) {
        lifecycleScope.launch(Dispatchers.IO) {
            val (fromIndex, toIndex) = chatSession.deleteMessage(message)
            withContext(Dispatchers.Main) {
                val messages = chatAdapter.messages
                val idx = messages.indexOfFirst {
                    it.id == message.id
                }
                if (idx >= 0) {
                    messages.removeAt(idx)
                    chatAdapter.notifyItemRemoved(idx)
                }
            }
        }
    }


    /**
     * One streamed update: the message to show, its list position and the text that arrived.
     */
    data class ChatMessageChunk(
        val chatMessage: ChatMessage,
        val pos: Int,
        val text: String
    ) {
        // the name the chunk helpers read
        val position get() = pos
    }


    /**
     * An inner class, so it can launch in the activity's lifecycleScope; its coroutines end when
     * that scope is cancelled.
     */
    inner class StreamBuffer {
        /**
         * Volatile because the consumer writes it from Dispatchers.Default while the main thread
         * reads it in isBusy.
         */
        @Volatile
        var processing: Boolean = false

        /**
         * Reset to false on each offer and when a stream finishes.
         */
        var cancelled: Boolean = false

        /**
         * Buffers up to 30 chunks; when it is full, send suspends the launching coroutine instead
         * of blocking the caller.
         */
        val chunkChannel: Channel<ChatMessageChunk> = Channel(30)

        // Busy while chunks are still queued or one is being handled
        @Synchronized
        fun isBusy(): Boolean {
            return !chunkChannel.isEmpty || processing
        }

        /**
         * Returns at once, because each chunk is sent from its own coroutine and the main-thread
         * handler never waits on a full channel.
         */
        fun offer(message: ChatMessage, position: Int, text: String) {
            cancelled = false
            this@AiAskAiActivity.lifecycleScope.launch(Dispatchers.Default) {
                chunkChannel.send(ChatMessageChunk(message, position, text))
            }
        }

        /**
         * One loop for the life of lifecycleScope; iterating the channel receives chunks one at a
         * time until the channel closes or the scope ends.
         */
        fun startConsuming() {
            val activity = this@AiAskAiActivity
            activity.lifecycleScope.launch(Dispatchers.Default) {
                for (chunk in chunkChannel) {
                    // Marks the chunk that has left the channel, so isBusy stays true while it is
                    // applied on Main.
                    processing = true
                    withContext(Dispatchers.Main) {
                        activity.chatAdapter.updateMessage(chunk.chatMessage)
                    }
                    processing = false
                    withContext(Dispatchers.Main) { chatChunkFinish(activity) }
                }
            }
        }
    }

    private fun handleSettingsClicked() {
    }

    // the names the chat's glue uses: the list follows new text while it is scrolled to its end; a reply runs in the stream buffer
    var pendingScroll: Boolean = false

    /**
     * Returns the same buffer instance as streamState.
     */
    val replyTask: StreamBuffer get() = streamState

    /**
     * Same result as isGenerating.
     */
    fun isReplying(): Boolean = isGenerating

    /** Deletes a message the user confirmed to delete (from its menu). */
    class ChatMessageRemover(
        private val position: Int,
        private val activity: AiAskAiActivity,
        completion: Continuation<*>?,
        private val message: ChatMessage
    ) : suspend (CoroutineScope) -> Unit {
        /**
         * Hands off to deleteMessage, which launches its own IO work, so invoke returns before the
         * delete finishes.
         */
        override suspend fun invoke(scope: CoroutineScope) {
            activity.deleteMessage(position, message)
        }
    }
}
