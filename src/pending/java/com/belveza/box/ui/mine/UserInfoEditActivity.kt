/*
 * Shows the signed-in user's profile on one screen: avatar, name, phone, birthday, sex, height and
 * weight. Each row opens its own editor. Name and phone go to separate activities. Sex, height and
 * weight share one option picker that is rebuilt for each field. Birthday uses a date picker that
 * is built once. The avatar goes through a popup, then a square crop, then compression, before it
 * is handed to the view model. Shown values come from DeviceManager.userSession, and the observers
 * attached in initView tie the session and view model to this activity.
 */
package com.belveza.box.ui.mine

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.belveza.box.MyApp
import com.belveza.box.R
import com.belveza.box.ui.login.LoginActivity
import com.yalantis.ucrop.UCrop

import core.app.module.data.DeviceManager
import core.app.module.databinding.PopupAvatarBinding
import core.app.module.databinding.TitleBinding
import core.app.module.databinding.UserInfoEditBinding
import core.app.module.popup.AvatarPopupWindow
import core.app.module.popup.BindingPopupWindow
import app.ui.base.BaseActivity
import core.app.module.ui.mine.AvatarPopupListener
import core.app.module.ui.mine.BirthdaySelectListener
import core.app.module.ui.mine.ErrorMessageObserver
import core.app.module.ui.mine.NickNameObserver
import core.app.module.ui.mine.OptionChangeListener
import core.app.module.ui.mine.OptionLayoutListener
import core.app.module.ui.mine.OptionSelectListener
import core.app.module.ui.mine.PhoneNumObserver
import core.app.module.ui.mine.TimeChangeListener
import core.app.module.ui.mine.TimeLayoutListener
import core.app.module.ui.mine.ToastMessageObserver
import app.questionnaire.observer.UploadResultObserver
import app.mine.userinfo.UserInfoEditViewModel
import core.app.module.ui.mine.UserInfoObserver
import core.app.module.ui.mine.UserObserver
import app.util3.ImageLoader
import app.util3.ToastUtils
import id.zelory.compressor.Compressor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.coroutines.CoroutineContext

/**
 * Acts as its own CoroutineScope by borrowing the context of the MainScope held in instance, so a
 * plain launch runs on the main dispatcher unless a dispatcher is passed.
 */
class UserInfoEditActivity : BaseActivity<UserInfoEditBinding>(), CoroutineScope {
    /**
     * Built on first use by BirthdayFormatProvider, and used only to parse the stored birthday
     * when the time picker is first built.
     */
    val dateFormat: SimpleDateFormat by lazy(BirthdayFormatProvider.instance)
    lateinit var optionPicker: OptionsPickerView<String>
    /**
     * Points at the file that cropImage made for UCrop to write into.
     */
    var cropOutputUri: Uri? = null
    var cameraFile: File? = null
    /**
     * Set by cropImage to the crop output file, and read again in the REQUEST_CROP branch for
     * compression, so a crop must be started before its result arrives.
     */
    var photoFile: File? = null
    /**
     * Supplies the coroutine context returned by coroutineContext below; every launch in this
     * activity runs in this scope.
     */
    val instance: CoroutineScope = MainScope()
    /**
     * Request codes matched in onActivityResult. UCrop results arrive under UCrop.REQUEST_CROP
     * instead.
     */
    val requestUserInfo = 100
    val requestPhoneNum = 101
    val requestPickAlbum = 102
    val requestTakePhoto = 103
    /**
     * The view model is made lazily by ViewModelFactory, once per activity instance.
     */
    val viewModel by lazy(ViewModelFactory.instance)
    /**
     * The avatar popup is created on the first tap of the avatar row and reused afterwards; its
     * listener gets this activity as its argument.
     */
    val avatarPopup: BindingPopupWindow<PopupAvatarBinding> by lazy {
        AvatarPopupWindow(this@UserInfoEditActivity).apply {
            setListener(
                AvatarPopupListener(
                    this@UserInfoEditActivity
                )
            )
        }
    }
    val popupYOffset: Int by lazy {
        resources.getDimensionPixelOffset(R.dimen.dimen_20dp)
    }
    /**
     * Built only once, on the first tap of the birthday row. Its starting selection therefore
     * reflects the session birthday at that moment, and later edits do not move it.
     */
    val timePickerView: TimePickerView by lazy {
        val selectedDate = Calendar.getInstance()
        // A null birthday, or text that does not match dateFormat, leaves selectedDate at the
        // current date, because the parse exception is swallowed.
        val birthday = DeviceManager.userSession.d()?.birthday
        if (birthday != null) {
            try {
                selectedDate.time = dateFormat.parse(birthday)
            } catch (ignore: Exception) {
            }
        }
        // Today's year, month and day are read before endYear is overwritten below. The month and
        // day are reused in the end date, and the year goes to BirthdaySelectListener.
        val endYear = Calendar.getInstance()
        val currentYear = endYear[Calendar.YEAR]
        val currentMonth = endYear[Calendar.MONTH]
        val currentDay = endYear[Calendar.DAY_OF_MONTH]
        val startYear = Calendar.getInstance()
        // Uses Calendar's indexed set of year, month and day: month 0 is January, so the lower
        // bound is the first day of a fixed year.
        startYear[1922, 0] = 1
        // The upper bound keeps today's month and day but moves them into a fixed year.
        endYear[2015, currentMonth] = currentDay
        val timePickerOptions = PickerOptions(2)
        timePickerOptions.D = this@UserInfoEditActivity
        // The selection listener receives the current year read above together with this activity.
        timePickerOptions.b = BirthdaySelectListener(
            currentYear,
            this@UserInfoEditActivity
        )
        timePickerOptions.c = TimeChangeListener.INSTANCE
        timePickerOptions.m = selectedDate
        timePickerOptions.K = true
        timePickerOptions.n = startYear
        timePickerOptions.o = endYear
        timePickerOptions.B = R.layout.layout_picker_view_analysis_time
        timePickerOptions.e = TimeLayoutListener(this@UserInfoEditActivity)
        timePickerOptions.F = resources.getDimensionPixelSize(R.dimen.dimen_6sp)
        timePickerOptions.H = resources.getColor(R.color.color_A8A8A8)
        timePickerOptions.E = resources.getColor(R.color.color_C4C4C4)
        timePickerOptions.G = resources.getColor(R.color.color_121212)
        timePickerOptions.l = booleanArrayOf(true, true, true, false, false, false)
        timePickerOptions.p = "年"
        timePickerOptions.q = "月"
        timePickerOptions.r = "日"
        timePickerOptions.s = "时"
        timePickerOptions.t = "分"
        timePickerOptions.u = "秒"
        timePickerOptions.v = 0
        timePickerOptions.w = 0
        timePickerOptions.x = 0
        timePickerOptions.y = 0
        timePickerOptions.z = 0
        timePickerOptions.A = 0
        timePickerOptions.M = false
        timePickerOptions.P = 7
        timePickerOptions.J = 2.0f
        timePickerOptions.Q = true
        TimePickerView(timePickerOptions)
    }
    /**
     * Each list is built on first use by its provider object and kept for the life of the
     * activity.
     */
    val sexOptions: List<String> by lazy(SexOptionsProvider.instance)
    val heightOptions: List<String> by lazy(NumberRangeListProvider.heightRange)
    val weightOptions: List<String> by lazy(NumberRangeListProvider.weightRange)
    /**
     * Chooses which list showPicker loads: 0 for sex, 1 for height, 2 for weight. onClick sets it
     * before each call; it starts at -1, which no branch of showPicker matches.
     */
    var pickerType = -1
    /**
     * The builder is created once. The values written through builder.a here are shared by every
     * option picker that showPicker later builds from it, unless showPicker overwrites them.
     */
    val optionPickerBuilder: OptionsPickerBuilder by lazy {
        val builder = OptionsPickerBuilder(
            this@UserInfoEditActivity,
            OptionSelectListener(
                this@UserInfoEditActivity
            )
        )
        builder.setLayoutRes(
            R.layout.layout_picker_view_analysis_option,
            OptionLayoutListener(
                this@UserInfoEditActivity
            )
        )
        // Starts with the height string "cm"; showPicker resets this string for each picker type,
        // so this initial value matters only until the first build.
        val options = builder.a
        options.d = OptionChangeListener.INSTANCE
        options.f = "cm"
        options.g = ""
        options.h = ""
        options.M = true
        builder.a.F = resources.getDimensionPixelSize(R.dimen.dimen_8sp)
        builder.a.H = resources.getColor(R.color.color_A8A8A8)
        builder.a.E = resources.getColor(R.color.color_C4C4C4)
        builder.c(0, 0, 0)
        val lineOptions = builder.a
        lineOptions.G = resources.getColor(R.color.color_121212)
        lineOptions.I = 0
        lineOptions.P = 7
        lineOptions.K = true
        lineOptions.L = true
        lineOptions.Q = true
        lineOptions.J = 1.5f
        builder
    }

    /**
     * Function object handed to lazy for dateFormat. Its pattern, with the Chinese locale, has to
     * match the birthday text stored in the session for parsing to succeed.
     */
    private class BirthdayFormatProvider private constructor() :
        () -> SimpleDateFormat {
        override fun invoke(): SimpleDateFormat {
            return SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA)
        }

        companion object {
            val instance = BirthdayFormatProvider()
        }
    }

    /**
     * Function object handed to lazy so that the view model is created on first access, not during
     * construction.
     */
    private class ViewModelFactory private constructor() : () -> UserInfoEditViewModel {
        override fun invoke(): UserInfoEditViewModel {
            return UserInfoEditViewModel()
        }

        companion object {
            val instance = ViewModelFactory()
        }
    }

    /**
     * Returns a two-entry list. Index 0, which showPicker passes as DEFAULT_POSITION, is the first
     * entry.
     */
    private class SexOptionsProvider private constructor() :
        () -> List<String> {
        override fun invoke(): List<String> {
            return listOf("女", "男")
        }

        companion object {
            val instance = SexOptionsProvider()
        }
    }

    /**
     * Produces inclusive ranges of numbers as strings, keyed by type. Only the two companion
     * instances exist, and the constructor is private, so only types 0 and 1 are ever used here.
     */
    private class NumberRangeListProvider private constructor(private val type: Int) :
        () -> List<String> {
        override fun invoke(): List<String> {
            val result = ArrayList<String>()
            when (type) {
                // Height strings from 100 to 220 inclusive, which is 121 entries.
                0 -> for (n in 100..220) {
                    result.add(n.toString())
                }
                // Weight strings from 10 to 200 inclusive, which is 191 entries.
                1 -> for (n in 10..200) {
                    result.add(n.toString())
                }
                else -> throw IllegalStateException()
            }
            return result
        }

        companion object {
            val heightRange = NumberRangeListProvider(0)
            val weightRange = NumberRangeListProvider(1)
        }
    }

    /**
     * Makes a new empty file in the app's external pictures directory. The name has a timestamp
     * prefix with random characters after it, so two calls in the same second do not collide. If
     * getExternalFilesDir returns null, File.createTempFile falls back to the default temp
     * directory.
     */
    @Throws(IOException::class)
    fun createImageFile(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            "JPEG_${timeStamp}_",
            ".jpg",
            storageDir
        )
    }

    /**
     * Sends the picked or captured image to UCrop with a 1:1 aspect ratio and a result no larger
     * than 300x300 pixels. The result comes back to onActivityResult under UCrop.REQUEST_CROP.
     */
    fun cropImage(uri: Uri?) {
        // Records the output file in photoFile before starting the crop, because the result branch
        // reads photoFile to compress the cropped image.
        cropOutputUri = Uri.fromFile(createImageFile().also { photoFile = it })
        UCrop.of(uri!!, cropOutputUri!!)
            .withAspectRatio(1F, 1F)
            .withMaxResultSize(300, 300)
            .start(this)
    }

    /**
     * Attaches observers for the session's nickName, phoneNum and userInfo, and for the view
     * model's user, messages and upload result. Each observer is given this activity.
     */
    override fun initView(savedInstanceState: Bundle?) {
        DeviceManager.run {
            userSession.nickName.f(
                this@UserInfoEditActivity,
                NickNameObserver(this@UserInfoEditActivity)
            )
            userSession.phoneNum.f(
                this@UserInfoEditActivity,
                PhoneNumObserver(this@UserInfoEditActivity)
            )
            userSession.userInfo.f(
                this@UserInfoEditActivity,
                UserInfoObserver(this@UserInfoEditActivity)
            )

        }
        viewModel.run {
            user.f(
                this@UserInfoEditActivity,
                UserObserver(this@UserInfoEditActivity)
            )
            toastMessage.f(this@UserInfoEditActivity, ToastMessageObserver.INSTANCE)
            errorMessage.f(this@UserInfoEditActivity, ErrorMessageObserver.INSTANCE)
            uploadResult.f(
                this@UserInfoEditActivity,
                UploadResultObserver(this@UserInfoEditActivity)
            )
            // Written after every observer above is attached, so whatever it triggers reaches
            // observers that are already in place.
            refresh.l(true)
        }
    }

    /**
     * Sets the title text from resources, then fills every profile field from the current session.
     */
    override fun refreshTexts() {
        binding.includeTitle.tvTitle.text = resources.getString(R.string.user_info)
        refreshUserInfo()
    }

    /**
     * Dispatches on the request code. Profile and phone results reload the screen. Album and
     * camera results both lead to cropImage. A crop result either starts compression or reports
     * the error. Any other result code, such as a cancel, does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            requestUserInfo -> {
                if (resultCode == Activity.RESULT_OK) {
                    refreshUserInfo()
                }
            }
            requestPhoneNum -> {
                if (resultCode == Activity.RESULT_OK) {
                    refreshUserInfo()
                }
            }
            // A null Intent or a missing data Uri means nothing was picked, so no crop is started.
            requestPickAlbum -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val uri = data.data
                    if (uri != null) {
                        cropImage(uri)
                    }
                }
            }
            // Crops the image held in cameraFile. Uri.fromFile uses whatever file that field
            // refers to when the result arrives.
            requestTakePhoto -> {
                if (resultCode == Activity.RESULT_OK) {
                    cropImage(Uri.fromFile(cameraFile))
                }
            }
            // Only RESULT_OK and UCrop.RESULT_ERROR are handled. A cancelled crop leaves the
            // avatar unchanged.
            UCrop.REQUEST_CROP -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // Compress the cropped avatar in the background, then hand it to the view model on the main thread
                        launch(Dispatchers.IO) {
                            // Compression runs on Dispatchers.IO inside this activity's scope. The
                            // compressed file is then written to viewModel.avatarFile back on the
                            // main dispatcher.
                            val file = Compressor.compress(MyApp.getContext(), photoFile!!)
                            withContext(Dispatchers.Main) {
                                viewModel.avatarFile.l(file)
                            }
                        }
                    }
                    // Prints the stack trace of the error UCrop reports and shows a toast that
                    // adds its message to a fixed prefix.
                    UCrop.RESULT_ERROR -> {
                        val throwable = UCrop.getError(data!!)
                        throwable?.printStackTrace()
                        ToastUtils.show(
                            "头像剪切失败," + (throwable?.message ?: null)
                        )
                    }
                }

            }
        }
    }

    /**
     * Hands the system back press to the title bar's back button through callOnClick, instead of
     * using the default behaviour.
     */
    override fun onBackPressed() {
        binding.includeTitle.imgBtnBack.callOnClick()
    }

    /**
     * Routes taps by view id. Name and phone open their edit activities. Sex, height and weight
     * set pickerType and then open the shared option picker. Birthday opens the date picker, and
     * the avatar opens the popup. Ids that are not listed are ignored.
     */
    fun onClick(view: View) {
        when (view.id) {
            // Writes true to exitRequest before finish, so the view model sees the exit before the
            // activity closes.
            R.id.imgBtn_back -> {
                viewModel.exitRequest.l(true)
                finish()
            }
            R.id.view_name -> {
                startActivity(Intent(this, NickNameEditActivity::class.java))
            }
            R.id.view_phone_name -> {
                startActivity(Intent(this, PhoneNumEditActivity::class.java))
            }
            R.id.view_sex_container -> {
                pickerType = 0
                showPicker()
            }
            R.id.view_height_container -> {
                pickerType = 1
                showPicker()
            }
            R.id.view_weight_container -> {
                pickerType = 2
                showPicker()
            }
            // Sizes the picker's content to fixed dimensions anchored at the bottom. It then gives
            // the dialog window a slide animation, bottom gravity and a dim of 0.3, and then calls
            // i() on the picker. The same steps close showPicker.
            R.id.view_birthday_container -> {
                val dialog = timePickerView.j
                timePickerView.b_4.layoutParams = FrameLayout.LayoutParams(
                    resources.getDimensionPixelOffset(R.dimen.dimen_336dp),
                    resources.getDimensionPixelOffset(R.dimen.dimen_282dp),
                    Gravity.BOTTOM
                )
                dialog.window?.apply {
                    setWindowAnimations(R.style.picker_view_slide_anim)
                    setGravity(Gravity.BOTTOM)
                    setDimAmount(0.3F)
                }
                timePickerView.i()
            }
            // Shows the avatar popup at the bottom of the window with a vertical offset of
            // popupYOffset, which is resolved once from the 20dp dimension.
            R.id.view_avatar -> {
                avatarPopup.showAtLocation(binding.viewAvatar, Gravity.BOTTOM, 0, popupYOffset)
            }
            else -> {}
        }
    }

    /**
     * Inflates the layout and looks up each required view by id. The first missing one throws a
     * NullPointerException that names its resource. The constructor arguments below must keep the
     * order of UserInfoEditBinding's parameters.
     */
    override fun createBinding(savedInstanceState: Bundle?): UserInfoEditBinding {
        val rootView = layoutInflater.inflate(R.layout.activity_user_info_edit, null, false)
        // Resolves the id's full resource name for the message, so a missing view can be
        // identified without a number lookup.
        fun missingView(id: Int): Throwable =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        val img_avatar = rootView.findViewById<ImageView>(R.id.img_avatar)
            ?: throw missingView(R.id.img_avatar)
        val img_avatar_more = rootView.findViewById<ImageView>(R.id.img_avatar_more)
            ?: throw missingView(R.id.img_avatar_more)
        val img_birthday_more = rootView.findViewById<ImageView>(R.id.img_birthday_more)
            ?: throw missingView(R.id.img_birthday_more)
        val img_height_more = rootView.findViewById<ImageView>(R.id.img_height_more)
            ?: throw missingView(R.id.img_height_more)
        val img_name_more = rootView.findViewById<ImageView>(R.id.img_name_more)
            ?: throw missingView(R.id.img_name_more)
        val img_phone_num_more = rootView.findViewById<ImageView>(R.id.img_phone_num_more)
            ?: throw missingView(R.id.img_phone_num_more)
        val img_sex_more = rootView.findViewById<ImageView>(R.id.img_sex_more)
            ?: throw missingView(R.id.img_sex_more)
        val img_weight_more = rootView.findViewById<ImageView>(R.id.img_weight_more)
            ?: throw missingView(R.id.img_weight_more)
        val include_title = TitleBinding.bind(
            rootView.findViewById<View>(R.id.include_title)
                ?: throw missingView(R.id.include_title)
        )
        val tv_birthday = rootView.findViewById<TextView>(R.id.tv_birthday)
            ?: throw missingView(R.id.tv_birthday)
        val tv_birthday_title = rootView.findViewById<TextView>(R.id.tv_birthday_title)
            ?: throw missingView(R.id.tv_birthday_title)
        val tv_height = rootView.findViewById<TextView>(R.id.tv_height)
            ?: throw missingView(R.id.tv_height)
        val tv_height_title = rootView.findViewById<TextView>(R.id.tv_height_title)
            ?: throw missingView(R.id.tv_height_title)
        val tv_more_info = rootView.findViewById<TextView>(R.id.tv_more_info)
            ?: throw missingView(R.id.tv_more_info)
        val tv_more_info_destination = rootView.findViewById<TextView>(R.id.tv_more_info_destination)
            ?: throw missingView(R.id.tv_more_info_destination)
        val tv_name = rootView.findViewById<TextView>(R.id.tv_name)
            ?: throw missingView(R.id.tv_name)
        val tv_phone_num = rootView.findViewById<TextView>(R.id.tv_phone_num)
            ?: throw missingView(R.id.tv_phone_num)
        val tv_sex = rootView.findViewById<TextView>(R.id.tv_sex)
            ?: throw missingView(R.id.tv_sex)
        val tv_sex_title = rootView.findViewById<TextView>(R.id.tv_sex_title)
            ?: throw missingView(R.id.tv_sex_title)
        val tv_weight = rootView.findViewById<TextView>(R.id.tv_weight)
            ?: throw missingView(R.id.tv_weight)
        val tv_weight_title = rootView.findViewById<TextView>(R.id.tv_weight_title)
            ?: throw missingView(R.id.tv_weight_title)
        val view_avatar = rootView.findViewById<View>(R.id.view_avatar)
            ?: throw missingView(R.id.view_avatar)
        val view_birthday_container = rootView.findViewById<View>(R.id.view_birthday_container)
            ?: throw missingView(R.id.view_birthday_container)
        val view_content_container = rootView.findViewById<View>(R.id.view_content_container)
            ?: throw missingView(R.id.view_content_container)
        val view_divider1 = rootView.findViewById<View>(R.id.view_divider1)
            ?: throw missingView(R.id.view_divider1)
        val view_divider2 = rootView.findViewById<View>(R.id.view_divider2)
            ?: throw missingView(R.id.view_divider2)
        val view_divider3 = rootView.findViewById<View>(R.id.view_divider3)
            ?: throw missingView(R.id.view_divider3)
        val view_divider4 = rootView.findViewById<View>(R.id.view_divider4)
            ?: throw missingView(R.id.view_divider4)
        val view_divider5 = rootView.findViewById<View>(R.id.view_divider5)
            ?: throw missingView(R.id.view_divider5)
        val view_height_container = rootView.findViewById<View>(R.id.view_height_container)
            ?: throw missingView(R.id.view_height_container)
        val view_info = rootView.findViewById<View>(R.id.view_info)
            ?: throw missingView(R.id.view_info)
        val view_name = rootView.findViewById<View>(R.id.view_name)
            ?: throw missingView(R.id.view_name)
        val view_phone_name = rootView.findViewById<View>(R.id.view_phone_name)
            ?: throw missingView(R.id.view_phone_name)
        val view_sex_container = rootView.findViewById<View>(R.id.view_sex_container)
            ?: throw missingView(R.id.view_sex_container)
        val view_weight_container = rootView.findViewById<View>(R.id.view_weight_container)
            ?: throw missingView(R.id.view_weight_container)
        // The root is cast to ConstraintLayout, so the layout's top element has to be one, or a
        // ClassCastException is thrown here.
        return UserInfoEditBinding(
            rootView as ConstraintLayout,
            img_avatar,
            img_avatar_more,
            img_birthday_more,
            img_height_more,
            img_name_more,
            img_phone_num_more,
            img_sex_more,
            img_weight_more,
            include_title,
            tv_birthday,
            tv_birthday_title,
            tv_height,
            tv_height_title,
            tv_more_info,
            tv_more_info_destination,
            tv_name,
            tv_phone_num,
            tv_sex,
            tv_sex_title,
            tv_weight,
            tv_weight_title,
            view_avatar,
            view_birthday_container,
            view_content_container,
            view_divider1,
            view_divider2,
            view_divider3,
            view_divider4,
            view_divider5,
            view_height_container,
            view_info,
            view_name,
            view_phone_name,
            view_sex_container,
            view_weight_container
        )
    }

    /**
     * Index passed when the sex picker is built, which points at the first entry of sexOptions.
     */
    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Every coroutine launched from this activity takes its Job and default dispatcher from
     * instance.
     */
    override val coroutineContext: CoroutineContext
        get() = instance.coroutineContext

    /**
     * Reads the session user once. If there is none, it opens LoginActivity, finishes this screen
     * and returns before touching any view. Otherwise it loads the avatar through ImageLoader and
     * copies each profile string into its TextView as it is.
     */
    fun refreshUserInfo() {
        val user = DeviceManager.userSession.d()
        if (user == null) {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }
        ImageLoader.load(binding.imgAvatar, this, user.icon)
        binding.tvName.text = user.nickName
        binding.tvPhoneNum.text = user.phoneNum
        binding.tvBirthday.text = user.birthday
        binding.tvSex.text = user.sex
        binding.tvHeight.text = user.height
        binding.tvWeight.text = user.weight
    }

    /**
     * Rebuilds the option picker from the shared builder on every call. Each branch writes the
     * same three option strings, so a value from an earlier type, such as "cm", is cleared or
     * replaced before build. The start index is set from the list size, and the matching list is
     * loaded.
     */
    fun showPicker() {
        when (pickerType) {
            0 -> {
                val options = optionPickerBuilder.a
                options.f = ""
                options.g = ""
                options.h = ""
                // Passes index 0 for the sex list.
                optionPickerBuilder.a.i = DEFAULT_POSITION
                optionPicker = optionPickerBuilder.build()
                optionPicker.setPicker(sexOptions)
            }
            1 -> {
                val options = optionPickerBuilder.a
                options.f = "cm"
                options.g = ""
                options.h = ""
                // The 121 height entries give 121 / 2 = 60 by integer division; index 60 holds
                // "160".
                optionPickerBuilder.a.i = heightOptions.size / 2
                optionPicker = optionPickerBuilder.build()
                optionPicker.setPicker(heightOptions)
            }
            2 -> {
                val options = optionPickerBuilder.a
                options.f = "kg"
                options.g = ""
                options.h = ""
                // The 191 weight entries give 191 / 8 = 23 by integer division; index 23 holds
                // "33".
                optionPickerBuilder.a.i = weightOptions.size / 8
                optionPicker = optionPickerBuilder.build()
                optionPicker.setPicker(weightOptions)
            }
        }
        // From here the code matches the birthday case in onClick: it sizes the content, sets the
        // window's animation, gravity and dim, and then calls i() on the newly built picker.
        val dialog = optionPicker.j
        optionPicker.b_4.layoutParams = FrameLayout.LayoutParams(
            resources.getDimensionPixelOffset(R.dimen.dimen_336dp),
            resources.getDimensionPixelOffset(R.dimen.dimen_282dp),
            Gravity.BOTTOM
        )
        dialog.window?.apply {
            setWindowAnimations(R.style.picker_view_slide_anim)
            setGravity(Gravity.BOTTOM)
            setDimAmount(0.3F)
        }
        optionPicker.i()
    }

}
