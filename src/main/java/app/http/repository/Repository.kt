package app.http.repository

import com.belveza.box.http.response.BaseResponse
import retrofit2.await
import app.util3.GsonProvider
import app.http.api.ApiMarker
import app.http.api.AuthApi
import app.http.api.CommonFileApi
import app.http.api.ConstitutionApi
import app.http.api.DeviceApi
import app.http.api.DrinkPlanApi
import app.http.api.HealthyPlanApi
import app.http.api.ManualApi
import app.http.api.RemindApi
import app.http.api.ScheduleApi
import app.http.api.TeaApi
import app.http.api.UserApi
import com.belveza.box.bean.Message
import com.belveza.box.bean.Scheme
import com.belveza.box.http.response.FileResponse
import com.belveza.box.http.response.GetUserInfoResponse
import com.belveza.box.http.response.ResultResponse
import com.belveza.box.http.response.RouterResponse
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.http.repository.editAvatar as setAvatarIcon

/**
 * Each property holds a service built by ServiceFactory; property names do not match the interface
 * they hold (accountApi is a UserApi, deviceMessageApi is a RemindApi), so callers must go by the
 * type, not the name.
 */
object Repository {
    val userApi = ServiceFactory.create(AuthApi::class.java)
    val accountApi = ServiceFactory.create(UserApi::class.java)
    val routerApi = ServiceFactory.create(DeviceApi::class.java)
    val fileApi = ServiceFactory.create(CommonFileApi::class.java)
    val messageApi = ServiceFactory.create(ApiMarker::class.java)
    val deviceMessageApi = ServiceFactory.create(RemindApi::class.java)
    val recommendApi = ServiceFactory.create(ManualApi::class.java)
    val deviceApi = ServiceFactory.create(ScheduleApi::class.java)
    val teaApi = ServiceFactory.create(ConstitutionApi::class.java)
    val commonApi = ServiceFactory.create(HealthyPlanApi::class.java)
    val settingApi = ServiceFactory.create(TeaApi::class.java)
    val chatApi = ServiceFactory.create(DrinkPlanApi::class.java)

    // The plan screens' calls, under the names and forms they use (UserManager does the work).
    fun getUserSchedule() = UserManager.getUserSchedule()
    fun getTeaCategoryInfo(id: String) = UserManager.getTeaCategoryInfo(id)
    fun savePlan(upload: Scheme.PlanUpload) = UserManager.fetchLiveData(block = PlanSaver(upload))
    fun getPlanDetailById(drinkNo: String) = app.plan.ui.DrinkDetailFetcher.INSTANCE.apply(drinkNo) as androidx.lifecycle.LiveData<Result<Any?>>
    fun deletePlanById(drinkNo: String) = app.plan.ui.DrinkNoListFetcher.INSTANCE.apply(drinkNo) as androidx.lifecycle.LiveData<Result<Any?>>
    @JvmStatic
    fun getPlans(repository: Repository, status: Int, page: Int, pageSize: Int, defaults: Int) =
        UserManager.fetchPagedRecords(status, page, if (defaults and 4 != 0) 20 else pageSize)
    @JvmStatic
    fun <T> request(repository: Repository, context: CoroutineContext?, block: suspend () -> Result<T>, defaults: Int) =
        UserManager.request(UserManager, context, block, defaults)
    /** The signed-in user, under the name Java callers read it by. */
    @JvmField
    val client = UserManager.userInfo

    /** UserManager.fetchLiveData in the form Java callers name it: (Repository, context or null for IO, block, defaults mask). */
    @JvmStatic
    fun <T> `fetchLiveData$default`(repository: Repository, context: CoroutineContext?, block: suspend () -> Result<T>, defaults: Int) =
        request(repository, context, block, defaults)
    fun getNewestReport() = UserManager.getNewestReport()

    /**
     * Calls accountApi.updateUserInfos despite the name. A non-null body is returned as is; an
     * error body is mapped to a ResultResponse carrying the server status and error; a transport
     * failure yields code -1 instead of throwing.
     */
    suspend fun postRouter(requestBody: RequestBody): ResultResponse {
        // suspendCoroutine allows exactly one resume; every path below resumes once, and a second
        // resume would throw IllegalStateException.
        return suspendCoroutine { continuation ->
            accountApi.updateUserInfos(requestBody).enqueue(object : Callback<ResultResponse> {
                override fun onResponse(call: Call<ResultResponse>, response: Response<ResultResponse>) {
                    val responseBody = response.body()
                    if (null != responseBody) {
                        continuation.resume(responseBody)
                    } else {
                        // 未知异常
                        try {
                            // Runs only when body() is null, as for a non-2xx status; the error
                            // body is read as a RouterResponse, and a missing error body throws so
                            // it lands in the catch below.
                            val routerResponse = GsonProvider.getGson().fromJson(
                                response.errorBody()?.string() ?: throw RuntimeException("响应为空"),
                                RouterResponse::class.java
                            )
                            // newInstance needs a public no-argument constructor on
                            // ResultResponse; if it is missing, the catch turns that into an
                            // exception rather than a result.
                            continuation.resume(ResultResponse::class.java.newInstance().also {
                                it.code = routerResponse.status
                                it.msg = routerResponse.error
                            })
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // Any parse or reflection failure reaches the caller as a
                            // RuntimeException prefixed with 未知异常, keeping the original message.
                            continuation.resumeWithException(RuntimeException("未知异常," + e.message))
                        }
                    }
                }

                // Network errors become a normal result with code -1 so callers check code rather
                // than catching; only a failure to build that result is rethrown.
                override fun onFailure(call: Call<ResultResponse>, t: Throwable) {
                    try {
                        continuation.resume(ResultResponse::class.java.newInstance().also {
                            it.code = -1
                            // t.message may be null; toString then gives the text "null", never a
                            // null msg.
                            it.msg = t.message.toString()
                        })
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Reflection errors wrap both messages and keep t as the cause; any other
                        // exception rethrows t itself, dropping e.
                        when (e) {
                            // 反射异常的时候可能会发生
                            is IllegalAccessException,
                            is InstantiationException -> continuation.resumeWithException(
                                Throwable("${t.message},${e.message}", t)
                            )
                            else -> continuation.resumeWithException(t)
                        }
                    }
                }
            })
        }
    }

    /**
     * Same result mapping as postRouter, for userApi.getUserInfo: body, mapped error body, or code
     * -1 on failure.
     */
    suspend fun getUserInfo(): GetUserInfoResponse {
        return suspendCoroutine { continuation ->
            userApi.getUserInfo().enqueue(object : Callback<GetUserInfoResponse> {
                override fun onResponse(
                    call: Call<GetUserInfoResponse>,
                    response: Response<GetUserInfoResponse>
                ) {
                    val responseBody = response.body()
                    if (null != responseBody) {
                        continuation.resume(responseBody)
                    } else {
                        // 未知异常
                        try {
                            val routerResponse = GsonProvider.getGson().fromJson(
                                response.errorBody()?.string() ?: throw RuntimeException("响应为空"),
                                RouterResponse::class.java
                            )
                            // GetUserInfoResponse also needs a no-argument constructor and
                            // writable code and msg for this mapping.
                            continuation.resume(GetUserInfoResponse::class.java.newInstance().also {
                                it.code = routerResponse.status
                                it.msg = routerResponse.error
                            })
                        } catch (e: Exception) {
                            e.printStackTrace()
                            continuation.resumeWithException(RuntimeException("未知异常," + e.message))
                        }
                    }
                }

                override fun onFailure(call: Call<GetUserInfoResponse>, t: Throwable) {
                    try {
                        continuation.resume(GetUserInfoResponse::class.java.newInstance().also {
                            it.code = -1
                            it.msg = t.message.toString()
                        })
                    } catch (e: Exception) {
                        e.printStackTrace()
                        when (e) {
                            // 反射异常的时候可能会发生
                            is IllegalAccessException,
                            is InstantiationException -> continuation.resumeWithException(
                                Throwable("${t.message},${e.message}", t)
                            )
                            else -> continuation.resumeWithException(t)
                        }
                    }
                }
            })
        }
    }

    /**
     * Sends through deviceMessageApi.sendVoiceMail with the same mapping: body, error body as code
     * and msg, or -1 on transport failure.
     */
    suspend fun sendMessage(message: Message): ResultResponse {
        return suspendCoroutine { continuation ->
            deviceMessageApi.sendVoiceMail(message).enqueue(object : Callback<ResultResponse> {
                override fun onResponse(
                    call: Call<ResultResponse>,
                    response: Response<ResultResponse>
                ) {
                    val responseBody = response.body()
                    if (null != responseBody) {
                        continuation.resume(responseBody)
                    } else {
                        // 未知异常
                        try {
                            val routerResponse = GsonProvider.getGson().fromJson(
                                response.errorBody()?.string() ?: throw RuntimeException("响应为空"),
                                RouterResponse::class.java
                            )
                            continuation.resume(ResultResponse::class.java.newInstance().also {
                                it.code = routerResponse.status
                                it.msg = routerResponse.error
                            })
                        } catch (e: Exception) {
                            e.printStackTrace()
                            continuation.resumeWithException(RuntimeException("未知异常," + e.message))
                        }
                    }
                }

                override fun onFailure(call: Call<ResultResponse>, t: Throwable) {
                    try {
                        continuation.resume(ResultResponse::class.java.newInstance().also {
                            it.code = -1
                            it.msg = t.message.toString()
                        })
                    } catch (e: Exception) {
                        e.printStackTrace()
                        when (e) {
                            // 反射异常的时候可能会发生
                            is IllegalAccessException,
                            is InstantiationException -> continuation.resumeWithException(
                                Throwable("${t.message},${e.message}", t)
                            )
                            else -> continuation.resumeWithException(t)
                        }
                    }
                }
            })
        }
    }

    /**
     * Despite the name this uploads: it passes uid, type and the multipart part to
     * uploadCommonFile and maps the FileResponse the same way.
     */
    suspend fun downloadFile(
        uid: String,
        type: String,
        file: MultipartBody.Part,
    ): FileResponse {
        return suspendCoroutine { continuation ->
            fileApi.uploadCommonFile(uid, type, file).enqueue(object : Callback<FileResponse> {
                override fun onResponse(
                    call: Call<FileResponse>,
                    response: Response<FileResponse>
                ) {
                    val responseBody = response.body()
                    if (null != responseBody) {
                        continuation.resume(responseBody)
                    } else {
                        // 未知异常
                        try {
                            val routerResponse = GsonProvider.getGson().fromJson(
                                response.errorBody()?.string() ?: throw RuntimeException("响应为空"),
                                RouterResponse::class.java
                            )
                            // On an error status the FileResponse carries only code and msg; its
                            // other fields stay at their constructor defaults.
                            continuation.resume(FileResponse::class.java.newInstance().also {
                                it.code = routerResponse.status
                                it.msg = routerResponse.error
                            })
                        } catch (e: Exception) {
                            e.printStackTrace()
                            continuation.resumeWithException(RuntimeException("未知异常," + e.message))
                        }
                    }
                }

                override fun onFailure(call: Call<FileResponse>, t: Throwable) {
                    try {
                        continuation.resume(FileResponse::class.java.newInstance().also {
                            it.code = -1
                            it.msg = t.message.toString()
                        })
                    } catch (e: Exception) {
                        e.printStackTrace()
                        when (e) {
                            // 反射异常的时候可能会发生
                            is IllegalAccessException,
                            is InstantiationException -> continuation.resumeWithException(
                                Throwable("${t.message},${e.message}", t)
                            )
                            else -> continuation.resumeWithException(t)
                        }
                    }
                }
            })
        }
    }

    // ---- The profile screens' requests, as the LiveData their view models switch to ----

    /** 修改昵称 */
    fun editNickName(nickName: String) = UserManager.fetchLiveData { app.http.repository.editNickName(nickName) }

    /** 获取验证码 for a new phone number */
    fun getVerifyCode(phoneNum: String) = UserManager.fetchLiveData(block = VerifyCodeCoroutine(phoneNum))

    /** 修改手机号 with the SMS code sent to the new number */
    fun verifyCode(phoneNum: String, code: String) = UserManager.fetchLiveData { editPhoneNum(phoneNum, code) }

    /** The avatar picture: uploaded (POST /common/picture, type Head), then its URL made the user's icon. */
    fun loadAvatarImage(file: File) = UserManager.fetchLiveData {
        imageUploadCoroutine(file, "Head").fold({ setAvatarIcon(it) }, { Result.failure(it) })
    }

    /** 修改头像 to the URL of an uploaded picture */
    fun editAvatar(icon: String) = UserManager.fetchLiveData { setAvatarIcon(icon) }

    /** 更新用户信息: the user's sex, age, birthday, height and weight */
    fun updateUserInfo() = UserManager.fetchLiveData(block = UpdateUserInfoCoroutine())

    /** fetchLiveData in the form the Java callers use: (Repository, context or null for IO, block, defaults mask). */
    @JvmStatic
    fun <T> fetchLiveData(repository: Repository, context: CoroutineContext?, block: suspend () -> Result<T>, defaults: Int) =
        UserManager.request(UserManager, context, block, defaults)
}

/**
 * Awaits the call: code 0 gives success with successTransform's value, any other code a failure
 * with failureTransform's throwable, which reads the reply's code and msg.
 */
suspend fun <T : BaseResponse<*>, R> Call<T>.execute(successTransform: (T) -> R, failureTransform: T.() -> Throwable): Result<R> =
    await().let { if (it.code == 0) Result.success(successTransform(it)) else Result.failure(it.failureTransform()) }
