/*
 * Tests the parts screens. A DTU query scanned on the parts list must start the detail screen for
 * a result, and the detail shows the state, module fields and a six-row list. Its continue card
 * returns RESULT_OK, and the list then starts another query. The put-in-stock list loads a part
 * from its "code" extra and opens a property screen for each row. It submits the batch from its
 * toolbar, after which the server stock holds the MAC, and it hides that item once a failed part
 * is listed. openDetail keeps the request intent in detailRequest so the result can later be
 * handed back to the list.
 */
package com.pelralia.lunarapp

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.lunarapp.ui.PartlistActivity
import com.pelralia.lunarapp.ui.part.PartPutinstockActivity
import com.pelralia.lunarapp.ui.part.PartPutinstockResultActivity
import com.pelralia.lunarapp.ui.part.PartQueryDtuDetailActivity
import com.pelralia.lunarapp_release.R
import kotlinx.android.synthetic.main.activity_part_query_dtu_detail.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

class PartsTest : AppTest() {

    /**
     * Set by openDetail and read when the detail's result is fed back to the list; as a lateinit,
     * reading it before any openDetail call throws.
     */
    private lateinit var detailRequest: Intent

    private fun openDetail(parts: PartlistActivity, mac: String): PartQueryDtuDetailActivity {
        scanInto(parts, R.id.cv_parts_query, mac)
        val detail = shadowOf(parts).nextStartedActivityForResult
        // The query must be started with the detail screen's own request code so the list can
        // match its reply.
        assertEquals(PartQueryDtuDetailActivity.requestCode, detail.requestCode)
        detailRequest = detail.intent
        // Robolectric only records the intent, so the detail is launched by hand with the same
        // extras.
        val screen = launch(PartQueryDtuDetailActivity::class.java, detail.intent)
        // The state text is filled only once the query reply arrives, so an empty text means the
        // reply has not come yet.
        waitUntil { screen.tv_state_dtuquery.text.isNotEmpty() }
        return screen
    }

    @Test
    fun dtuQueryShowsTheDetailAndContinueScansAgain() {
        logIn()
        val parts = launch(PartlistActivity::class.java)
        val passed = openDetail(parts, "AA:BB:CC:00:00:01")
        assertEquals("通过", passed.tv_state_dtuquery.text.toString())
        assertEquals("模块型号\nM1", passed.tv_content1_dtuquery.text.toString())
        assertEquals("波特率\n115200", passed.tv_content2_dtuquery.text.toString())
        assertEquals("IMEI\n861234050000011", passed.tv_content1_2_dtuquery.text.toString())
        // two reported properties and the four fixed rows
        assertEquals(6, passed.rcv_dtuquery.adapter!!.itemCount)

        passed.cv_continuequery_dtuquery.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(passed).resultCode)
        // Robolectric does not pass setResult between activities, so the result is delivered by
        // hand; the list must then start a new scan with REQUEST_QUERY.
        shadowOf(parts).receiveResult(detailRequest, Activity.RESULT_OK, null)
        assertEquals(PartlistActivity.REQUEST_QUERY, shadowOf(parts).nextStartedActivityForResult.requestCode)

        // The second MAC must come back as failed; this call also overwrites detailRequest.
        assertEquals("未通过", openDetail(parts, "AA:BB:CC:00:00:02").tv_state_dtuquery.text.toString())
    }

    @Test
    fun putInStockListsPartsShowsADetailAndSubmitsOnlyWhenAllPassed() {
        logIn()
        val list = launch(PartPutinstockActivity::class.java, Intent(app, PartPutinstockActivity::class.java).putExtra("code", "AA:BB:CC:00:00:01"))
        val rows = list.findViewById<RecyclerView>(R.id.rcv_scan)
        // Waits until the part from the "code" extra is the only row.
        waitUntil { rows.adapter!!.itemCount == 1 }
        val submit = list.findViewById<Toolbar>(R.id.toolbar_scan).menu.findItem(R.id.item_menu_spotcheck)
        // While every row has passed, ll_scan stays hidden and the submit item stays visible.
        assertEquals(View.GONE, list.findViewById<View>(R.id.ll_scan).visibility)
        assertTrue(submit.isVisible)

        // A RecyclerView in a headless test has no size, so it is measured and laid out by hand
        // before any view holder exists.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("合格", row.findViewById<TextView>(R.id.tv_state_adapter_spotcheck).text)
        row.findViewById<View>(R.id.rl_adapter_spotcheck).performClick()
        val detail = launch(PartPutinstockResultActivity::class.java, shadowOf(list).nextStartedActivity)
        waitUntil { detail.findViewById<RecyclerView>(R.id.rcv_putinstockresult).adapter!!.itemCount > 0 }
        // base, auto and button properties of the part's check record
        assertEquals(4, detail.findViewById<RecyclerView>(R.id.rcv_putinstockresult).adapter!!.itemCount)
        // each shown property is uploaded once, however often its row is redrawn
        val props = detail.findViewById<RecyclerView>(R.id.rcv_putinstockresult).apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        // Counts SubmitUploader log lines before a forced rebind; the same count afterwards shows
        // that rebinding sends no new upload.
        val uploads = ShadowLog.getLogsForTag("SubmitUploader").size
        props.adapter!!.notifyDataSetChanged(); props.measure(0, 0); props.layout(0, 0, 1000, 2000)
        assertEquals(uploads, ShadowLog.getLogsForTag("SubmitUploader").size)
        assertEquals("IMEI: 861234050000011", detail.findViewById<TextView>(R.id.tv_imei_putinstockresult).text)

        // Runs the submit item through the menu; the list must then empty and the server stock
        // must hold exactly the submitted MAC.
        list.findViewById<Toolbar>(R.id.toolbar_scan).menu.performIdentifierAction(R.id.item_menu_spotcheck, 0)
        waitUntil { rows.adapter!!.itemCount == 0 }
        assertEquals(setOf("AA:BB:CC:00:00:01"), server.stock)

        // a failed part hides the submit item until the batch is sent
        scanInto(list, R.id.iv_scan, "AA:BB:CC:00:00:03")
        waitUntil { rows.adapter!!.itemCount == 1 }
        assertTrue(submit.isVisible)
        // This scan adds a failing part, so the item hides even though the earlier row passed.
        scanInto(list, R.id.iv_scan, "AA:BB:CC:00:00:02")
        waitUntil { rows.adapter!!.itemCount == 2 }
        assertFalse(submit.isVisible)
    }
}
