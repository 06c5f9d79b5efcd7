/*
 * Robolectric tests of the home and splash screens. Clicking each home card must start the parts,
 * finished or print screen. The logout text must finish home and an already open parts screen,
 * then start login, after which a spot-check scan finishes its screen. The splash must show its
 * two text lines and open home after 2.5 seconds of looper time. An expired-session reply must
 * finish the scanning screen and start the login action from the application with
 * FLAG_ACTIVITY_NEW_TASK.
 */
package com.pelralia.lunarapp

import android.content.Intent
import android.os.Looper
import com.pelralia.lunarapp.ui.LoginActivity
import com.pelralia.lunarapp.ui.MainActivity
import com.pelralia.lunarapp.ui.PartlistActivity
import com.pelralia.lunarapp.ui.SectionActivity
import com.pelralia.lunarapp.ui.SetPlanActivity
import com.pelralia.lunarapp.ui.finished.FinishedActivity
import com.pelralia.lunarapp.ui.finished.FinishedSpotcheckActivity
import com.pelralia.lunarapp_release.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class HomeTest : AppTest() {

    @Test
    fun homeOpensTheThreeSectionsAndLogsOut() {
        logIn()
        val home = launch(MainActivity::class.java)
        // The parts screen is opened only so the test can check that logout finishes it as well as
        // home.
        val parts = launch(PartlistActivity::class.java)
        for ((id, target) in listOf(R.id.cv_main_parts to PartlistActivity::class.java,
                R.id.cv_main_finished to FinishedActivity::class.java, R.id.cv_main_print to SetPlanActivity::class.java)) {
            home.findViewById<android.view.View>(id).performClick()
            // nextStartedActivity removes the intent it returns, so each loop pass sees only the
            // start caused by its own click.
            assertEquals(target.name, shadowOf(home).nextStartedActivity.component!!.className)
        }

        home.findViewById<android.view.View>(R.id.tv_logout_main).performClick()
        // Logout finishes the screen asynchronously, so the test polls instead of asserting at
        // once.
        waitUntil { home.isFinishing }
        assertTrue(parts.isFinishing)
        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        // the server ended the session: the old token no longer works
        val spot = launch(FinishedSpotcheckActivity::class.java)
        // The screen still sends the stale token, so the reply to this scan is what must finish
        // it.
        spot.viewModel.scanCode = "FP1001"
        spot.viewModel.spotcheckScan()
        waitUntil { spot.isFinishing }
    }

    @Test
    fun splashShowsItsMessageThenOpensHome() {
        val splash = launch(SectionActivity::class.java)
        assertTrue(texts(splash).containsAll(listOf("品质第一，安全生产", "--生产部")))
        // Advances the main looper clock by 2.5 s without real waiting, and the splash must have
        // moved on to home within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        assertTrue(splash.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun expiredSessionClosesScreensAndOpensLogin() {
        val spot = launch(FinishedSpotcheckActivity::class.java)
        spot.viewModel.scanCode = "FP1001"
        spot.viewModel.spotcheckScan()
        // the 999 reply broadcasts the logout, then opens the login screen from the network thread
        waitUntil { spot.isFinishing && shadowOf(app).peekNextStartedActivity() != null }
        val login = shadowOf(app).nextStartedActivity
        assertEquals("com.pelralia.login", login.action)
        // Android needs NEW_TASK when an activity is started from a non-activity context, so the
        // intent must carry it.
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }
}
