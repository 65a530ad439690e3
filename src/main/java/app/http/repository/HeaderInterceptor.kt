package app.http.repository

import app.util3.AppInfo
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 请求头拦截器
 *
 */
class HeaderInterceptor : Interceptor {
    /**
     * Adds version and platform headers to every request, plus the token while the signed-in user
     * (UserManager.userInfo) holds a non-empty access token.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        //获取请求
        val request = chain.request()

        val headers = request.headers.newBuilder()

        headers.add("versionName", AppInfo.getVersionName())
        headers.add("versionCode", AppInfo.getVersionCode().toString())
        headers.add("os", "Android")
        // 如果token有效就添加token
        //添加请求头
        if (!UserManager.userInfo.value?.accessToken.isNullOrEmpty()) {
            // The guard above makes the empty fallback unreachable unless userInfo changes between
            // the two reads.
            headers.add("token", UserManager.userInfo.value?.accessToken ?: "")
        }

        val response = chain.proceed(
            request.newBuilder()
                .headers(headers.build())
                .build()
        )

        return response
    }
}
