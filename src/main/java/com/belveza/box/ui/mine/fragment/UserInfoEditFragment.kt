/*
 * Shows the signed-in user's profile (avatar, nickname, phone, sex, birthday, height, weight) and
 * lets each field be changed. loadData wires the row clicks and observes the session's and the
 * view model's LiveData, and every change re-renders all rows through refreshUserInfo. An avatar
 * comes back from the gallery or camera in onActivityResult, is cropped square by startCrop into a
 * temp file, is compressed on the IO dispatcher, and is then posted to viewModel.avatarFile on the
 * main thread. Sex, height and weight share one lazily built options builder: optionType must be
 * set before showOptionPicker runs, and the nested listeners read it and optionPicker when a pick
 * is confirmed.
 */
package com.belveza.box.ui.mine.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.navigation.fragment.NavHostFragment
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.belveza.box.MyApp
import com.belveza.box.R
import app.databinding.UserInfoEditBinding
import app.mine.userinfo.AvatarPickAction
import app.mine.userinfo.BirthdayPickerListener
import app.mine.userinfo.DialogButtonsBinder as TimeLayoutListener
import app.mine.userinfo.UserInfoEditViewModel
import app.http.repository.UserManager
import app.ui.base.BaseFragment
import com.belveza.box.ui.login.LoginActivity
import app.util3.ImageLoader
import app.util3.LogUtil
import app.util3.ToastUtils
import com.belveza.box.widget.ImageLoaderPopupHolder
import com.yalantis.ucrop.UCrop
import id.zelory.compressor.Compressor
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 个人信息设置页面
 */
class UserInfoEditFragment : BaseFragment<UserInfoEditBinding>(), CoroutineScope by MainScope(),
    View.OnClickListener {

    /**
     * 用于登录后刷新状态
     */
    private val REQUEST_LOGIN_REFRESH = 100

    /**
     * 用于资料更新后刷新状态
     */
    private val REQUEST_REFRESH_USER = 101

    /**
     * 相册访问页码
     */
    val REQUEST_PICK_IMAGE = 102

    /**
     * 拍照访问页码
     */
    val REQUEST_TAKE_PHOTO = 103

    /**
     * Built directly on first access, so it lives exactly as long as this fragment instance.
     * onActivityResult reaches avatarFile through it, onClick reaches backTrigger, and the nested
     * listeners reach userInfo.
     */
    val viewModel by lazy { UserInfoEditViewModel() }

    /**
     * 选择头像的popup
     */
    private val avatarPopup by lazy {
        // requireActivity throws when the fragment is detached, so the popup is first touched on
        // the avatar tap, while the screen is showing. The same instance is reused for later taps.
        ImageLoaderPopupHolder(requireActivity()).apply {
            setListener(AvatarPickAction(this@UserInfoEditFragment))
        }
    }

    /**
     * 选择头像的popup在Y轴的margin
     */
    private val avatarPopupOffset by lazy { resources.getDimensionPixelOffset(R.dimen.dimen_20dp) }

    /**
     * 头像文件（拍照后生成的图片）
     */
    var cameraFile: File? = null

    /**
     * 年龄格式化
     */
    private val ageFormat by lazy { SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA) }

    /** The same format under the name BirthdayPickerListener formats the picked birthday with. */
    @JvmField
    val birthdayFormat: Lazy<SimpleDateFormat> = lazy { ageFormat }

    /**
     * 生日选择控件
     */
    val timePickerView by lazy {
        // Starts as the current moment and is replaced by the stored birthday only if it parses. A
        // birthday such as "1990年05月20日" opens the wheels on 20 May 1990, while a missing or
        // malformed value leaves them on today.
        val instance = Calendar.getInstance()
        // 从用户信息中，读取生日
        UserManager.getUser()?.birthday?.let {
            try {
                instance.time = ageFormat.parse(it)
            } catch (e: Exception) {
            }
        }
        // 起始日期
        val currentYear = Calendar.getInstance().let {
            // Calendar.MONTH is zero-based, which is the form Calendar.set expects when endDate is
            // built below.
            Triple(it.get(Calendar.YEAR), it.get(Calendar.MONTH), it.get(Calendar.DATE))
        }
        val startDate = Calendar.getInstance().let {
            // Month 0 is January, so the earliest selectable day is 1 January 1922.
            it.set(1922, 0, 1)
            it
        }
        // 结束时间
        val endDate = Calendar.getInstance().let {
            // Only the year, month and day are overwritten, so the upper bound is today and no
            // birthday in the future can be picked.
            it.set(currentYear.first, currentYear.second, currentYear.third)
            it
        }
        // The listener receives the current year and this fragment. The boolean array shows only
        // the year, month and day wheels, and setRangDate clamps them to startDate..endDate.
        TimePickerBuilder(requireContext(), BirthdayPickerListener(currentYear.first, this@UserInfoEditFragment))
            .setDate(instance)
            .setLayoutRes(R.layout.layout_picker_view_analysis_time, TimeLayoutListener(this@UserInfoEditFragment))
            .setType(booleanArrayOf(true, true, true, false, false, false)) //分别对应 年月日时分秒
            .setRangDate(startDate, endDate)
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setTextXOffset(0, 0, 0, 0, 0, 0)
            .setContentTextSize(resources.getDimensionPixelSize(R.dimen.dimen_6sp))
            .isCyclic(true) //是否循环滚动
            .isCenterLabel(false)
            .setTextColorCenter(resources.getColor(R.color.color_181818))
            .setTextColorOut(resources.getColor(R.color.color_A8A8A8))
            .setTitleBgColor(resources.getColor(R.color.white87))
            .setDividerColor(Color.parseColor("#1A000000"))
            .setLineSpacingMultiplier(2.0f)
            .isDialog(true) //是否显示为对话框样式
            .setItemVisibleCount(7)
            .isAlphaGradient(true)
            .addOnCancelClickListener {
                // 点击取消，不保存数据
            }
            .build().apply {
                // After build, the dialog container is resized to 375dp by 325dp, pinned to the
                // bottom with no side margins, and its window gets a slide animation and a 30%
                // dim. showOptionPicker repeats this for every option picker it builds.
                dialogContainerLayout.layoutParams = FrameLayout.LayoutParams(
                    resources.getDimensionPixelOffset(R.dimen.dimen_375dp),
                    resources.getDimensionPixelOffset(R.dimen.dimen_325dp), Gravity.BOTTOM
                ).apply {
                    leftMargin = 0
                    rightMargin = 0
                }
                val dialogWindow = dialog.window
                dialogWindow?.setWindowAnimations(R.style.picker_view_slide_anim)//修改动画样式
                dialogWindow?.setGravity(Gravity.BOTTOM)//改成Bottom,底部显示
                dialogWindow?.setDimAmount(0.3f)
            }
    }

    /**
     * 性别的选项
     */
    private val sexOptions by lazy { listOf("女", "男") }

    /**
     * 身高的选项
     */
    private val heightOptions by lazy {
        val list = mutableListOf<String>()
        // 90..220 yields 131 entries, and the entry at index i is height 90 + i. showOptionPicker
        // relies on this when it subtracts 90 to preselect the current height.
        for (i in 90..220) {
            list.add(i.toString())
        }
        list
    }

    /**
     * 选项选择器
     */
    private val optionPickerBuilder by lazy {
        // The builder is created once and mutated before every build. Each option type therefore
        // sets its own labels and preselection, or it would inherit the previous type's (for
        // example "cm" under sex).
        OptionsPickerBuilder(requireContext(), OptionPickerListener(this@UserInfoEditFragment))
            .setLayoutRes(R.layout.layout_picker_view_analysis_option, OptionLayoutListener(this@UserInfoEditFragment))
            .setOptionsSelectChangeListener { _, _, _ ->
            }
            .setCyclic(true, true, true)
            .setLineSpacingMultiplier(1.5f)
            .setDividerColor(Color.parseColor("#1A000000"))
            .setTextColorCenter(resources.getColor(R.color.color_181818))
            .setTextColorOut(resources.getColor(R.color.color_A8A8A8))
            .setContentTextSize(resources.getDimensionPixelSize(R.dimen.dimen_8sp))
            .setTitleBgColor(resources.getColor(R.color.white87))
            .setSelectOptions(0, 0, 0)
            .setLabels("cm", "", "")//设置选择的三级单位
            .isCenterLabel(true)
            .isDialog(true)//是否显示为对话框样式
            .setOutSideCancelable(true)
            .setItemVisibleCount(7)
            .isAlphaGradient(true)
    }

    /**
     * 体重选项
     */
    private val weightOptions by lazy {
        val list = mutableListOf<String>()
        // 10..200 yields 191 entries, and the entry at index i is weight 10 + i. This matches the
        // "- 10" in showOptionPicker.
        for (i in 10..200) {
            list.add(i.toString())
        }
        list
    }

    /**
     * 当前选择的数据
     * 0 性别，1 身高，2 体重
     */
    private var optionType = -1

    /**
     * 选择器对象
     */
    private lateinit var optionPicker: OptionsPickerView<String>

    override fun initParams(): Boolean {
        binding.includeTitle.imgBack.callOnClick()
        return true
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): UserInfoEditBinding {
        // Inflates from the fragment's own layoutInflater with no parent, and ignores the inflater
        // and container it is given.
        return UserInfoEditBinding.inflate(layoutInflater)
    }

    override fun loadData() {
        // Renders once immediately, then relies on the observers below for later changes. With
        // this fragment as the lifecycle owner, LiveData delivers only while the fragment is
        // started and drops the observers when it is destroyed.
        binding.includeTitle.imgBack.setOnClickListener(this@UserInfoEditFragment) // 返回
        binding.includeTitle.tvTitle.text = resources.getString(R.string.user_info)
        refreshUserInfo()
        // 关注用户信息，进行页面更新
        UserManager.getUserSession().let {
            // A change to any one of the three session fields re-renders every row, not just the
            // one that changed.
            it.nickNameLiveData.observe(this@UserInfoEditFragment) {
                refreshUserInfo()
            }
            it.phoneLiveData.observe(this@UserInfoEditFragment) {
                refreshUserInfo()
            }
            it.iconLiveData.observe(this@UserInfoEditFragment) {
                refreshUserInfo()
            }
        }
        // A new avatar image or a fresh user-info result also triggers a full re-render from
        // UserManager.
        viewModel.avatarImage.observe(this@UserInfoEditFragment) {
            refreshUserInfo()
        }
        viewModel.avatarUploadResult.observe(this@UserInfoEditFragment) {
        }
        viewModel.updateUserInfoResult.observe(this@UserInfoEditFragment) {
        }
        viewModel.userInfoResult.observe(this@UserInfoEditFragment) {
            refreshUserInfo()
        }
        binding.imgAvatar.setOnClickListener(this@UserInfoEditFragment)
        binding.viewNameContainer.setOnClickListener(this@UserInfoEditFragment)
        binding.viewPhoneContainer.setOnClickListener(this@UserInfoEditFragment)
        binding.viewSexContainer.setOnClickListener(this@UserInfoEditFragment)
        binding.viewAgeContainer.setOnClickListener(this@UserInfoEditFragment)
        binding.viewHeightContainer.setOnClickListener(this@UserInfoEditFragment)
        binding.viewWeightContainer.setOnClickListener(this@UserInfoEditFragment)
    }

    /**
     * 刷新用户信息
     */
    fun refreshUserInfo() {
        // Every row is rewritten from UserManager.getUser(). A null user opens LoginActivity and
        // closes this screen instead of rendering anything.
        UserManager.getUser().let {
            if (it == null) {
                // 进入登录页面
                activity?.let { activity ->
                    activity.startActivity(Intent(requireContext(), LoginActivity::class.java))
                }
                finishScreen()
            } else {
                binding.imgAvatar.let { imageView ->
                    ImageLoader.load(imageView, this, it.icon)
                }
                binding.tvName.text = it.nickName
                binding.tvPhoneNum.text = it.phoneNum
                binding.tvAge.text = it.age
                binding.tvSex.text = it.sex
                // Height and weight are stored without units, so the suffix is added here and
                // stripped again by showOptionPicker. For example, a stored "170" is shown as
                // "170cm".
                binding.tvHeight.text = "${it.height}cm"
                binding.tvWeight.text = "${it.weight}kg"
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The log line runs before the super call, so it records every result, including ones this
        // fragment ignores.
        LogUtil.d("requestCode:$requestCode,resultCode:$resultCode,data:$data", logTag)
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // The login and profile-refresh results re-render only on RESULT_OK, and a cancelled
            // result leaves the screen as it is.
            REQUEST_LOGIN_REFRESH -> {
                if (resultCode == Activity.RESULT_OK) {
                    refreshUserInfo()
                }
            }
            REQUEST_REFRESH_USER -> {
                if (resultCode == Activity.RESULT_OK) {
                    refreshUserInfo()
                }
            }
            REQUEST_PICK_IMAGE -> { // 从相册查看头像
                // A gallery result is cropped only when it carries a content Uri. A cancel or an
                // empty result does nothing.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val uri = data.data
                    if (uri != null) {
                        startCrop(uri)
                    }
                }
            }
            REQUEST_TAKE_PHOTO -> { // 拍照
                if (resultCode == Activity.RESULT_OK) {
                    // The camera wrote into cameraFile, so cameraFile must already point to that
                    // capture target when this result arrives.
                    startCrop(Uri.fromFile(cameraFile))
                }
            }
            UCrop.REQUEST_CROP -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // Compression runs on IO in this fragment's MainScope, and the result is
                        // switched back to Main because LiveData.value may only be set on the main
                        // thread.
                        launch(Dispatchers.IO) {
                            val result = Compressor.compress(MyApp.getContext(), cropOutputFile!!)
                            withContext(Dispatchers.Main) {
                                viewModel.avatarFile.value = result
                            }
                        }
                    }
                    UCrop.RESULT_ERROR -> {
                        // An error result is turned into a stack trace plus a toast, and the
                        // avatar is not changed.
                        cropError(UCrop.getError(data!!))
                    }
                }
            }
        }
    }

    private fun cropError(throwable: Throwable?) {
        throwable?.printStackTrace()
        ToastUtils.show("头像剪切失败," + throwable?.message)
    }

    /**
     * 头像裁剪结果文件
     */
    private var cropOutputFile: File? = null

    /**
     * 头像剪切结果的位置
     */
    private var cropResultUri: Uri? = null

    /**
     * Each crop gets a new temp file, recorded in cropOutputFile so the REQUEST_CROP branch can
     * compress it. Starting uCrop with this fragment routes the result back to onActivityResult
     * under UCrop.REQUEST_CROP, square and at most 300×300 pixels.
     */
    fun startCrop(uri: Uri?) {
        cropOutputFile = createImageFile()
        cropResultUri = Uri.fromFile(cropOutputFile)
        UCrop.of(uri!!, cropResultUri!!)
            .withAspectRatio(1f, 1f)
            .withMaxResultSize(300, 300)
            .start(requireContext(), this)
    }

    @Throws(IOException::class)
    fun createImageFile(): File {
        // The timestamp only prefixes the name. createTempFile adds its own random part, so two
        // crops in the same second still get distinct files. When there is no context, storageDir
        // is null and createTempFile falls back to the system temp directory.
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir: File? = context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            "JPEG_${timeStamp}_",
            ".jpg",
            storageDir
        )
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.img_avatar -> {
                // 展示选择头像的popup
                avatarPopup.showAtLocation(binding.imgAvatar, Gravity.BOTTOM, 0, avatarPopupOffset)
            }
            R.id.img_back -> {
                //  返回
                viewModel.backTrigger.value = true
                finishScreen()
            }
            R.id.view_age_container -> {
                // The first tap builds the time picker. Its initial date was fixed at that moment,
                // so later birthday changes are not re-read into it.
                timePickerView.show()
            }
            R.id.view_height_container -> {
                // optionType must be set before showOptionPicker, which builds for it, and
                // OptionPickerListener reads it again when the pick comes back.
                optionType = 1
                showOptionPicker()
            }
            R.id.view_name_container -> {
                // Nickname and phone are edited on separate destinations. Returning triggers the
                // session LiveData observers, which re-render this screen.
                NavHostFragment.findNavController(this@UserInfoEditFragment)
                    .navigate(R.id.action_user_info_to_nick_name, null)
            }
            R.id.view_phone_container -> {
                NavHostFragment.findNavController(this@UserInfoEditFragment)
                    .navigate(R.id.action_user_info_to_phone_num, null)
            }
            R.id.view_sex_container -> {
                optionType = 0
                showOptionPicker()
            }
            R.id.view_weight_container -> {
                optionType = 2
                showOptionPicker()
            }
        }
    }

    /**
     * 展示选项菜单
     */
    fun showOptionPicker() {
        when (optionType) {
            0 -> {
                // Preselects index 1 ("男") when the row shows 男, and otherwise index 0 ("女"),
                // which also covers an empty row.
                optionPickerBuilder.setLabels("", "", "")
                    .setSelectOptions(if (binding.tvSex.text.toString() == "男") 1 else 0)
                optionPicker = optionPickerBuilder.build()
                optionPicker.setPicker(sexOptions)
            }
            1 -> {
                optionPickerBuilder.setLabels("cm", "", "")
                try {
                    // "170cm" becomes 170 - 90 = 80, the index of "170". Unparseable text falls
                    // back to 131 / 2 = 65, which is "155".
                    optionPickerBuilder.setSelectOptions(
                        binding.tvHeight.text.toString().replace("cm", "")
                            .toInt() - 90
                    )
                } catch (e: Exception) {
                    optionPickerBuilder.setSelectOptions(heightOptions.size / 2)
                }
                optionPicker = optionPickerBuilder.build()
                optionPicker.setPicker(heightOptions)
            }
            2 -> {
                optionPickerBuilder.setLabels("kg", "", "")
                try {
                    optionPickerBuilder.setSelectOptions(
                        binding.tvWeight.text.toString().replace("kg", "").substringBefore(".").toInt() - 10
                    )
                } catch (e: Exception) {
                    optionPickerBuilder.setSelectOptions(weightOptions.size / 2)
                }
                optionPicker = optionPickerBuilder.build()
                optionPicker.setPicker(weightOptions)
            }
        }
        // Each call builds a fresh picker, so the layout and window styling have to be applied
        // again here, in the same way as for the time picker.
        optionPicker.dialogContainerLayout.layoutParams = FrameLayout.LayoutParams(
            resources.getDimensionPixelOffset(R.dimen.dimen_375dp),
            resources.getDimensionPixelOffset(R.dimen.dimen_325dp), Gravity.BOTTOM
        ).apply {
            leftMargin = 0
            rightMargin = 0
        }
        val dialogWindow = optionPicker.dialog.window
        dialogWindow?.setWindowAnimations(R.style.picker_view_slide_anim)//修改动画样式
        dialogWindow?.setGravity(Gravity.BOTTOM)//改成Bottom,底部显示
        dialogWindow?.setDimAmount(0.3f)
        optionPicker.show()
    }

    /**
     * The option picker's pick: the sex, height or weight (optionType 0, 1, 2) goes into the user being edited and its
     * row; the edit is sent when the screen is left (backTrigger).
     */
    class OptionPickerListener(private val fragment: UserInfoEditFragment) : OnOptionsSelectListener {
        /**
         * Only the first wheel is populated, so options1 is the index into whichever list matches
         * optionType.
         */
        override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
            val user = fragment.viewModel.userInfo
            when (fragment.optionType) {
                0 -> {
                    // The pick updates the view model's user and its row directly, and nothing
                    // here re-reads UserManager.
                    user.sex = fragment.sexOptions[options1]
                    fragment.binding.tvSex.text = user.sex
                }
                1 -> {
                    user.height = fragment.heightOptions[options1]
                    fragment.binding.tvHeight.text = "${user.height}cm"
                }
                2 -> {
                    user.weight = fragment.weightOptions[options1]
                    fragment.binding.tvWeight.text = "${user.weight}kg"
                }
            }
        }
    }

    /** The option picker's own buttons (layout_picker_view_analysis_option): cancel closes it, confirm hands the pick on. */
    class OptionLayoutListener(private val fragment: UserInfoEditFragment) : CustomListener {
        override fun customLayout(v: View) {
            // customLayout runs while the picker is being built, before showOptionPicker assigns
            // optionPicker. The click lambdas read fragment.optionPicker only when tapped, and by
            // then it refers to the picker just built.
            v.findViewById<View>(R.id.btn_cancel).setOnClickListener { fragment.optionPicker.dismiss() }
            v.findViewById<View>(R.id.btn_confirm).setOnClickListener {
                // returnData reads the current wheel positions and passes them to
                // OptionPickerListener, and only after that is the dialog closed.
                fragment.optionPicker.returnData()
                fragment.optionPicker.dismiss()
            }
        }
    }
}
