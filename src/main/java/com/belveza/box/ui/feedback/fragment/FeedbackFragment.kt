/*
 * Collects a feedback text, a phone number or email, and picked images, then hands a Feedback
 * object to the view model through its trigger fields. A picked image is decoded on the IO
 * dispatcher, re-encoded into a JPEG temp file and compressed. The result is then posted to
 * avatarFileTrigger on the main thread. Upload and commit results come back through observers that
 * loadData registers, so loadData must run before any result can be shown. The image adapter and
 * the submitted Feedback share the same viewModel.images list.
 */
package com.belveza.box.ui.feedback.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.SearchFormBinding
import app.feedback.adapter.FeedbackImageAdapter
import app.feedback.fragment.FeedbackImageAction
import app.feedback.fragment.FeedbackResultObserver
import app.feedback.fragment.FeedbackViewModel
import app.feedback.fragment.ImageUploadObserver
import app.util3.ToastUtils
import app.ui.base.BaseFragment
import com.belveza.box.MyApp
import com.belveza.box.bean.Feedback
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import id.zelory.compressor.Compressor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.regex.Pattern
import androidx.navigation.fragment.findNavController
import com.belveza.box.R

/**
 * Because CoroutineScope is delegated to MainScope, a plain launch runs on the main dispatcher, so
 * the image work below passes Dispatchers.IO explicitly.
 */
class FeedbackFragment : BaseFragment<SearchFormBinding>(), View.OnClickListener, CoroutineScope by MainScope() {

    /**
     * Built directly on first use, so each fragment instance holds its own view model.
     */
    val viewModel: FeedbackViewModel by lazy {
        FeedbackViewModel()
    }

    /**
     * The adapter wraps viewModel.images itself, so changes to that list are the same images that
     * get sent on submit. The item child action gets both the fragment and the adapter.
     */
    val adapter: FeedbackImageAdapter by lazy {
        FeedbackImageAdapter(viewModel.images)
            .apply {
                itemChildClickListener = FeedbackImageAction(this@FeedbackFragment, this)
            }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): SearchFormBinding = SearchFormBinding.inflate(layoutInflater)

    override fun loadData() {
        binding.titleBar.titleText.text = resources.getString(R.string.user_feedback)
        binding.titleBar.backImage.setOnClickListener(this)
        binding.buttonPrimary.setOnClickListener(this)

        binding.recyclerView.run{
            // Row direction with wrapping lays the image thumbnails out left to right and moves
            // them onto new lines when a row fills.
            layoutManager = FlexboxLayoutManager(context).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.FLEX_START
            }
            // With nested scrolling off, the list scrolls together with its parent instead of on
            // its own.
            setNestedScrollingEnabled(false)
            adapter = this@FeedbackFragment.adapter
        }

        binding.editReason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Shows the current length over a fixed 200. A 37-character text gives "37/200",
                // and a null Editable gives "0/200". The limit is only displayed here, not
                // enforced.
                binding.textLabel.text = "${s?.length ?: "0"}/200"
            }
        })

        // Observers are tied to the view lifecycle, so they are removed when the view is destroyed.
        viewModel.avatarFileResult.observe(viewLifecycleOwner, ImageUploadObserver(this))
        viewModel.commitResult.observe(viewLifecycleOwner, FeedbackResultObserver(this))
    }

    val REQUEST_PICK_IMAGE = 102

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with any other request code, or that were cancelled, are ignored.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            // If the result carries no uri, nothing happens and no dialog is shown.
            data?.data?.also { uri ->
                showDialog2()
                launch(Dispatchers.IO) {
                    try {

                    // Decoding can yield null if the file descriptor or context is unavailable;
                    // the work then stops here instead of passing on an empty temp file.
                    val bitmap = context?.contentResolver?.openFileDescriptor(uri, "r")?.use {
                        BitmapFactory.decodeFileDescriptor(it.fileDescriptor)
                    } ?: throw IllegalStateException("Image could not be decoded")
                    // createTempFile adds random characters after this prefix, so two picks in the
                    // same second still get distinct files.
                    val dateFormat = SimpleDateFormat("yyyyMMdd_HHmmss")
                    val dateString = dateFormat.format(Date())
                    val fileName = "JPEG_${dateString}_"
                    // If this is null, createTempFile falls back to the system temp directory.
                    val storageDir = context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                    val tempFile = File.createTempFile(fileName, ".jpg", storageDir)
                    FileOutputStream(tempFile).use { out ->
                        bitmap?.compress(Bitmap.CompressFormat.JPEG, 80, out)
                        out.flush()
                        out.close()
                    }

                    // Uses the application context, so compression does not depend on the fragment
                    // still being attached.
                    val file = Compressor.compress(MyApp.context, tempFile)

                    withContext(Dispatchers.Main) {
                        // Switched to the main thread before assigning value, as LiveData-style
                        // setters need that thread.
                        viewModel.avatarFileTrigger.value = file
                    }
                    } catch (e: Exception) {
                        withContext(Dispatchers.Main) {
                            // Dismisses the dialog only while the fragment is attached; the toast
                            // is shown either way.
                            if (isAdded) dismissDialog()
                            ToastUtils.show("图片处理失败")
                        }
                    }
                }
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.img_back -> {
                val controller = findNavController()
                // navigateUp returns false when there is nothing to pop, and the activity is
                // finished instead.
                if (!controller.navigateUp()) {
                    activity?.finish()
                }
            }
            R.id.btn_submit -> {
                val content = binding.editReason.text.toString().trim()
                // Checked after trimming, so "  hello  " counts as 5 characters and is rejected.
                if (content.length < 10) {
                    ToastUtils.show(getString(R.string.feedback_hint))
                    return
                }
                val value = binding.inputFirst.text.toString().trim()
                // Accepts 11 digits: a 1, then a digit from 3 to 9, then nine more. For example,
                // 13812345678 passes and 12812345678 fails.
                val isMobile = Pattern.compile("^(1[3-9])\\d{9}$")
                    .matcher(value)
                    .matches()

                val ePattern = "^[A-Za-z0-9\\u4e00-\\u9fa5._+-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$"
                val isEmail = Pattern.compile(ePattern)
                    .matcher(value)
                    .matches()

                if (!isMobile && !isEmail) {
                    ToastUtils.show("请输入正确的联系方式")
                    return
                }

                // A value that matches the phone pattern has no @, so at most one check can pass,
                // and the email branch only runs for emails.
                viewModel.feedbackTrigger.value = if (isEmail) {
                    Feedback(
                        content = content,
                        imageInfos = viewModel.images,
                        email = value
                    )
                } else {
                    Feedback(
                        content = content,
                        imageInfos = viewModel.images,
                        phone = value
                    )
                }


            }
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
