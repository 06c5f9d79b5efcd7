/*
 * Provides an abstract activity base that inflates the subclass layout, prepares a blocking
 * progress dialog, paints a white status bar and closes the page when a logout broadcast arrives.
 * onCreate runs these in a fixed order and only then calls initViews and initData, so both hooks
 * can already use the views and the dialog. onDestroy hides the dialog and unregisters the
 * receiver.
 */
package com.pelralia.base.base

import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.pelralia.lunarapp.BaseApplication
import di.MainActivityInjector

abstract class BaseActivity : AppCompatActivity() {

    //进度窗
    lateinit var dialog: ProgressDialog

    //收到退出登录广播时关闭页面
    private val logoutReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Any intent matching the registered filter closes the page; the intent's content is
            // not read.
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())

        registerReceiver(logoutReceiver, IntentFilter("com.pelralia.lunarapp.loginout"))

        dialog = ProgressDialog(this)
        // With cancelling turned off, the dialog closes only through hideProgress or onDestroy.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setMessage("数据请求中...")

        //设置状态栏相关属性
        setupStatusBar()

        initViews()
        initData()
    }

    fun showProgress() {
        // The isShowing check makes repeated calls harmless.
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    fun hideProgress() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    override fun onDestroy() {
        // A progress dialog still up is closed with its page.
        hideProgress()
        super.onDestroy()
        // unregisterReceiver throws if the receiver is not registered, so the catch keeps
        // onDestroy from crashing.
        try {
            unregisterReceiver(logoutReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setupStatusBar() {
        // The status bar colour and light icon flag need API 23, so older devices keep the default
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val window = window
            //去透明状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            //添加可绘制状态栏的flag
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            //设置状态栏颜色
            window.statusBarColor = Color.WHITE
            val decorView = window.decorView
            // This assignment replaces every other systemUiVisibility flag with the light flag
            // alone.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR//反色
        }
    }

    //数据注入
    val activityComponent: MainActivityInjector by lazy {
        // The injector is looked up on first access, not when the activity is created.
        BaseApplication.getBaseApplication().appComponent.getActivityInjector()
    }

    //初始化视图
    abstract fun initViews()

    //请求数据
    abstract fun initData()

    //获取 layout id
    abstract fun getLayoutId(): Int
}
