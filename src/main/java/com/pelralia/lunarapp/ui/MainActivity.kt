/*
 * Wires the home screen. initViews injects the service first, then binds three cards to their
 * screens and the logout text to logout. Logout shows progress, awaits the server call, then hides
 * progress, broadcasts the logout action, finishes and starts the login screen, in that order.
 */
package com.pelralia.lunarapp.ui

import android.content.Context
import android.content.Intent
import android.view.View

import com.pelralia.base.base.BaseActivity
import com.pelralia.httplib.biz.ILunarService
import com.pelralia.httplib.exec
import com.pelralia.lunarapp.ui.finished.FinishedActivity
import com.pelralia.lunarapp_release.R

import javax.inject.Inject

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Home screen: opens the parts, finished-goods and label-print sections, and logs out.
 */
class MainActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }

    @Inject
    lateinit var lunarService: ILunarService

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun initViews() {
        // Injection has to come before any click can reach logout, because reading the lateinit
        // lunarService before it is set throws.
        activityComponent.injectMainActivity(this)
        findViewById<View>(R.id.cv_main_parts).setOnClickListener {
            startActivity(Intent(this, PartlistActivity::class.java))
        }
        findViewById<View>(R.id.cv_main_finished).setOnClickListener {
            startActivity(Intent(this, FinishedActivity::class.java))
        }
        findViewById<View>(R.id.cv_main_print).setOnClickListener {
            startActivity(Intent(this, SetPlanActivity::class.java))
        }
        findViewById<View>(R.id.tv_logout_main).setOnClickListener { logout() }
    }

    override fun initData() {
    }

    // 退出登录: the server ends the session, every open page closes and the login screen opens
    private fun logout() {
        showProgress()
        // MainScope dispatches on the main thread, so hideProgress, finish and the activity start
        // after the suspend call run on the UI thread.
        MainScope().launch {
            // The error handler given to exec only prints the stack trace; it shows the user
            // nothing.
            exec({ printStackTrace() }) { lunarService.loginout("") }
            hideProgress()
            // Any receiver that reacts to logout must register this same action string.
            sendBroadcast(Intent("com.pelralia.lunarapp.loginout"))
            finish()
            LoginActivity.start(this@MainActivity)
        }
    }
}
