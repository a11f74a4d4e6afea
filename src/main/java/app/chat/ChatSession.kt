/*
 * Keeps one chat's messages in an in-memory list mirrored to chatMessageDao, and turns that list
 * into request messages for the chat service. The add methods append a row, insert it to obtain
 * its id, and return its list index. addMessage and addResponse first add a break row when over
 * three minutes have passed since the last message. Stream methods move state through setState,
 * persist a status with updateMessage and post an EventBus event with the messages and indices.
 * Most list operations are synchronized on the session, so indices match the list at call time.
 */
package app.chat

import android.content.Context
import app.peldalio.ChatGptService
import com.aallam.openai.api.chat.ChatMessage as RequestMessage
import app.data.convert.AppDatabase
import app.data.entity.AiItemStatus
import app.data.entity.ChatMessage
import app.data.entity.MessageType
import app.util.text.StringDecoder
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.layer.data.core.ScanService
import org.greenrobot.eventbus.EventBus
import java.sql.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * sessionId is stored as robotId on rows built by addMessage, addBreak and addResponse, and tags
 * each RobotStateChanged event.
 */
class ChatSession(internal val sessionId: String) {

    internal companion object {
        // the default chat's session id: its label
        val DEFAULT: String get() = sessionLabel

        /**
         * Decoded once when the companion initialises; DEFAULT returns this cached value on every
         * read instead of decoding again.
         */
        val sessionLabel: String = run {
            val key = byteArrayOf()
            val enc = byteArrayOf()
            StringDecoder.xorDecode(key, enc)
        }
    }

    /**
     * Kept in insertion order, oldest first. Every index returned or posted is a position here, so
     * a removal shifts the indices of later rows.
     */
    val messages = ArrayList<ChatMessage>()
    /**
     * Taken from the ScanService singleton when the session is constructed.
     */
    val repository: AppDatabase = ScanService.getInstance().database
    /**
     * Writes made through setState also post RobotStateChanged; direct writes to this field post
     * nothing.
     */
    @JvmField
    internal var state = FitMode.INITIAL

    private val welcomeText: String = run {
        val key = byteArrayOf()
        val enc = byteArrayOf()
        StringDecoder.xorDecode(key, enc)
    }

    /** Builds the message list for a request.
     *  Takes up to 20 matching history entries, newest-first, keeps them in their original order,
     *  then appends [currentText] and puts [welcomeText] first. */
    internal fun buildRequestMessages(currentText: String): ArrayList<RequestMessage> {
        // Collect (label, text) pairs from history, newest-first
        val pairs = ArrayList<Pair<String, String>>()
        // count rises only for kept entries, because both skip branches continue before count++.
        // Excluded rows therefore do not use up the limit of 20.
        var count = 0
        // Walking newest-first and inserting each pair at index 0 leaves pairs oldest-first. For
        // example, history A,B,C is visited as C,B,A and pairs becomes [A,B,C].
        val reversed = messages.reversed()
        for (msg in reversed) {
            // After 20 kept entries the loop still visits the older rows but adds none of them.
            if (count < 20) {
                when {
                    // A received reply counts only once finishStream has marked it DONE;
                    // placeholders still RECEIVING are skipped.
                    msg.messageType == MessageType.RECEIVED &&
                            msg.sendState == AiItemStatus.DONE -> {
                        val key = byteArrayOf()
                        val enc4 = byteArrayOf()
                        pairs.add(0, StringDecoder.xorDecode(key, enc4) to msg.title)
                    }
                    // A sent row counts only after updateStream has set it to SENT; rows left
                    // CREATED by stopStream or FAILED by failStream are left out.
                    msg.messageType == MessageType.SENT &&
                            msg.sendState == AiItemStatus.SENT -> {
                        val key = byteArrayOf()
                        val enc4 = byteArrayOf()
                        pairs.add(0, StringDecoder.xorDecode(key, enc4) to msg.title)
                    }
                    msg.messageType == MessageType.STATUS &&
                            msg.sendState == AiItemStatus.FAILED -> continue
                    else -> continue
                }
                count++
            }
        }

        // Convert pairs to request messages
        val allMessages = ArrayList<RequestMessage>()
        // Each label maps to a role string for buildTextMessage; a pair whose label matches
        // neither branch adds nothing.
        for (pair in pairs) {
            val key = byteArrayOf()
            val enc5 = byteArrayOf()
            when (pair.first) {
                StringDecoder.xorDecode(key, enc5) -> {
                    allMessages.add(ChatGptService.buildTextMessage(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), pair.second))
                }

                StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) -> {
                    allMessages.add(ChatGptService.buildTextMessage(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), pair.second))
                }
            }
        }

        // Special handling when the last entry has the checked role
        if (allMessages.size > 0) {
            // Only the single last entry is dropped when its role matches; an earlier entry with
            // the same role stays.
            val lastRole = allMessages.last().role.role
            val key = byteArrayOf()
            val enc3 = byteArrayOf()
            if (lastRole == StringDecoder.xorDecode(key, enc3)) {
                allMessages.removeLast()
            }
        }

        // Append the current text and put the welcome text first
        allMessages.add(ChatGptService.buildTextMessage(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), currentText))
        // Inserted at index 0 after everything else, so the final order is welcome text, history
        // oldest-first, then currentText.
        allMessages.add(0, ChatGptService.buildTextMessage(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), welcomeText))
        return allMessages
    }

    /**
     * Appends an empty RECEIVED placeholder with sender and robotId both set to sessionId.
     * Example: last row created at t ms and now is t+181000 → 181000 > 180000, so addBreak runs
     * first and the returned index lands one past the break.
     */
    @Synchronized
    fun addMessage(status: AiItemStatus): Pair<Int, ChatMessage> {
        val now = Date(System.currentTimeMillis())
        // If gap > 3 minutes and there are existing messages, insert a break
        if (messages.isNotEmpty() && now.time - messages.last().createTime.time > 180000L) {
            addBreak()
        }
        val msg = ChatMessage(
            id = 0,
            messageType = MessageType.RECEIVED,
            robotId = sessionId,
            sender = sessionId,
            title = "",
            sendState = status,
            createTime = now
        )
        val key = byteArrayOf()
        val enc6 = byteArrayOf()
        StringDecoder.xorDecode(key, enc6)
        // The row is appended before the insert so the returned index is its list position; the
        // DAO's row id then replaces 0, which indexOf needs to find it later.
        messages.add(msg)
        val insertedId = repository.chatMessageDao.insert(msg).toInt()
        msg.id = insertedId
        return messages.size - 1 to msg
    }

    /**
     * Unlike the other add methods this returns nothing. Callers learn the break's index from the
     * posted ChatMessageBreak, which is posted after the insert so the event carries the stored
     * id.
     */
    @Synchronized
    fun addBreak() {
        val msg = ChatMessage(
            id = 0,
            messageType = MessageType.BREAK,
            robotId = sessionId,
            sender = sessionId,
            title = "",
            sendState = AiItemStatus.DONE,
            createTime = Date(System.currentTimeMillis())
        )
        messages.add(msg)
        StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
        val key = byteArrayOf()
        val enc6 = byteArrayOf()
        StringDecoder.xorDecode(key, enc6)
        val insertedId = repository.chatMessageDao.insert(msg).toInt()
        msg.id = insertedId
        EventBus.getDefault().post(ChatMessageBreak(msg, messages.size - 1))
        messages.size - 1 to msg
    }

    @Synchronized
    fun addResponse(content: String): Pair<Int, ChatMessage> {
        val now = Date(System.currentTimeMillis())
        if (messages.isNotEmpty() && now.time - messages.last().createTime.time > 180000L) {
            addBreak()
        }
        val msg = ChatMessage(
            id = 0,
            messageType = MessageType.SENT,
            robotId = sessionId,
            sender = "",
            title = content,
            sendState = AiItemStatus.CREATED,
            createTime = now
        )
        messages.add(msg)
        val key = byteArrayOf()
        val enc6 = byteArrayOf()
        StringDecoder.xorDecode(key, enc6)
        val insertedId = repository.chatMessageDao.insert(msg).toInt()
        msg.id = insertedId
        return messages.size - 1 to msg
    }

    @Synchronized
    fun addStatusMessage(context: Context) {
        val now = Date(System.currentTimeMillis())
        val msg = ChatMessage(
            0,
            MessageType.STATUS,
            sessionId,
            "",
            context.getString(R.string.a5x),
            AiItemStatus.DONE,
            now
        )
        messages.add(msg)
        val insertedId = repository.chatMessageDao.insert(msg).toInt()
        msg.id = insertedId
        messages.size - 1 to msg
    }

    @Synchronized
    fun removeMessage(msg: ChatMessage): Pair<Int, Int> {
        val idx = indexOf(msg)
        if (idx < 0) return -1 to 0
        var startIdx = idx
        var removeCount = 1
        val isLast = idx == messages.size - 1
        val nextIsBreak = if (!isLast) {
            messages[idx + 1].messageType == MessageType.BREAK
        } else {
            false
        }
        if ((isLast || nextIsBreak) && idx > 0) {
            val prevIsBreak = messages[idx - 1].messageType == MessageType.BREAK
            if (prevIsBreak) {
                startIdx = idx - 1
                removeCount = 2
            }
        }
        // Removing at startIdx twice works because the first removal shifts the next row into that
        // slot.
        for (i in 0 until removeCount) {
            val removed = messages.removeAt(startIdx)
            repository.chatMessageDao.delete(removed)
        }
        return startIdx to removeCount
    }

    @Synchronized
    internal fun indexOf(msg: ChatMessage): Int {
        var idx = 0
        for (m in messages) {
            if (msg.id == m.id) return idx
            idx++
        }
        return -1
    }

    @Synchronized
    fun updateMessage(msg: ChatMessage, status: AiItemStatus) {
        msg.sendState = status
        GlobalScope.launch(Dispatchers.IO) {
            repository.chatMessageDao.insert(msg)
        }
    }

    /** Sets the state, marks [finalBotMessage] with [AiItemStatus.RECEIVING] and posts a [ChatRobotMessageCreated] event. */
    internal fun replaceMessage(
        sentUserMessage: ChatMessage,
        finalBotMessage: ChatMessage,
        userMessageIndex: Int,
        botMessageIndex: Int
    ) {
        // State is set before the status and the event, so listeners to the creation event already
        // see WORKING.
        setState(FitMode.WORKING)
        updateMessage(finalBotMessage, AiItemStatus.RECEIVING)
        EventBus.getDefault().post(
            ChatRobotMessageCreated(
                sendMsg = sentUserMessage,
                receivedMsg = finalBotMessage,
                pos1 = userMessageIndex,
                pos2 = botMessageIndex
            )
        )
    }

    @Synchronized
    internal fun setState(newState: FitMode) {
        // The old value is captured before overwriting so the event carries both the previous and
        // the new state.
        val old = state
        state = newState
        EventBus.getDefault().post(RobotStateChanged(sessionId, old, newState))
    }

    /** Sets the state, marks the received message as done and posts a [ChatMessageStreamDone] event. */
    internal fun finishStream(
        sendMessage: ChatMessage,
        receivedMessage: ChatMessage,
        userMessageIndex: Int,
        botMessageIndex: Int,
        hasError: Boolean
    ) {
        // Marking the reply DONE is what lets buildRequestMessages include it in later requests.
        setState(FitMode.DONE)
        updateMessage(receivedMessage, AiItemStatus.DONE)
        EventBus.getDefault().post(
            ChatMessageStreamDone(
                sendMessage = sendMessage,
                receivedMessage = receivedMessage,
                startPos = userMessageIndex,
                endPos = botMessageIndex,
                hasError = hasError
            )
        )
    }

    internal fun stopStream(sentUserMessage: ChatMessage, userMessageIndex: Int) {
        setState(FitMode.WORKING)
        // Resetting to CREATED keeps this row out of request history until it reaches SENT again.
        updateMessage(sentUserMessage, AiItemStatus.CREATED)
        EventBus.getDefault().post(ChatUserMessageCreated(sentUserMessage, userMessageIndex))
    }

    internal fun failStream(sentUserMessage: ChatMessage, userMessageIndex: Int) {
        setState(FitMode.ERROR)
        updateMessage(sentUserMessage, AiItemStatus.FAILED)
        EventBus.getDefault().post(ChatUserMessageSendError(sentUserMessage, userMessageIndex))
    }

    internal fun updateStream(sentUserMessage: ChatMessage, userMessageIndex: Int) {
        updateMessage(sentUserMessage, AiItemStatus.SENT)
        EventBus.getDefault().post(ChatUserMessageSent(sentUserMessage, userMessageIndex))
    }

    // the names the chat screen and its jobs use
    fun deleteMessage(msg: ChatMessage): Pair<Int, Int> = removeMessage(msg)

    /**
     * Recomputed under the session lock on every read, so it reflects state at that moment.
     */
    val robotState: RobotState
        @Synchronized get() = RobotState.of(state)
}
