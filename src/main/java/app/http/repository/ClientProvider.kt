/*
 * Builds a fresh OkHttp client on each call, with 10-second limits, connection retry and header,
 * logging and device-bound interceptors, which run in the order they are added.
 */
package app.http.repository

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

object ClientProvider : () -> OkHttpClient {
    override fun invoke(): OkHttpClient = with(OkHttpClient.Builder()) {
        connectTimeout(10L, TimeUnit.SECONDS)
        readTimeout(10L, TimeUnit.SECONDS)
        writeTimeout(10L, TimeUnit.SECONDS)
        // callTimeout bounds the whole call, retries included.
        callTimeout(10L, TimeUnit.SECONDS)
        retryOnConnectionFailure(true)
        HeaderInterceptor().let(::addInterceptor)
        HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }.let(::addInterceptor)
        DeviceBoundInterceptor.INSTANCE.let(::addInterceptor)
        build()
    }
}
