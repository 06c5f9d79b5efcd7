package com.pelralia.httplib

import android.app.Application
import android.content.Intent

import f.a0
import f.u
import f.x

import h.s

class HttpProxy(application: Application) {

    private val app: Application = application

    val client: x =
        createOkHttpClientBuilder(application)
            .a(object : u {
                override fun intercept(chain: u.a_2): a0 {
                    var request = chain.c()
                    val newBuilder = request.i()
                    // The header is sent on every request, as an empty string when no token is
                    // set.
                    newBuilder.a("token", token ?: "")
                    request = newBuilder.b()
                    val response = chain.a(request)

                    // Status 999 logs the user out and opens the login screen, but the response is
                    // still returned to the caller.
                    if (response.f() == 999) {
                        //退出登录
                        app.sendBroadcast(Intent("com.pelralia.lunarapp.loginout"))
                        val intent = Intent("com.pelralia.login")
                        if (intent.resolveActivity(app.packageManager) != null) {
                            //引导到登录页
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            app.startActivity(intent)
                        }
                    }
                    return response
                }
            }).b()

    val retrofit: s = createRetrofit(client)

    var token: String? = null

    fun <S> createService(serviceClass: Class<S>): S {
        return retrofit.b(serviceClass)
    }
}
