/*
 * Tests the login screen. Valid credentials must finish it, start home, store the user name under
 * "user_name" in PrefsHelper and leave a token on the HTTP proxy. The next launch must prefill the
 * name. A wrong password must show the server's message as a toast. An empty password must show
 * another message, start no screen and set no token.
 */
package com.pelralia.lunarapp

import app.resources.PrefsHelper
import com.pelralia.lunarapp.ui.LoginActivity
import com.pelralia.lunarapp.ui.MainActivity
import di.DaggerAppComponent
import kotlinx.android.synthetic.main.activity_login.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class LoginTest : AppTest() {

    @Test
    fun logsInKeepsTokenAndUserNameAndOpensHome() {
        // the app's launch intent opens the login screen, not the Wi-Fi tool's entry
        assertEquals(LoginActivity::class.java.name, app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!.className)
        val login = launch(LoginActivity::class.java)
        login.et_username.setText("zhangsan")
        login.et_pwd.setText("zs2026")
        login.btn_login.performClick()
        waitUntil { login.isFinishing }

        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        assertEquals("zhangsan", PrefsHelper.getString("user_name"))
        // The component is cast to DaggerAppComponent to reach its proxy provider, and a non-null
        // token is the sign of a session.
        assertNotNull((app.component as DaggerAppComponent).httpProxyProvider.get().token)
        // the next start offers the remembered user name
        assertEquals("zhangsan", launch(LoginActivity::class.java).et_username.text.toString())
    }

    @Test
    fun wrongPasswordOrEmptyFieldShowsTheServersMessage() {
        val login = launch(LoginActivity::class.java)
        login.et_username.setText("admin")
        login.et_pwd.setText("wrong")
        login.btn_login.performClick()
        // Waits for any toast first, since the reply arrives off the main thread.
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast())

        login.et_pwd.setText("")
        login.btn_login.performClick()
        // Waits for this exact text because the toast from the wrong password stays the latest one
        // until the new toast appears.
        waitUntil { ShadowToast.getTextOfLatestToast() == "用户名和密码不能为空" }
        assertNull(shadowOf(login).nextStartedActivity)
        // Neither failed attempt may leave a token behind.
        assertNull((app.component as DaggerAppComponent).httpProxyProvider.get().token)
    }
}
