/*
 * Runs a chat-style comment screen with text and voice input over viewModel.messages. initData
 * attaches observers for mark-read, update errors, paged loads, send results and MQTT messages. It
 * then wires the list and sets pageTrigger to currentType to load the first page. A text send adds
 * the message through the view model, pushes it into sendTrigger and inserts it at the end of the
 * list. Voice playback shares mediaPlayer, playingId and playingPosition, and stopPlaying does
 * nothing while playingId is empty.
 */
package com.belveza.box.ui.comment

import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ble.MqttLiveData
import app.databinding.FormBinding
import app.ui.base.BaseActivity
import app.comment.CommentMessageAction
import app.comment.CommentScrollListener
import app.comment.CommentViewModel
import app.comment.ErrorToastObserver
import app.comment.LayoutChangeListener
import app.comment.MarkAllReadObserver
import app.comment.MessagesLoadedObserver
import app.comment.RecordTouchListener
import app.comment.SendResultObserver
import app.chat.message.adapter.MessageAdapter
import com.belveza.box.R

class CommentActivity : BaseActivity<ViewBinding>() {

    val viewModel: CommentViewModel by lazy { CommentViewModel() }

    val adapter: MessageAdapter by lazy {
        // The child-click handler gets both the adapter and this activity.
        MessageAdapter(viewModel.messages).apply { itemChildClickListener = CommentMessageAction(this, this@CommentActivity) }
    }

    /**
     * currentType is the value pushed into pageTrigger when the first page is requested.
     */
    @JvmField
    var currentType = 1
    @JvmField
    var autoScroll = true
    @JvmField
    var voiceEnabled = true

    /* 语音相关 */
    @get:JvmName("lazyVoiceAnimation")
    private val voiceAnimation by lazy {
        (binding as FormBinding).imageSecond.drawable as AnimationDrawable
    }

    fun getVoiceAnimation() = voiceAnimation

    /**
     * Reading recorder or mediaPlayer before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recorder: MediaRecorder
    @JvmField
    var recordStartTime = 0L
    lateinit var mediaPlayer: MediaPlayer
    /**
     * An empty playingId means nothing is playing, and stopPlaying relies on that.
     */
    @JvmField
    var playingId = ""
    /**
     * -1 equals RecyclerView.NO_POSITION, which means no row is playing.
     */
    @JvmField
    var playingPosition = -1

    override fun initData(savedInstanceState: Bundle?) {
        viewModel.clearResult.observe(this, MarkAllReadObserver(this))
        viewModel.updateResult.observe(this, ErrorToastObserver.instance)
        viewModel.pagedMessages.observe(this, MessagesLoadedObserver(this))
        viewModel.sendResult.observe(this, SendResultObserver(this))
        // MQTT 8: a voice mail from the box joins the list (not the one told before this screen opened).
        val told = MqttLiveData.message.value
        // LiveData hands a new observer its current value, so the reference check drops that
        // replay of told and lets through only later objects.
        MqttLiveData.message.observe(this) {
            if (it !== told) {
                viewModel.messages.add(it)
                // The new item was just appended, so its index is itemCount - 1; with 5 rows
                // before, it lands at 5.
                adapter.notifyItemInserted(adapter.itemCount - 1)
                (binding as FormBinding).recyclerView.smoothScrollToPosition(adapter.itemCount - 1)
            }
        }

        (binding as FormBinding).recyclerView.adapter = adapter
        (binding as FormBinding).recyclerView.addOnLayoutChangeListener(LayoutChangeListener(this))
        (binding as FormBinding).recyclerView.clearOnScrollListeners()
        (binding as FormBinding).recyclerView.addOnScrollListener(scrollListener)

        // pendingPage is reset before the trigger fires, so the first load starts with no page
        // pending.
        viewModel.pendingPage = RecyclerView.NO_POSITION
        viewModel.pageTrigger.value = currentType
    }

    override fun initView() {
        (binding as FormBinding).actionPanel.titleText.text = getString(R.string.comment)
        (binding as FormBinding).actionPanel.button.text = getString(R.string.read)
        (binding as FormBinding).actionPanel.button.isSelected = true
        (binding as FormBinding).edtTxtMessage.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // A null editable counts as zero length, which disables the send button.
                val length = editable?.length ?: 0
                (binding as FormBinding).buttonPrimary.isClickable = (length > 0)
                (binding as FormBinding).buttonPrimary.isSelected = (length > 0)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        (binding as FormBinding).buttonSecondary.setOnTouchListener(RecordTouchListener(this))
        // Nothing to send until a text is typed (android:onClick makes the button clickable).
        (binding as FormBinding).buttonPrimary.isClickable = false
    }

    override fun createBinding(savedInstanceState: Bundle?): ViewBinding {
        return FormBinding.inflate(layoutInflater)
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.img_back -> finish()
            R.id.btn_action -> viewModel.clearTrigger.value = true
            R.id.img_switch -> {
                // The switch toggles between text and voice input; leaving text mode hides the
                // keyboard and drops any typed text.
                if ((binding as FormBinding).groupTxtInput.visibility == View.VISIBLE) {
                    this.hideKeyboard()
                    (binding as FormBinding).imageThird.setImageResource(R.mipmap.txt_flag)
                    (binding as FormBinding).edtTxtMessage.text.clear()
                    (binding as FormBinding).groupTxtInput.visibility = View.GONE
                    (binding as FormBinding).buttonSecondary.visibility = View.VISIBLE
                } else {
                    (binding as FormBinding).imageThird.setImageResource(R.mipmap.voice_flag)
                    (binding as FormBinding).groupTxtInput.visibility = View.VISIBLE
                    (binding as FormBinding).buttonSecondary.visibility = View.GONE
                }
            }
            R.id.btn_send -> {
                (binding as FormBinding).buttonPrimary.isClickable = false
                (binding as FormBinding).buttonPrimary.isSelected = false
                val txt = (binding as FormBinding).edtTxtMessage.text
                // The insert notice at itemCount - 1 assumes add appended the message to the list
                // the adapter shows.
                val message = viewModel.add(txt.toString(), 1)
                viewModel.sendTrigger.value = message
                adapter.notifyItemInserted(adapter.itemCount - 1)
                (binding as FormBinding).recyclerView.smoothScrollToPosition(adapter.itemCount - 1)
                // The text was copied by toString above, so clearing is safe to do here; clearing
                // also runs afterTextChanged with length 0, which disables the button again.
                txt.clear()
            }
            R.id.ll_content_container,
            R.id.recyclerView_message -> {
                // Tapping the content area or the list hides the keyboard.
                this.hideKeyboard()
            }
        }
    }

    override fun onDestroy() {
        // Scroll listeners are dropped when the activity is destroyed.
        super.onDestroy()
        (binding as FormBinding).recyclerView.clearOnScrollListeners()
    }

    fun stopPlaying() {
        // With an empty playingId the method returns at once, so mediaPlayer is not touched.
        if (0 == playingId.length) {return}
        if (mediaPlayer.isPlaying) {mediaPlayer.stop()}
        mediaPlayer.reset()
        // After release the player cannot be reused, so a new one must be assigned before the next
        // playback.
        mediaPlayer.release()
        adapter.playingPosition = RecyclerView.NO_POSITION
        // playingPosition keeps its old value, which is used here to redraw the row that was
        // playing.
        adapter.notifyItemChanged(playingPosition)
        playingId = ""
    }

    /** A tap on a row (no voice in it) stops what is playing. */
    fun resetPlayback() = stopPlaying()

    /**
     * Lazy, so the listener is built on its first use in initData.
     */
    private val scrollListener by lazy { CommentScrollListener( this) }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
