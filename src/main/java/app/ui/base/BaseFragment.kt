package app.ui.base

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.util3.LogUtil
import com.belveza.box.R
import com.belveza.box.ui.bind.fragment.DeviceBindStep3Fragment
import com.belveza.box.ui.guid.fragment.analysis.GuidAnalysisFragment
import org.greenrobot.eventbus.EventBus
import java.lang.ref.WeakReference

/**
 * Base for screens that keep one ViewBinding across view recreation, reload data once per view in
 * onResume, and clear dialogs and queued Handler messages when the view goes.
 */
abstract class BaseFragment<T: ViewBinding> : Fragment() {

    /**
     * 日志打印的tag
     */
    val TAG: String by lazy {javaClass.simpleName}

    /**
     * 将EventBus对象作为懒加载
     */
    @get:JvmName("eventBusLazy")
    val eventBus: EventBus by lazy {
        EventBus.getDefault()
    }

    /**
     * 用来标记handler是否已实例化
     */
    private var handlerActive = false

    /**
     * 将Handler对象作为懒加载
     */
    @get:JvmName("handlerLazy")
    private val handler: FragmentHandler<BaseFragment<T>> by lazy {
        // Set before the Handler exists so onDestroyView can skip building a Handler just to clear
        // it.
        handlerActive = true
        FragmentHandler(this)
    }

    /**
     * 系统返回事件监听
     */
    private val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        // Only GuidAnalysisFragment keeps this callback enabled after the first back press, so
        // later presses go to other callbacks or the default handling.
        override fun handleOnBackPressed() {
            // A screen that takes the key itself (initParams() true) goes no further, and this callback is done.
            if (this@BaseFragment.initParams()) {
                this.isEnabled = false
                return
            }
            // Asked once a press: the guide's start counts the presses it is asked about (back twice to exit).
            val guidAnalysis = this@BaseFragment.isGuidAnalysis()
            // 非引导分析页面，按返回键返回上一级
            if (!guidAnalysis) {
                // 如果返回上一级失败，就关闭当前Activity
                if (!this@BaseFragment.findNavController().navigateUp()) {
                    activity?.finish()
                }
            }
            // 只有引导分析页面保持回调可用
            this.isEnabled = guidAnalysis
        }
    }

    /**
     * 数据是否已加载
     */
    var dataLoaded = false

    /**
     * 给外部使用的ViewBinding对象
     */
    var bindingOrNull: T? = null

    // lateinit, as in BaseActivity: Java callers read the field (fragment.binding) as Kotlin reads the property.
    lateinit var binding: T

    /** The log tag under the name some screens pass. */
    val logTag: String get() = TAG

    /**
     * A screen's own answer to the back key, asked before the default one: true when it took the key (the user info
     * form leaves through its back button, which sends the edits).
     */
    open fun initParams(): Boolean = false

    /** The binding, under the name some screens read. */
    val mBinding: T get() = binding

    /**
     * 显示弹窗
     */
    @JvmOverloads
    fun showDialog(message: String = getString(R.string.loading)) {
        (activity as BaseActivity<*>).showLoading(message)
    }

    /** The loading dialog with its default text, as some screens call it. */
    fun showDialog2() = showDialog()

    /**
     * 显示不可取消的弹框 默认显示5秒
     */
    @JvmOverloads
    fun showForceDialog(message: String = getString(R.string.loading), showMillis: Long = 5000) {
        (activity as BaseActivity<*>).showForceDialog(message, showMillis)
    }

    /**
     * 杀死当前页面
     */
    fun goBack() = finishScreen()

    open fun finishScreen() {
        // Same rule as the back callback: when g() returns false on the NavController, the whole
        // Activity is closed.
        LogUtil.d("---finish---", TAG)
        with(this.findNavController()) {
            if (!navigateUp()) {
                activity?.finish()
            }
        }
    }

    /**
     * 隐藏弹窗
     */
    fun dismissDialog() {
        (activity as BaseActivity<*>).dismissLoading()
    }

    /**
     * 获取当前页面 EventBus对象
     */
    fun getEventBus(): EventBus {
        return eventBus
    }

    /**
     * 获取当前页面Handler对象
     */
    fun getHandler(): FragmentHandler<BaseFragment<T>> {
        return handler
    }

    /**
     * 生成ViewBinding对象
     * @param inflater LayoutInflater
     * @param container ViewGroup?
     * @param savedInstanceState Bundle?
     * @return T
     */
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : T

    /**
     * 加载界面数据
     */
    abstract fun loadData()

    /**
     * 接收到Handler消息之后，进行相应的UI处理
     */
    open fun onFragmentMessage(msg: Message) {

    }

    /**
     * 隐藏键盘
     */
    fun hideKeyboard() {
        // The cast throws when the fragment is detached and activity is null; binding throws
        // after onDestroy has cleared it.
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isActive) {
            imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        LogUtil.d("---onActivityCreated---", TAG)
        super.onActivityCreated(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        LogUtil.d("---onAttach---", TAG)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LogUtil.d("---onCreate---", TAG)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        LogUtil.d("---onCreateView---", TAG)
        // A binding kept from an earlier view is reused, so after onDestroyView the fragment
        // returns the same root rather than inflating again.
        return if (bindingOrNull?.root != null) {
            binding.root
        } else {
            bindingOrNull = createBinding(inflater, container, savedInstanceState)
            binding = bindingOrNull!!
            binding.root
        }
    }

    /**
     * The binding is dropped only here, not in onDestroyView, which is why onCreateView can reuse
     * it.
     */
    override fun onDestroy() {
        LogUtil.d("---onDestroy---", TAG)
        super.onDestroy()
        bindingOrNull = null
    }

    override fun onDestroyView() {
        LogUtil.d("---onDestroyView---", TAG)
        super.onDestroyView()
        // 取消显示的Dialog
        dismissDialog()
        // 清空Handler消息(如果Handler实例化过)
        if (handlerActive) {
            // Going through getHandler() here would create the lazy Handler if handlerActive were
            // not checked first.
            getHandler().removeCallbacksAndMessages(null)
        }
        // 将数据加载标记设置为false,视图重建后在onResume方法中重新加载数据
        dataLoaded = false
    }

    override fun onDetach() {
        LogUtil.d("---onDetach---", TAG)
        super.onDetach()

    }

    override fun onPause() {
        LogUtil.d("---onPause---", TAG)
        super.onPause()

    }

    override fun onResume() {
        LogUtil.d("---onResume---", TAG)
        super.onResume()
        // A hidden fragment is skipped and stays unloaded, so loadData() runs once it is shown
        // (onHiddenChanged or a later onResume).
        if (!dataLoaded) {
            if (!isHidden) {
                // 加载界面数据
                loadData()
                dataLoaded = true
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && !dataLoaded && isResumed) {
            // 加载界面数据
            loadData()
            dataLoaded = true
        }
    }

    override fun onStart() {
        LogUtil.d("---onStart---", TAG)
        super.onStart()
        // 注册EventBus事件(useEventBus()为true的页面)
        if (useEventBus()) {
            getEventBus().register(this)
        }
    }

    override fun onStop() {
        LogUtil.d("---onStop---", TAG)
        super.onStop()
        // 取消注册EventBus事件(useEventBus()为true的页面)
        if (useEventBus()) {
            getEventBus().unregister(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        LogUtil.d("---onViewCreated---", TAG)
        super.onViewCreated(view, savedInstanceState)
        // 系统返回事件处理
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    /**
     * Handler消息类,避免内存泄漏
     */
    @SuppressLint("HandlerLeak")
    class FragmentHandler<T : BaseFragment<*>>(fragment: T) : Handler(Looper.getMainLooper()) {

        /**
         * Holds the fragment weakly so queued messages do not keep it alive.
         */
        private val weakFragment: WeakReference<T> by lazy {
            WeakReference<T>(fragment)
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Throws if the fragment has been collected while a message was still queued.
            weakFragment.get()!!.onFragmentMessage(msg)
        }
    }

    open fun isDeviceBindStep3(): Boolean {
        return this is DeviceBindStep3Fragment
    }

    /** Whether the screen takes EventBus events while started: DeviceBindStep3Fragment, and those that say so. */
    open fun useEventBus(): Boolean = isDeviceBindStep3() || isEventBusEnabled()

    /** Whether the screen takes EventBus events while started, as the remedy plan's detail says so. */
    open fun isEventBusEnabled(): Boolean = false

    /**
     * 是否属于引导分析页面
     */
    open fun isGuidAnalysis(): Boolean {
        return this is GuidAnalysisFragment
    }

    /** The loading dialog and the binding under the names other versions' screens use. */
    @JvmOverloads
    fun showLoading(message: String = getString(R.string.loading)) = showDialog(message)

    fun hideLoading() = dismissDialog()

    val mViewBinding: T get() = binding
}

/** The binding under the name some screens read (an extension: a screen's own viewBinding stays its own). */
val <T : ViewBinding> BaseFragment<T>.viewBinding: T get() = binding

/** The binding as the screen's own binding class, in the block form some screens use (`viewBinding<X> { ... }`). */
inline fun <reified B : ViewBinding> BaseFragment<*>.viewBinding(block: B.() -> Unit) = (binding as B).block()
