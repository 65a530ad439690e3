/*
 * Creates API service proxies from one lazily built Retrofit that shares one lazily built client.
 */
package app.http.repository

object ServiceFactory {
    val clientLazy = lazy(ClientProvider)
    private val retrofitLazy = lazy(RetrofitProvider)
    fun <T> create(clazz: Class<T>): T = retrofitLazy.value.create(clazz)
}
