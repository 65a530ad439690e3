/*
 * Base dialog whose constructor inflates the subclass's binding, sets it as content, sizes the
 * window and wires the listeners. It then keeps one result listener, which dispatchResult calls.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import androidx.viewbinding.ViewBinding

/**
 * Base of the app's centred dialogs over a view binding of type [T].
 *
 * The binding is inflated and set as content while the dialog is constructed, so callers can
 * fill its views before show(). The window gets the subclass's [width] and [height] and a
 * transparent background, so the layout's own background shows. Subclasses report a choice with
 * dispatchResult(code, data), which goes to the listener given to setOnConfirmListener.
 */
abstract class BaseDialog<T : ViewBinding>(context: Context) : Dialog(context) {

    /** A field for Java callers, which cast it to the binding type they expect. */
    @JvmField
    val binding: T

    /**
     * There is one slot. setOnConfirmListener, initListeners and setConfirmListener all write
     * here, so the last call wins.
     */
    private var listener: ((Int, Any) -> Unit)? = null

    abstract fun inflateBinding(): T

    /** Window size in pixels, or a LayoutParams constant such as WRAP_CONTENT. */
    abstract val width: Int
    abstract val height: Int

    /** Called once, after the binding is set as content. */
    open fun bindListeners() {}

    /**
     * This block runs inside the base constructor, before the subclass's own property
     * initializers. So inflateBinding, width, height and bindListeners must not read subclass
     * properties that those initializers set.
     */
    init {
        // The feature must be requested before setContentView, because requesting a window feature
        // after content is added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = inflateBinding()
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // width and height are read only once, here, so later changes to them do not resize the
        // window.
        window?.setLayout(width, height)
        bindListeners()
    }

    /** The listener gets (code, data); each subclass documents its codes. */
    fun setOnConfirmListener(listener: (Int, Any) -> Unit) {
        this.listener = listener
    }

    /** setOnConfirmListener under the name the calendar screens call it by. */
    fun initListeners(listener: (Int, Any) -> Unit) = setOnConfirmListener(listener)

    /** setOnConfirmListener under the name the Wi-Fi screen calls it by. */
    fun setConfirmListener(listener: (Int, Any) -> Unit) = setOnConfirmListener(listener)

    /**
     * Sends (code, data) to the listener, if one is set. data may be null, so a listener declared
     * with a non-null data parameter must only be set on dialogs that never send null.
     */
    @Suppress("UNCHECKED_CAST")
    fun dispatchResult(code: Int, data: Any?) {
        (listener as ((Int, Any?) -> Unit)?)?.invoke(code, data)
    }
}
