/*
 * Base popup whose constructor inflates the subclass's binding, makes it the content, copies the
 * subclass's width and height into the window and wires the listeners. Results then go through a
 * single listener slot.
 */
package app.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.viewbinding.ViewBinding

/**
 * Base of the app's popup windows over a view binding of type [T].
 *
 * The binding is inflated and set as content while the popup is constructed, so callers can fill
 * its views before showing it. Subclasses give the size by overriding PopupWindow's getWidth()
 * and getHeight() (pixels, or -1 MATCH_PARENT / -2 WRAP_CONTENT). The popup is focusable and an
 * outside touch dismisses it. Subclasses report a choice with dispatchResult(code, data), which
 * goes to the listener given to setOnConfirmListener.
 */
abstract class BasePopup<T : ViewBinding>(val context: Context) : PopupWindow(context) {

    /**
     * Declared above the init block so it is set before inflateBinding runs there, since property
     * initializers and init blocks run in textual order.
     */
    val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    /** A field for Java callers, which cast it to the binding type they expect. */
    @JvmField
    val binding: T

    /**
     * f, setListener, setAction and setOnConfirmListener all write this one slot, so the last call
     * wins. With no listener stored, dispatchResult drops the result.
     */
    private var listener: ((Int, Any) -> Unit)? = null

    abstract fun inflateBinding(): T

    abstract override fun getWidth(): Int

    abstract override fun getHeight(): Int

    /** Called once, after the binding is set as content. */
    open fun bindListeners() {}

    /**
     * Runs in the base constructor before subclass property initializers, so the overrides called
     * here must not read subclass properties that those initializers set.
     */
    init {
        binding = inflateBinding()
        contentView = binding.root
        // The overridden getters are read only once, here, and their values are passed to
        // PopupWindow's own setters.
        setWidth(getWidth())
        setHeight(getHeight())
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        bindListeners()
    }

    /** Shows the popup in [parent]'s window at [gravity], with no offset. */
    fun showAtLocation(parent: View, gravity: Int) {
        // The zero x and y offsets leave the popup exactly where gravity places it in the window
        // of parent.
        showAtLocation(parent, gravity, 0, 0)
    }

    /** The listener gets (code, data); each subclass documents its codes. */
    fun setOnConfirmListener(listener: (Int, Any) -> Unit) {
        this.listener = listener
    }

    /** setOnConfirmListener and showAtLocation under the names the remedy plan calls them by. */
    fun f(listener: (Int, Any) -> Unit) = setOnConfirmListener(listener)

    fun h(parent: View, gravity: Int) = showAtLocation(parent, gravity)

    /** setOnConfirmListener under the name the calendar screens call it by. */
    fun setListener(listener: (Int, Any) -> Unit) = setOnConfirmListener(listener)

    fun setAction(listener: (Int, Any) -> Unit) = setOnConfirmListener(listener)

    /**
     * Sends (code, data) to the listener, if one is set. data may be null, so a listener declared
     * with a non-null data parameter must only be set on popups that never send null.
     */
    @Suppress("UNCHECKED_CAST")
    fun dispatchResult(code: Int, data: Any?) {
        (listener as ((Int, Any?) -> Unit)?)?.invoke(code, data)
    }
}
