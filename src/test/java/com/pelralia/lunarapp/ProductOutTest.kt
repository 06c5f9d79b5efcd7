/*
 * Tests the product-out batch list. openList starts the list with a scanned code and lets one
 * second of looper time pass. addModule clicks the add-module text and answers the started request
 * with RESULT_OK and a module code. Each accepted module is pre-submitted under the view model's
 * preSubmitId, and a failed module is refused with a toast. The batch is kept under the Hawk key
 * "product_data", so a later start offers to recover it or begin anew. Delivering opens the check
 * report, and product-out submits the batch and drops the saved copy.
 */
package com.pelralia.lunarapp

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.orhanobut.hawk.Hawk
import com.pelralia.lunarapp.ui.CheckReportActivity
import com.pelralia.lunarapp.ui.ProductOutListActivity
import com.pelralia.lunarapp_release.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class ProductOutTest : AppTest() {

    private fun openList(code: String): ProductOutListActivity {
        val list = launch(ProductOutListActivity::class.java, Intent(app, ProductOutListActivity::class.java).putExtra("code", code))
        // The second of looper time lets delayed start-up work run before the test looks, so the
        // recovery popup can be read at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return list
    }

    private fun rows(list: Activity) = list.findViewById<RecyclerView>(R.id.rcv_product_out_list).adapter!!.itemCount

    private fun addModule(list: Activity, code: String) {
        list.findViewById<TextView>(R.id.tv_addmodule).performClick()
        // The picker itself is never launched; its request is taken only so a result can be
        // returned against it.
        val request = shadowOf(list).nextStartedActivityForResult
        shadowOf(list).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("code", code))
    }

    @Test
    fun batchIsPresubmittedSavedAndRecoveredAfterARestart() {
        logIn()
        val list = openList("AA:BB:CC:00:00:01")
        waitUntil { rows(list) == 1 }
        addModule(list, "AA:BB:CC:00:00:03")
        waitUntil { rows(list) == 2 }
        val batch = list.viewModel.preSubmitId
        // The server keeps a batch's modules by position: index 0 is the first scan and index 1
        // the added module.
        assertEquals(mapOf(0 to "AA:BB:CC:00:00:01", 1 to "AA:BB:CC:00:00:03"), server.batches[batch])
        // a module whose check failed is refused with the server's message
        addModule(list, "AA:BB:CC:00:00:02")
        waitUntil { ShadowToast.getTextOfLatestToast() == "设备 AA:BB:CC:00:00:02 检测未通过" }
        // The refused module must leave the count at 2.
        assertEquals(2, rows(list))

        // the app starts again on a scan of a module already in the saved batch
        list.finish()
        val again = openList("AA:BB:CC:00:00:01")
        val popup = shadowOf(app).latestPopupWindow
        // The recovery question is a popup window recorded on the application, not a dialog.
        assertEquals("有保存数据未处理，是否回复", popup.contentView.findViewById<TextView>(R.id.textView3).text)
        popup.contentView.findViewById<android.view.View>(R.id.confirm).performClick()
        // After recovery the scanned module is already in the list, so it is reported as a
        // duplicate rather than added.
        waitUntil { ShadowToast.getTextOfLatestToast() == "所扫设备已在列表中" }
        assertEquals(2, rows(again))
        assertEquals(batch, again.viewModel.preSubmitId)

        // or the saved batch is deleted and a new one starts with the scanned module
        again.finish()
        val fresh = openList("AA:BB:CC:00:00:03")
        // Cancel drops the saved batch, so the new list holds only the scanned module under a new
        // batch id.
        shadowOf(app).latestPopupWindow.contentView.findViewById<android.view.View>(R.id.cancel).performClick()
        waitUntil { rows(fresh) == 1 }
        assertEquals(mapOf(0 to "AA:BB:CC:00:00:03"), server.batches[fresh.viewModel.preSubmitId])
    }

    @Test
    fun deliveringTheBatchOpensItsCheckReport() {
        logIn()
        val list = openList("AA:BB:CC:00:00:01")
        waitUntil { rows(list) == 1 }
        list.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_deliver, 0)
        waitUntil { shadowOf(list).peekNextStartedActivity() != null }
        val report = shadowOf(list).nextStartedActivity
        assertEquals(CheckReportActivity::class.java.name, report.component!!.className)
        // The report must receive the same batch id the list pre-submitted under.
        assertEquals(list.viewModel.preSubmitId, report.getStringExtra("presubmitId"))
        assertEquals(1, report.getIntExtra("count", 0))
        val delivery = server.deliveries[list.viewModel.preSubmitId]!!
        assertEquals(1, delivery["count"].asInt)
        // The check time handed to the report must equal the deliverTime the server received.
        assertEquals(report.getLongExtra("checktime", 0), delivery["deliverTime"].asLong)
    }

    @Test
    fun productOutSubmitsTheBatchAndForgetsTheSavedCopy() {
        logIn()
        val list = openList("AA:BB:CC:00:00:01")
        waitUntil { rows(list) == 1 }
        assertTrue(Hawk.contains("product_data"))
        list.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_productout, 0)
        // Product-out first asks for confirmation in a dialog, and this taps its first button.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_btn1_whitebottomdialog).performClick()
        waitUntil { list.isFinishing }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        assertEquals(list.viewModel.preSubmitId, server.submits[list.viewModel.preSubmitId]!![0]["preSubmitId"].asString)
        // The saved copy is removed after the screen finishes, so this is polled rather than
        // asserted at once.
        waitUntil { !Hawk.contains("product_data") }
        assertFalse(Hawk.contains("product_data"))
    }
}
