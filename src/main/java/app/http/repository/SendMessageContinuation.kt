/*
 * Sends a chat message and records the outcome on the message through its upload and resend flags.
 * Type 1 goes straight to sendMessage. Type 2 is voice, where text holds either an already
 * uploaded address or a local file path. A local file is first uploaded through downloadFile, and
 * text is replaced by the returned url before sending. SendMessageContinuation wraps the call as a
 * suspend lambda with no arguments.
 */
package app.http.repository

import com.belveza.box.bean.Message
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * @description 发送消息
 */
suspend fun Repository.send(
    message: Message
): Result<Boolean> {
    // Each branch either yields the send response or returns early with a failure; any type other
    // than 1 or 2 fails without touching upload or resend.
    val resultResponse = when (message.type) {
        1 -> {
            sendMessage(message)
        }
        2 -> {//语音
            if (message.text.startsWith("http://")) {//已经上传了的
                sendMessage(message)
            } else {
                //没有上传到服务器
                val file = File(message.text)
                // A missing file marks the message for resend without making any network call.
                if (!file.exists()) {
                    message.upload = false
                    message.resend = true
                    return Result.failure(RuntimeException("发送信息失败,找不到音频文件."))
                }
                //上传音频文件
                val requestBody = file.asRequestBody("multipart/form-data".toMediaType())
                val part = MultipartBody.Part.createFormData("file", file.name, requestBody)
                val fileResponse = downloadFile("help", "voice", part)
                // Both code 0 and a non-null result are required, and the !! below relies on this
                // check.
                if (fileResponse.code != 0 || fileResponse.result == null) {
                    message.upload = false
                    message.resend = true
                    return Result.failure(
                        RuntimeException(
                            StringBuilder()
                                .append("上传音频失败,")
                                .append(fileResponse.code)
                                .append("::")
                                .append(fileResponse.msg)
                                .append('.')
                                .toString()
                        )
                    )
                }
                //修改地址,等待发送
                message.text = fileResponse.result!!.url
                sendMessage(message)
            }
        }
        else -> {
            //其它
            return Result.failure(RuntimeException("发送信息失败,未知原因."))
        }
    }
    // On code 0 the message is marked uploaded and not pending resend. Any other code reverses
    // both flags and builds a message such as 发送信息失败,7::busy.
    if(resultResponse.code == 0){
        message.upload = true
        message.resend = false
        return Result.success(true)
    }
    message.upload = false
    message.resend = true
    return Result.failure(
        RuntimeException(
            StringBuilder()
                .append("发送信息失败,")
                .append(resultResponse.code)
                .append("::")
                .append(resultResponse.msg)
                .append('.')
                .toString()
        )
    )
}

class SendMessageContinuation(private val message: Message, continuation: Any? = null) : suspend () -> Result<Boolean> {
    override suspend fun invoke() = Repository.send(message)
}
