package app.http.repository

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * Success holds the uploaded url, failure covers nonzero code or a null result.
 */
suspend fun imageUploadCoroutine(
    file: File,
    bizType: String
): Result<String> {
    val requestBody = file.asRequestBody("multipart/form-data".toMediaType())
    // The form field is named "file" and carries the file's own name.
    val part = MultipartBody.Part.createFormData("file", file.name, requestBody)
    return Repository.downloadFile(bizType, "picture", part).run {
        if (code != 0 || result == null)
            Result.failure(RuntimeException("上传图片失败,$code::$msg."))
        else
            Result.success(result.url)
    }
}

class ImageUploadCoroutine(private val file: File, private val bizType: String) : suspend () -> Result<String> {
    /** The Java callers' form, with the trailing continuation slot. */
    constructor(file: File, bizType: String, continuation: Any?) : this(file, bizType)

    override suspend fun invoke() = imageUploadCoroutine(file, bizType)
}
