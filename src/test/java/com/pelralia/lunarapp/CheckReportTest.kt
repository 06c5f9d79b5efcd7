/*
 * Drives CheckReportActivity through a report against the test server. openReport logs in,
 * presubmits one MAC under batch B1, opens page index 0 and waits until categories are loaded and
 * the toolbar has a title. scanSample taps a sample's MAC row and answers the scanner request with
 * a code. fill types a value into every property row of one sample list. The tests cover page
 * navigation, the toasts for missing input, the body the final submit sends, and a one-category
 * report.
 */
package com.pelralia.lunarapp

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.resources.CheckReportHolder
import com.pelralia.lunarapp.base.ZbarScanActivity
import com.pelralia.lunarapp.ui.CheckReportActivity
import com.pelralia.lunarapp_release.R
import kotlinx.android.synthetic.main.activity_check_report.*
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class CheckReportTest : AppTest() {

    /**
     * Sample list ids by index. scanSample and fill pick a list with the index, and the scanner
     * request code for index i must equal ZbarScanActivity.requestCodes[i].
     */
    private val samples = listOf(R.id.rcv_checkone_checkreport, R.id.rcv_checktwo_checkreport, R.id.rcv_checkthree_checkreport)

    private fun openReport(): CheckReportActivity {
        logIn()
        val service = (app.component as di.DaggerAppComponent).lunarServiceProvider.get()
        // The presubmitId extra below names this same batch, B1.
        runBlocking { service.presubmit("AA:BB:CC:00:00:01", "B1", 0) }
        val intent = Intent(app, CheckReportActivity::class.java).putExtra("presubmitId", "B1")
            .putExtra("index", 0).putExtra("checktime", 0L).putExtra("count", 1)
        val page = Robolectric.buildActivity(CheckReportActivity::class.java, intent).setup().visible().get()
        // Categories load over the network, so the test waits for CheckReportHolder to hold some
        // and for the toolbar title that the first assertions read.
        waitUntil { CheckReportHolder.getInstance().submitInfoCount > 0 && page.toolbar.title != null }
        return page
    }

    private fun scanSample(page: Activity, index: Int, mac: String) {
        page.findViewById<RecyclerView>(samples[index]).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.tv_macvalue_checkreport_adapter).performClick()
        val request = shadowOf(page).nextStartedActivityForResult
        assertEquals(ZbarScanActivity.requestCodes[index], request.requestCode)
        shadowOf(page).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("code", mac))
    }

    private fun fill(page: Activity, sample: Int, value: String) {
        val list = page.findViewById<RecyclerView>(samples[sample])
        // A tall layout lets every row bind, so findViewHolderForAdapterPosition returns a holder
        // rather than null, which would fail the !!.
        list.measure(0, 0); list.layout(0, 0, 1000, 5000)
        // Starts at 1 because row 0 holds the MAC field that scanSample taps; the rows after it
        // are property inputs.
        for (row in 1 until list.adapter!!.itemCount) {
            list.findViewHolderForAdapterPosition(row)!!.itemView
                .findViewById<EditText>(R.id.et_checkitem_checkreport_adapter).setText(value)
        }
    }

    @Test
    fun pagesAreCheckedAndTheReportIsSubmittedWithTheScannedSamples() {
        val first = openReport()
        assertEquals("(1/2)检测报告-外观", first.toolbar.title)
        assertEquals(View.VISIBLE, first.tv_next_checkreport.visibility)
        assertEquals(View.GONE, first.conl_submit_checkreport.visibility)

        // page one needs samples 1 to 3
        fill(first, 0, "ok"); fill(first, 1, "ok")
        // With only samples 1 and 2 filled, the page refuses to advance and the toast asks for
        // sample 3.
        first.tv_next_checkreport.performClick()
        assertEquals("请填写样本3的信息", ShadowToast.getTextOfLatestToast())
        fill(first, 2, "ok")
        scanSample(first, 0, "AA:BB:CC:00:00:01")
        scanSample(first, 1, "AA:BB:CC:00:00:03")
        // Only samples 1 and 2 have scanned MACs, yet the page advances; the next intent carries
        // index 1.
        first.tv_next_checkreport.performClick()
        val next = shadowOf(first).nextStartedActivity
        assertEquals(1, next.getIntExtra("index", 0))

        // the last page shows only the samples that were scanned, and the submit area
        val last = Robolectric.buildActivity(CheckReportActivity::class.java, next).setup().visible().get()
        assertEquals("(2/2)检测报告-功能", last.toolbar.title)
        assertEquals(View.VISIBLE, last.conl_submit_checkreport.visibility)
        // The last page shows only the two scanned samples, although page one had three filled
        // sample lists.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE),
            listOf(last.ll_one_checkreport, last.ll_two_checkreport, last.ll_three_checkreport, last.ll_four_checkreport, last.ll_five_checkreport).map { it.visibility })
        last.tv_submit_checkreport.performClick()
        assertEquals("请填写检测人员", ShadowToast.getTextOfLatestToast())
        last.et_checkperson_checkreport.setText("张三")
        last.et_verfyperson_checkreport.setText("李四")
        last.tv_submit_checkreport.performClick()
        // Person names are checked before sample values, and the last page's samples are still
        // empty here.
        assertEquals("请填写样本1的信息", ShadowToast.getTextOfLatestToast())
        fill(last, 0, "亮"); fill(last, 1, "亮")
        last.tv_submit_checkreport.performClick()
        // Waiting for both pages shows that the submit also finishes the first page.
        waitUntil { last.isFinishing && first.isFinishing }

        val report = server.submits["B1"]!!.single()
        assertEquals("张三", report["checkPerson"].asString)
        assertEquals("李四", report["verifyPerson"].asString)
        val macs = report["samples"].asJsonArray.map { it.asJsonObject["mac"].asString }
        // The two scanned MACs for page one, then the same two for page two, in sample order.
        assertEquals(listOf("AA:BB:CC:00:00:01", "AA:BB:CC:00:00:03", "AA:BB:CC:00:00:01", "AA:BB:CC:00:00:03"), macs)
        // Entry 2 is page two's first sample, so its first value is the text typed on the last
        // page.
        assertEquals("亮", report["samples"].asJsonArray[2].asJsonObject["values"].asJsonArray[0].asJsonObject["value"].asString)
        // The holder's categories are cleared after the submit.
        assertEquals(0, CheckReportHolder.getInstance().submitInfoCount)
    }

    @Test
    fun aOneCategoryReportCanBeSubmittedFromItsFirstPage() {
        // Dropping the second category from the seed before openReport leaves a one-page report.
        server.seed.getAsJsonArray("categories").remove(1)
        val only = openReport()
        assertEquals(View.GONE, only.tv_next_checkreport.visibility)
        assertEquals(View.VISIBLE, only.conl_submit_checkreport.visibility)
        assertTrue(only.toolbar.title.startsWith("(1/1)"))
    }
}
