/*
 * Builds one OkHttpClient and Retrofit pair for an Application and creates Retrofit services from
 * it. An interceptor reads the mutable token at send time, so setting token later changes the
 * header on subsequent requests. A 999 status triggers a logout broadcast and a login screen
 * launch, and the response is still returned.
 */
package com.pelralia.httplib

import android.app.Application
import android.content.Intent

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

import retrofit2.Retrofit

class HttpProxy(application: Application) {

    private val app: Application = application

    val client: OkHttpClient =
        createOkHttpClientBuilder(application)
            .addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    var request = chain.request()
                    val newBuilder = request.newBuilder()
                    // A null token sends an empty header value rather than omitting the header.
                    newBuilder.addHeader("token", token ?: "")
                    request = newBuilder.build()
                    val response = chain.proceed(request)

                    if (response.code() == 999) {
                        //退出登录
                        app.sendBroadcast(Intent("com.pelralia.lunarapp.loginout"))
                        val intent = Intent("com.pelralia.login")
                        // Without this check, startActivity throws ActivityNotFoundException when
                        // nothing handles the action. NEW_TASK is needed because an Application
                        // context starts the activity.
                        if (intent.resolveActivity(app.packageManager) != null) {
                            //引导到登录页
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            app.startActivity(intent)
                        }
                    }
                    return response
                }
            }).build()

    val retrofit: Retrofit = createRetrofit(client)

    var token: String? = null

    fun <S> createService(serviceClass: Class<S>): S {
        return retrofit.create(serviceClass)
    }
}
