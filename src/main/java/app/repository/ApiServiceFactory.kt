package app.repository

import android.content.Context
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.URL

/**
 * Builds the Retrofit service for a base URL. When the system property smezone.api.url is set
 * (e.g. http://127.0.0.1:8080/), every base URL keeps its path but goes to that server instead
 * of its own host; without the property the URL is used as given.
 */
object ApiServiceFactory {

    val mediaType: MediaType = "application/json; charset=utf-8".toMediaType()

    private val client = OkHttpClient.Builder().build()

    fun getRetrofit(context: Context, baseUrl: String): Retrofit {
        val local = System.getProperty("smezone.api.url")
        val url = if (local.isNullOrEmpty()) baseUrl else local.trimEnd('/') + URL(baseUrl).path
        return Retrofit.Builder()
            .baseUrl(url)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    fun create(context: Context, baseUrl: String): ApiService =
        getRetrofit(context, baseUrl).create(ApiService::class.java)

    fun createService(context: Context, baseUrl: String): ApiService = create(context, baseUrl)
}
