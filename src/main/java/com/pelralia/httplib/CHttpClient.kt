/*
 * Sets up the app's HTTP stack: an OkHttp client with a disk cache under the app cache directory,
 * 60-second timeouts and retry on connection failure, then a Retrofit that uses it with Gson
 * conversion, then service implementations. Callers build the client first, pass it to
 * createRetrofit, then pass that Retrofit to createService.
 */
package com.pelralia.httplib

import android.app.Application
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit

fun createOkHttpClient(application: Application): OkHttpClient {
    val builder = OkHttpClient.Builder()
    val cacheDir = File(application.cacheDir, "http_cache")
    // The Long literal keeps the product in Long: 100 × 1024 × 1024 = 104,857,600 bytes.
    builder.cache(Cache(cacheDir, 100L * 1024 * 1024)) // 100 MiB

    // 设置超时和重试等其他参数
    builder.connectTimeout(60, TimeUnit.SECONDS)
    builder.readTimeout(60, TimeUnit.SECONDS)
    builder.writeTimeout(60, TimeUnit.SECONDS)
    builder.retryOnConnectionFailure(true)

    return builder.build()
}

/**
 * Applies the same settings as createOkHttpClient but returns the unbuilt builder, so callers can
 * add more settings before build().
 */
fun createOkHttpClientBuilder(application: Application): OkHttpClient.Builder {
    val builder = OkHttpClient.Builder()
    val cacheDir = File(application.cacheDir, "http_cache")
    builder.cache(Cache(cacheDir, 100L * 1024 * 1024)) // 100 MiB

    // 设置超时和重试等其他参数
    builder.connectTimeout(60, TimeUnit.SECONDS)
    builder.readTimeout(60, TimeUnit.SECONDS)
    builder.writeTimeout(60, TimeUnit.SECONDS)
    builder.retryOnConnectionFailure(true)
    return builder
}

// 配置 Retrofit
fun createRetrofit(client: OkHttpClient): Retrofit {
    // Every service created from this instance resolves relative paths against this base URL; the
    // system property "lunar.server.url" points it at another server.
    val builder = Retrofit.Builder()
        .baseUrl(System.getProperty("lunar.server.url", "https://api.example"))
        .addConverterFactory(GsonConverterFactory.create())
        .client(client)
    return builder.build()
}

fun <S : Any> createService(serviceClass: Class<S>, retrofit: Retrofit): S {
    // Retrofit returns a runtime implementation of the interface whose requests use this
    // Retrofit's base URL, converter and client.
    return retrofit.create(serviceClass)
}
