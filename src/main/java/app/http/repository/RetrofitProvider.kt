package app.http.repository

import com.google.gson.Gson
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitProvider : () -> Retrofit {
    override fun invoke(): Retrofit {
        return Retrofit.Builder().apply {
            // Retrofit requires the base URL to end with a slash, or relative endpoint paths are
            // rejected. The setting box.api.url is read each time a Retrofit is built.
            baseUrl(System.getProperty("box.api.url", "https://api.example/"))
            addConverterFactory(GsonConverterFactory.create(Gson()))
            // Reads the shared lazy client, so both resolve to a single OkHttpClient.
            client(ServiceFactory.clientLazy.value)
        }.build()
    }
}
