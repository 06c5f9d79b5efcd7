package com.pelralia.httplib

import android.app.Application
import f.Cache
import f.HttpClient
import h.Retrofit
import h.x.a.ConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The cache lives under the app cache directory, so the system may clear it.
 */
fun createOkHttpClient(application: Application): HttpClient {
    val builder = HttpClient.Builder()
    val cacheDir = File(application.cacheDir, "http_cache")
    builder.cache(Cache(cacheDir, 100L * 1024 * 1024)) // 100 MiB

    // 设置超时和重试等其他参数
    builder.connectTimeout(60, TimeUnit.SECONDS)
    builder.readTimeout(60, TimeUnit.SECONDS)
    builder.writeTimeout(60, TimeUnit.SECONDS)
    // Retrying on connection failure may resend a request that the server already received.
    builder.retryOnConnectionFailure(true)

    return builder.build()
}

/**
 * Same settings as createOkHttpClient, but it returns the unbuilt builder so callers can add more
 * before building.
 */
fun createOkHttpClientBuilder(application: Application): HttpClient.Builder {
    val builder = HttpClient.Builder()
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
fun createRetrofit(client: HttpClient): Retrofit {
    // Every service created from this instance resolves relative paths against this base URL.
    val builder = Retrofit.Builder()
        .baseUrl("https://api.example")
        .addConverterFactory(ConverterFactory.create())
        .client(client)
    return builder.build()
}

fun <S : Any> createService(serviceClass: Class<S>, retrofit: Retrofit): S {
    return retrofit.create(serviceClass)
}
