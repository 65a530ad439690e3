/*
 * Wraps the physique statistic request in a suspend call that yields the response's result on
 * success. On failure it gives a RuntimeException built from code and msg. The class exposes the
 * same call as an invokable object.
 */
package app.http.repository

suspend fun getPhysiqueStatisticById(
    uid: String,
    deviceId: String,
) = Repository.accountApi.getPhysiqueStatistic(uid, deviceId).execute(
    successTransform = {
        it.result
    },
    failureTransform = {
        RuntimeException("获取饮疗报告体质测试曲线数据失败,${code}::${msg}.")
    }
)

/**
 * The three-argument constructor ignores its continuation argument.
 */
class PhysiqueStatisticByIdCoroutine(private val uid: String, private val deviceId: String) : suspend () -> Result<Map<String, Any>?> {
    /** The form the Java callers use: (uid, deviceId, continuation). */
    constructor(uid: String, deviceId: String, continuation: Any?) : this(uid, deviceId)

    override suspend fun invoke() = getPhysiqueStatisticById(uid, deviceId)
}
