/*
 * Renders a chat history as a RecyclerView list, optionally topped by a loading row. While
 * showHeader is true, every adapter position is one past its messages index, and getItemCount,
 * getItemViewType and bindItem all apply that same shift. A message's type becomes the view type,
 * inflateBinding turns it into a binding, and bindItem fills that binding and attaches click
 * listeners that receive this adapter, the message index and, for voice rows, the voice animation.
 * playingPosition is shared state read on every bind to decide which voice animation runs.
 */
package app.chat.message.adapter

import android.graphics.PorterDuff
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.databinding.ItemLoadingBinding
import app.databinding.DetailCardBinding as ItemMsgReceiveVoiceBinding
import app.databinding.MediaCardBinding as ItemMsgSendTextBinding
import app.databinding.ProgressCardBinding as ItemMsgSendVoiceBinding
import app.http.repository.UserManager
import app.ui.base.BaseBindingAdapter
import com.belveza.box.R
import com.belveza.box.bean.Message

class MessageAdapter(val messages: List<Message>) :
    BaseBindingAdapter() {

    /**
     * Messages index, not adapter position, of the voice row whose animation runs; -1 matches no
     * index, so every voice row shows its first frame. A change appears only when the affected
     * rows are bound again.
     */
    @JvmField
    var playingPosition = -1

    /**
     * Only a change from true to false notifies the list, by removing adapter position 0; other
     * changes alter the count with no notification.
     */
    var showHeader: Boolean = false
        set(value) {
            if (field && !value) {
                notifyItemRemoved(0)
            }
            field = value
        }

    override fun getItemCount(): Int {
        // With the header on, 3 messages give 4 rows: row 0 is the header and rows 1 to 3 show
        // messages 0 to 2.
        return if (showHeader) messages.size + 1 else messages.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (showHeader && position == 0) {
            0
        } else {
            // With the header on, position 2 reads messages[1].type, and that type is used as the
            // view type unchanged.
            messages[if (showHeader) position - 1 else position].type
        }
    }

    // View types: 1 = sent text, 2 = sent voice, 3 = received voice, anything else = loading header
    override fun inflateBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return when (viewType) {
            2 -> {
                ItemMsgSendVoiceBinding.inflate(layoutInflater, parent, false)
            }
            1 -> {
                ItemMsgSendTextBinding.inflate(layoutInflater, parent, false)
            }
            3 -> {
                ItemMsgReceiveVoiceBinding.inflate(layoutInflater, parent, false)
            }
            else -> {
                ItemLoadingBinding.inflate(layoutInflater, parent, false)
            }
        }
    }

    override fun bindItem(binding: ViewBinding, position: Int) {
        // Every row, the header included, gets a root click listener holding this adapter.
        binding.root.setOnClickListener(AdapterRefreshClickListener(this))

        // For the header row this is -1; the loading branch never indexes messages with it.
        val pos = if (showHeader) position - 1 else position

        when (binding) {
            is ItemLoadingBinding -> {
                // SRC_ATOP keeps the spinner's shape and replaces its colour with the app colour.
                binding.progressBar.indeterminateDrawable.setColorFilter(
                    context.resources.getColor(R.color.color_DCCA9E),
                    PorterDuff.Mode.SRC_ATOP
                )
            }
            is ItemMsgReceiveVoiceBinding -> {
                val message = messages[pos]
                binding.tvDate.text = message.createTime
                // Uses the current master device's friendly name, or a fixed fallback when the
                // LiveData has no value or the name is null.
                binding.tvName.text = UserManager.masterDeviceLiveData.value?.friendlyName ?: "无忧"
                binding.tvVoiceTime.text = "${message.length}″"
                // INVISIBLE rather than GONE keeps the marker's space, so the row layout doesn't
                // shift once the message is played.
                binding.viewNew.visibility =
                    if (message.played) View.INVISIBLE else View.VISIBLE
                // Assumes the voice image holds an AnimationDrawable; any other drawable makes
                // this cast throw ClassCastException while binding.
                val drawable = binding.imgVoice.drawable as AnimationDrawable
                // Recycled views can carry a running animation, so every row that isn't playing is
                // reset to frame 0 and stopped.
                if (playingPosition == pos) {
                    drawable.start()
                } else {
                    drawable.selectDrawable(0)
                    drawable.stop()
                }
                binding.viewContentContainer.setOnClickListener(
                    VoicePlayClickListener(this, pos, drawable, binding, message)
                )
            }
            is ItemMsgSendTextBinding -> {
                val message = messages[pos]
                binding.tvContent.text = message.text
                binding.tvDate.text = message.createTime
                // The else branch hides the group because a recycled view may still show it from
                // an earlier message.
                if (message.resend) {
                    binding.groupResend.visibility = View.VISIBLE
                    binding.viewResendContainer.setOnClickListener(
                        ResendClickListener(binding, message, this, pos)
                    )
                } else {
                    binding.groupResend.visibility = View.GONE
                }
            }
            is ItemMsgSendVoiceBinding -> {
                val message = messages[pos]
                binding.tvDate.text = message.createTime
                binding.tvVoiceTime.text = "${message.length}″"
                // Three states: a resend message shows the retry group and no spinner; otherwise
                // an upload still pending shows a tinted spinner; an uploaded message shows
                // neither.
                if (message.resend) {
                    binding.proBarUploading.visibility = View.GONE
                    binding.groupResend.visibility = View.VISIBLE
                    binding.viewResendContainer.setOnClickListener(
                        ResendRetryClickListener(binding, message, this, pos)
                    )
                } else {
                    binding.groupResend.visibility = View.GONE
                    if (message.upload) {
                        binding.proBarUploading.visibility = View.GONE
                    } else {
                        binding.proBarUploading.visibility = View.VISIBLE
                        binding.proBarUploading.indeterminateDrawable.setColorFilter(
                            binding.proBarUploading.context.resources.getColor(R.color.white60),
                            PorterDuff.Mode.SRC_ATOP
                        )
                    }
                }
                // Same start or reset rule as the received voice row, but this click listener gets
                // no binding.
                val drawable = binding.imgVoice.drawable as AnimationDrawable
                if (playingPosition == pos) {
                    drawable.start()
                } else {
                    drawable.selectDrawable(0)
                    drawable.stop()
                }
                binding.viewContentContainer.setOnClickListener(
                    PlayAnimationClickListener(this, pos, drawable, message)
                )
            }
        }
    }

}
