/*
 * Drives the barcode scanner as the parts menu starts it and checks where each scanned code goes.
 * Product-out and put-in-stock scans pass the code on, in a "code" extra, to a list screen started
 * from the application, while a query scan returns it to the caller as an OK result.
 * scanFromPartsMenu is the shared path: it clicks one menu entry, builds the scanner from the
 * intent that click started, feeds it a code and waits until the scanner is finishing. The last
 * test answers the camera request with no grant results and expects the refusal toast.
 */
package com.pelralia.lunarapp

import android.app.Activity
import android.content.Intent
import com.pelralia.lunarapp.base.ZbarScanActivity
import com.pelralia.lunarapp.ui.PartlistActivity
import com.pelralia.lunarapp.ui.ProductOutListActivity
import com.pelralia.lunarapp.ui.part.PartPutinstockActivity
import com.pelralia.lunarapp_release.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class ScanTest : AppTest() {

    /** Opens the scanner the way [menuId] on the parts menu does, and shows it [code]. */
    private fun scanFromPartsMenu(menuId: Int, code: String): Pair<PartlistActivity, ZbarScanActivity> {
        grantCamera()
        val parts = launch(PartlistActivity::class.java)
        parts.findViewById<android.view.View>(menuId).performClick()
        // Robolectric only records the start, so the scanner is built from the recorded intent and
        // gets whatever extras the parts screen put on it.
        val started = shadowOf(parts).nextStartedActivity
        val scanner = Robolectric.buildActivity(ZbarScanActivity::class.java, started).setup().get()
        scan(code)
        // The outcome is checked only after the scanner is finishing, once it has dealt with the
        // code.
        waitUntil { scanner.isFinishing }
        return parts to scanner
    }

    @Test
    fun productOutScanIsBroadcastToTheProductOutList() {
        scanFromPartsMenu(R.id.cv_parts_productout, "AA:BB:CC:00:00:01")
        // The list is started from the application, not from the parts screen, so it is looked for
        // on the application's shadow once one appears.
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val list = shadowOf(app).nextStartedActivity
        assertEquals(ProductOutListActivity::class.java.name, list.component!!.className)
        assertEquals("AA:BB:CC:00:00:01", list.getStringExtra("code"))
        // FLAG_ACTIVITY_NEW_TASK is what Android requires when a non-activity context starts an
        // activity.
        assertTrue(list.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun putInStockScanIsBroadcastToThePutInStockList() {
        scanFromPartsMenu(R.id.cv_parts_inwarehouuse, "AA:BB:CC:00:00:03")
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val list = shadowOf(app).nextStartedActivity
        assertEquals(PartPutinstockActivity::class.java.name, list.component!!.className)
        assertEquals("AA:BB:CC:00:00:03", list.getStringExtra("code"))
    }

    @Test
    fun queryScanIsReturnedToTheCaller() {
        val (_, scanner) = scanFromPartsMenu(R.id.cv_parts_query, "AA:BB:CC:00:00:02")
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).resultCode)
        assertEquals("AA:BB:CC:00:00:02", shadowOf(scanner).resultIntent.getStringExtra("code"))
    }

    @Test
    fun anInterruptedCameraRequestCountsAsRefused() {
        val scanner = launch(ZbarScanActivity::class.java)
        // An empty grant array is what Android passes when a permission request is interrupted,
        // and it must count as a refusal.
        scanner.onRequestPermissionsResult(100, arrayOf(android.Manifest.permission.CAMERA), IntArray(0))
        assertEquals("开启摄像头权限失败", ShadowToast.getTextOfLatestToast())
    }
}
