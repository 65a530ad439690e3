package app.http.repository

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * Returns a Result as Any; success holds the uploaded url, failure covers nonzero code or a null
 * result.
 */
suspend fun imageUploadCoroutine(
    file: File,
    bizType: String
): Any {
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
