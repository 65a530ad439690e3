/*
 * Base for activities built on a view binding. onCreate runs initParams, then createBinding and
 * setContentView, subscribes to two MqttLiveData streams, and then calls initView and initData, so
 * subclasses can use binding and rootView from initView onward. The handler, loading dialog and
 * unbind popup are created lazily, and flags record which ones exist so that onDestroy only tears
 * down what was built. showLoading and showForceDialog share one loading dialog and one
 * dismissRunnable posted on handler. EventBus registration follows onStart and onStop when
 * isEventBusEnabled returns true.
 */
package app.ui.base

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.ble.MqttLiveData
import app.databinding.ProgressTextBinding
import app.ui.dialog.DeviceUnbindPopup
import app.ui.dialog.LoadingDialog
import com.belveza.box.ui.alarm.AlarmAddActivity
import me.jessyan.autosize.AutoSizeCompat
import org.greenrobot.eventbus.EventBus
import java.lang.ref.WeakReference

abstract class BaseActivity<T : ViewBinding> : AppCompatActivity() {

    /**
     * Assigned in onCreate from createBinding, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: T
    /**
     * Supplies the window token for hideKeyboard and stays null until onCreate sets it.
     */
    var rootView: View? = null
    /**
     * Comes from the runtime class, so it holds the subclass's simple name, and
     * MainRedirectHandler tests it against MainActivity.
     */
    val TAG: String by lazy { javaClass.simpleName }
    val app: Application by lazy { getApplication() }
    /**
     * Set inside the lazy initializer so onDestroy can tell whether the handler exists without
     * reading handler, which would create it.
     */
    private var handlerCreated: Boolean = false
    val handler: ActivityHandler<BaseActivity<T>> by lazy {
        handlerCreated = true
        ActivityHandler(this)
    }
    val eventBus: EventBus by lazy { EventBus.getDefault() }
    /**
     * Same pattern as handlerCreated, so that onDestroy never builds a dialog just to dismiss it.
     */
    private var loadingDialogCreated: Boolean = false
    val loadingDialog: LoadingDialog by lazy {
        loadingDialogCreated = true
        LoadingDialog(this)
    }
    private var alertDialogCreated: Boolean = false
    val alertDialog: DeviceUnbindPopup by lazy {
        alertDialogCreated = true
        DeviceUnbindPopup(this).also {
            // Confirming the popup clears the unbind message and restarts MainActivity unless this
            // activity already is one.
            it.setOnConfirmListener(MainRedirectHandler(this))
        }
    }
    val navigator: WaitKeyListener by lazy { WaitKeyListener(this) }
    /**
     * showForceDialog posts this single instance, so removeCallbacks with the same reference can
     * cancel a pending auto-dismiss.
     */
    val dismissRunnable: Runnable by lazy { MqttDelayedTask(this) }

    override fun getResources(): Resources {
        // The AutoSize density conversion is applied only on the main thread, and other threads
        // get the unadjusted resources.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        }
        return super.getResources()
    }

    @JvmField
    var lastActionTime: Long = 0

    open fun initParams() {}

    abstract fun initView()

    abstract fun initData(savedInstanceState: Bundle?)

    abstract fun createBinding(savedInstanceState: Bundle?): T

    /**
     * Returns true only for AlarmAddActivity unless a subclass overrides it, and it must give the
     * same answer in onStart and onStop.
     */
    open fun isEventBusEnabled(): Boolean = this is AlarmAddActivity

    fun dismissLoading() {
        loadingDialog.dismiss()
    }

    /** The activity as the Context its screens ask for. */
    fun getContext(): Context = this

    /** hideKeyboard under the name the calendar screens call it by. */
    fun showKeyboardHidden() = hideKeyboard()

    fun hideKeyboard() {
        val inputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        if (inputMethodManager.isActive) {
            inputMethodManager.hideSoftInputFromWindow(rootView?.windowToken, 0)
        }
    }

    fun showLoading(message: String) {
        loadingDialog.let { dialog ->
            (dialog.binding as ProgressTextBinding).messageText.text = message
            dialog.setCancelable(true)
            // Clears the wait-key listener a forced show may have left, so the back key cancels
            // again.
            dialog.setOnKeyListener(null)
        }
        // Cancels a forced show's pending auto-dismiss, which would otherwise close this dialog
        // when its timer fires.
        handler.removeCallbacks(dismissRunnable)
        // When the dialog is already up, a second call only changes its text and cancel behaviour.
        if (!loadingDialog.isShowing) {
            loadingDialog.show()
        }
    }

    /** showLoading under the name the history screen calls it by. */
    fun showDialog(message: String) = showLoading(message)

    /**
     * Like showLoading, but the dialog can't be cancelled: back only asks the user to wait, and the
     * dialog closes itself after showMillis.
     */
    fun showForceDialog(message: String, showMillis: Long) {
        loadingDialog.let { dialog ->
            (dialog.binding as ProgressTextBinding).messageText.text = message
            dialog.setCancelable(false)
            dialog.setOnKeyListener(navigator)
        }
        handler.removeCallbacks(dismissRunnable)
        if (!loadingDialog.isShowing) {
            loadingDialog.show()
        }
        // With showMillis 3000 the dialog closes after 3 seconds, unless a later showLoading or
        // showForceDialog removes the timer first.
        handler.postDelayed(dismissRunnable, showMillis)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initParams()
        binding = createBinding(savedInstanceState)
        rootView = binding.root
        setContentView(binding.root)
        // Both observers are tied to this activity's lifecycle, so they only receive updates while
        // it is started and are removed on destroy.
        MqttLiveData.deviceOnline.observe(this, MqttServiceObserver(this))
        MqttLiveData.unbindMessage.observe(this, MqttUnbindObserver(this))
        initView()
        initData(savedInstanceState)
    }

    override fun onDestroy() {
        // Drops every pending message and callback, including dismissRunnable, so none of them
        // runs after the activity is gone.
        if (handlerCreated) handler.removeCallbacksAndMessages(null)
        if (loadingDialogCreated) loadingDialog.dismiss()
        if (alertDialogCreated) alertDialog.dismiss()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        if (isEventBusEnabled()) eventBus.register(this)
    }

    override fun onStop() {
        super.onStop()
        if (isEventBusEnabled()) eventBus.unregister(this)
    }

    /**
     * Runs on the main looper and holds the activity only through a WeakReference, so queued
     * messages don't keep a destroyed activity alive.
     */
    class ActivityHandler<T : BaseActivity<*>>(activity: T) : Handler(
        Looper.getMainLooper()
    ) {
        private val weakActivity by lazy { WeakReference(activity) }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            weakActivity.get() as BaseActivity<*>
        }
    }
}
