package app.http.repository

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import app.ui.base.UserInfoLiveData
import com.belveza.box.bean.Device
import com.belveza.box.bean.DeviceControl
import com.belveza.box.bean.Questionnaire
import com.belveza.box.bean.Schedule
import com.belveza.box.bean.Tea
import com.belveza.box.bean.User
import com.belveza.box.http.response.GetCommonTeaResponse
import com.belveza.box.http.response.GetDeviceListResponse
import com.belveza.box.http.response.GetNewestReportResponse
import com.belveza.box.http.response.GetQuestionnaireHistoryReportResponse
import com.belveza.box.http.response.GetRemindListResponse
import com.belveza.box.http.response.GetTeaCategoryInfoResponse
import com.belveza.box.http.response.GetTeaCategoryResponse
import com.belveza.box.http.response.GetTeaDetailResponse
import com.belveza.box.http.response.GetUserScheduleResponse
import com.belveza.box.http.response.RenameDeviceResponse
import com.belveza.box.http.response.ResultResponse
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.suspendCoroutine

object UserManager {

    @JvmField
    val userInfo = UserInfoLiveData()

    /** The signed-in user (null when signed out), as the profile screens read it. */
    fun getUser(): User? = userInfo.value

    /** The user's LiveData with its per-field ones (nickname, phone, avatar), as the profile screens observe them. */
    fun getUserSession() = userInfo

    /** The session under the name the other screens read it by: session.user, session.getUser(), UserSession.getUser(). */
    @JvmField
    val session = UserSession

    object UserSession {
        @JvmStatic
        fun getUser(): User? = userInfo.value

        val user: User?
            @JvmName("user") get() = userInfo.value
    }

    @JvmField
    val deviceListLiveData = MutableLiveData<List<Device>>()
    /**
     * A plain list rather than LiveData: readers see the last successful getCommonTea result and
     * get no change notifications.
     */
    @JvmField
    val teaList = arrayListOf<Tea>()
    @JvmField
    val masterDeviceLiveData = MutableLiveData<Device?>()
    @JvmField
    val deviceBodyLiveData = MutableLiveData<GetRemindListResponse.DeviceBody?>()


    /**
     * 发送json请求
     */
    @JvmName("stringToRequestBody")
    fun String.toRequestBody(): RequestBody {
        val json = this
        // The charset is named in the media type so the server decodes non-ASCII names in the body
        // as UTF-8.
        return json.toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
    }

    fun toRequestBody(json: String) = json.toRequestBody()




    /**
     * 以LiveData形式返回协程的执行结果，超时时间5000ms
     * [context] 协程的上下文类型，默认是IO
     * [block] 需要执行的方法体，返回值为 [Result]
     */
    @JvmStatic
    @JvmOverloads
    fun <T> fetchLiveData(context: CoroutineContext = Dispatchers.IO, block: suspend () -> Result<T>) =
        liveData(context = context, timeoutInMs = 5000) { fire(block) }

    /** fetchLiveData in the form the Java view models call it: (UserManager, context or null for IO, block, defaults mask). */
    @JvmStatic
    fun <T> request(manager: UserManager, context: CoroutineContext?, block: suspend () -> Result<T>, defaults: Int) =
        fetchLiveData(context ?: Dispatchers.IO, block)

    /** The same under the name the remedy plan's functions call it by. */
    @JvmStatic
    fun <T> appendMulti2(manager: UserManager, context: CoroutineContext?, block: suspend () -> Result<T>, defaults: Int) =
        request(manager, context, block, defaults)

    /** The same under the name decompiled Java calls it by (fetchLiveData's defaults form). */
    @JvmStatic
    @JvmName("fetchLiveData\$default")
    fun <T> fetchLiveDataDefault(manager: UserManager, context: CoroutineContext?, block: suspend () -> Result<T>, defaults: Int) =
        request(manager, context, block, defaults)


    /**
     * 获取主机设备的物模型数据
     */
    fun fetchDeviceData(deviceId: String = masterDeviceLiveData.value?.deviceId ?: "") = fetchLiveData(block = DeviceStatusCoroutine(deviceId))

    /**
     * 分页查询养护报告
     */
    @JvmOverloads
    fun fetchPage(pageNum: Int = 1, pageSize: Int = 20) = fetchLiveData(block = MoistureListFunction(pageNum, pageSize))

    /**
     * 分页查询体质测试报告
     */
    fun fetchPagedRecords(status: Int, page: Int = 1, pageSize: Int = 20) = fetchLiveData(block = PlanByStatusLambda(status, page, pageSize))



    /**
     * 设备控制
     */
    fun controlDevice(control: DeviceControl) = fetchLiveData ContextBody@ {
        // suspendCoroutine turns the enqueued callback into a suspend point; the callback must
        // resume exactly once, or this block never returns or throws on a second resume.
        val baseResponse = suspendCoroutine<ResultResponse> {
            Repository.routerApi.controlDevice(control).enqueue(ResultCallback(it))
        }

        // Only code 0 counts as success; any other code is reported together with the server
        // message so the caller can show or log both.
        if (baseResponse.code == 0) {
            return@ContextBody Result.success(true)
        } else {
            return@ContextBody Result.failure(RuntimeException("设备控制指令发送失败,${baseResponse.code}::${baseResponse.msg}."))
        }
    }

    /**
     * 删除闹钟
     */
    fun deleteAlarm(deviceId: String, clockId: String) = fetchLiveData ContextBody@ {
        val userInfo = userInfo.value
        // Every value goes through JSONObject.quote so quotes or backslashes in ids cannot break
        // the JSON. A missing user yields the uid "null", because toString on a null uid gives
        // that text rather than an empty string.
        val body = """{"uid":${JSONObject.quote(userInfo?.uid.toString())},"deviceId":${JSONObject.quote(deviceId)},"clockList":[${JSONObject.quote(clockId)}]}""".toRequestBody()
        val baseResponse = suspendCoroutine<ResultResponse> {
            Repository.deviceMessageApi.deleteAlarm(body).enqueue(ResultCallback7(it))
        }

        if (baseResponse.code == 0) {
            return@ContextBody Result.success(true)
        } else {
            return@ContextBody Result.failure(RuntimeException("删除闹钟失败,${baseResponse.code}::${baseResponse.msg}."))
        }
    }

    /**
     * 删掉日历
     */
    fun deleteCalendars(vararg calendarId: String) = fetchLiveData(block = DeleteCalendarContinuation(calendarId.toList()))

    /**
     * 获取茶品类表
     */
    fun getCommonTea() = fetchLiveData ContextBody@ {
        // With no logged-in user the request is still sent, with an empty uid; the server's code
        // decides the outcome.
        val uid = userInfo.value?.uid ?: ""
        val baseResponse = suspendCoroutine<GetCommonTeaResponse> {
            Repository.settingApi.getCommonTea(uid).enqueue(CommonTeaCallback(it))
        }

        if (baseResponse.code == 0) {
            // The cached teaList is cleared on every successful response, even when result is
            // null, so a success with no body leaves the cache empty; a failed call leaves the
            // previous contents untouched.
            teaList.clear()
            baseResponse.result?.let {
                teaList.addAll(it.user_list)
            }
            return@ContextBody Result.success(baseResponse.result)
        } else {
            return@ContextBody Result.failure(RuntimeException("获取茶品列表失败,${baseResponse.code}::${baseResponse.msg}."))
        }
    }


    /**
     * 获取设备列表
     */
    fun getDeviceList() = fetchLiveData ContextBody@ {
        val uid = userInfo.value?.uid ?: ""

        val baseResponse = suspendCoroutine<GetDeviceListResponse> {
            Repository.routerApi.getDeviceList(uid).enqueue(GetDeviceListCallback(it))
        }

        if (baseResponse.code == 0) {
            // A code of 0 with a null result is still treated as failure, so the device LiveData
            // objects are left unchanged in that case.
            if (null != baseResponse.result) {
                val deviceList = baseResponse.result.deviceList

                // This block runs on the dispatcher passed to fetchLiveData, which defaults to IO,
                // so the values are posted to the main thread.
                deviceListLiveData.postValue(deviceList)
                //更新一下主机设备
                if (deviceList.isNotEmpty()) {
                    // The first device flagged isMasterDevice wins if several are flagged; when
                    // none is flagged the master is cleared rather than keeping a stale one.
                    deviceList.firstOrNull { it.isMasterDevice }.let {
                        if (null == it) {
                            masterDeviceLiveData.postValue(null)
                        } else if (it != masterDeviceLiveData.value) {
                            masterDeviceLiveData.postValue(it)
                        }
                    }
                } else {
                    masterDeviceLiveData.postValue(null)
                }

                return@ContextBody Result.success(deviceList)
            } else {
                return@ContextBody Result.failure<List<Device>>(RuntimeException("获取设备列表失败,${baseResponse.code}::${baseResponse.msg}."))
            }
        } else {
            return@ContextBody Result.failure<List<Device>>(RuntimeException("获取设备列表失败,${baseResponse.code}::${baseResponse.msg}."))
        }
    }


    /**
     * 获取设备数据中心最新报告数据
     */
    fun getNewestReport() = fetchLiveData ContextBody@ {
        val uid = userInfo.value?.uid ?: ""
        val baseResponse = suspendCoroutine<GetNewestReportResponse> {
            Repository.deviceApi.getNewestReport(uid).enqueue(NewestReportCallback(it))
        }

        if (baseResponse.code == 0) {
            return@ContextBody Result.success(baseResponse.result)
        } else {
            return@ContextBody Result.failure<GetNewestReportResponse.Body>(RuntimeException("获取最新报告数据失败,${baseResponse.code}::${baseResponse.msg}."))
        }
    }


    /**
     * 获取历史体质测试报告
     */
    fun getQuestionnaireHistoryReport() = fetchLiveData ContextBody@ {
        val uid = userInfo.value?.uid ?: ""
        val baseResponse = suspendCoroutine<GetQuestionnaireHistoryReportResponse> {
            Repository.teaApi.getQuestionnaireHistoryReport(uid).enqueue(GetQuestionnaireHistoryReportCallback(it))
        }

        // Success needs both code 0 and a present result; either check failing yields the same
        // failure message, with the code and msg to tell them apart.
        if (baseResponse.code == 0 && null != baseResponse.result) {
            return@ContextBody Result.success(baseResponse.result.record_list)
        } else {
            return@ContextBody Result.failure<List<Questionnaire>>(RuntimeException("获取历史体质测试报告失败,${baseResponse.code}::${baseResponse.msg}."))
        }
    }


    /** getQuestionnaireHistoryReport under the name the history's function calls. */
    fun getHistory() = getQuestionnaireHistoryReport()

    /**
     * 获取用户作息时间
     */
    fun getUserSchedule() = fetchLiveData ContextBody@ {
        val uid = userInfo.value?.uid ?: ""
        val baseResponse = suspendCoroutine<GetUserScheduleResponse> {
            Repository.deviceApi.getUserSchedule(uid).enqueue(UserScheduleCallback(it))
        }

        if (baseResponse.code == 0 && null != baseResponse.result) {
            return@ContextBody Result.success(baseResponse.result.timetableInfo)
        } else {
            return@ContextBody Result.failure<Schedule>(RuntimeException("获取作息时间数据失败,${baseResponse.code}::${baseResponse.msg}."))
        }
    }


    /**
     * 获取饮品分类信息
     */
    fun getTeaCategory() = fetchLiveData ContextBody@ {
        val baseResponse = suspendCoroutine<GetTeaCategoryResponse> {
            Repository.settingApi.getTeaCategory().enqueue(GetTeaCategoryCallback(it))
        }

        if (baseResponse.code == 0 && null != baseResponse.result) {
            return@ContextBody Result.success(baseResponse.result)
        } else {
            return@ContextBody Result.failure<List<Tea.Category>>(RuntimeException("获取茶饮大类失败,${baseResponse.code}::${baseResponse.msg}."))
        }
    }


    /**
     * 获取饮品分类信息
     * @param id String 分类的id标识
     */
    fun getTeaCategoryInfo(id: String) = fetchLiveData ContextBody@ {
        val baseResponse = suspendCoroutine<GetTeaCategoryInfoResponse> {
            Repository.settingApi.getTeaCategoryInfo(id).enqueue(TeaCategoryInfoCallback(it))
        }

        if (baseResponse.code == 0 && null != baseResponse.result) {
            return@ContextBody Result.success(baseResponse.result)
        } else {
            return@ContextBody Result.failure<List<Tea.Alphabet>>(RuntimeException("获取茶饮大类详情失败,${baseResponse.code}::${baseResponse.msg}."))
        }
    }


    /**
     * 获取茶饮信息详情
     * @param teaId String 茶饮的id标识
     */
    fun getTeaDetail(teaId: String) = fetchLiveData ContextBody@ {
        val baseResponse = suspendCoroutine<GetTeaDetailResponse> {
            Repository.settingApi.getTeaDetail(teaId).enqueue(TeaDetailCallback(it))
        }

        if (baseResponse.code == 0 && null != baseResponse.result) {
            return@ContextBody Result.success(baseResponse.result.baikeInfo)
        } else {
            return@ContextBody Result.failure<Tea>(RuntimeException("获取饮品详情失败,${baseResponse.code}::${baseResponse.msg}."))
        }
    }


    /**
     * 获取茶饮功效分类信息
     */
    fun getTeaRecommendCategory() = fetchLiveData ContextBody@ {
        val baseResponse = suspendCoroutine<GetTeaCategoryResponse> {
            Repository.settingApi.getTeaRecommendCategory().enqueue(TeaCategoryCallback(it))
        }

        if (baseResponse.code == 0 && null != baseResponse.result) {
            return@ContextBody Result.success(baseResponse.result)
        } else {
            return@ContextBody Result.failure<List<Tea.Category>>(RuntimeException("获取茶饮功效大类失败,${baseResponse.code}::${baseResponse.msg}."))
        }
    }

    /**
     * 获取茶饮功效详细分类信息
     * @param id String 分类的id标识
     */
    fun getTeaRecommendCategoryInfo(id: String) = fetchLiveData ContextBody@ {
        val baseResponse = suspendCoroutine<GetTeaCategoryInfoResponse> {
            Repository.settingApi.getTeaRecommendCategoryInfo(id).enqueue(TeaCategoryCallback2(it))
        }

        if (baseResponse.code == 0 && null != baseResponse.result) {
            return@ContextBody Result.success(baseResponse.result)
        } else {
            return@ContextBody Result.failure<List<Tea.Alphabet>>(RuntimeException("获取茶饮功效大类详情失败,${baseResponse.code}::${baseResponse.msg}."))
        }
    }


    /**
     * 设备重命名
     */
    fun renameDevice(deviceId: String, deviceName: String) = fetchLiveData ContextBody@ {
        val uid = userInfo.value?.uid ?: ""
        // The uid goes in the call's first argument, separately from the body, and the body
        // carries only the device id and new name.
        val body = """{"deviceId":${JSONObject.quote(deviceId)},"deviceName":${JSONObject.quote(deviceName)}}""".toRequestBody()
        val baseResponse = suspendCoroutine<RenameDeviceResponse> {
            Repository.routerApi.renameDevice(uid, body).enqueue(RenameDeviceCallback(it))
        }

        if (baseResponse.code == 0) {
            return@ContextBody Result.success(true)
        } else {
            return@ContextBody Result.failure<Boolean>(RuntimeException("设备重命名失败,${baseResponse.code}::${baseResponse.msg}."))
        }
    }
}
