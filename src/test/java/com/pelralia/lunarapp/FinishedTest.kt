/*
 * Exercises the finished-goods screens against the test server. The tests cover spot check
 * scanning, its flow result and detail tabs, and submitting a passed batch. They cover checkout
 * with cancel, confirm and a repeated serial. They cover checkout records picked by day and
 * product number, loaded twenty and then three. row lays a list out in a tall frame before
 * fetching a holder, and tabs reads the ViewPager's page titles. Each test logs in first, so its
 * requests carry a token.
 */
package com.pelralia.lunarapp

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import app.dialog.CheckoutDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.pelralia.lunarapp.ui.finished.FinishedActivity
import com.pelralia.lunarapp.ui.finished.FinishedCheckoutActivity
import com.pelralia.lunarapp.ui.finished.FinishedCheckoutRecordActivity
import com.pelralia.lunarapp.ui.finished.FinishedSpotCheckDetailActivity
import com.pelralia.lunarapp.ui.finished.FinishedSpotcheckActivity
import com.pelralia.lunarapp.ui.finished.FinishedSpotcheckResultActivity
import com.pelralia.lunarapp_release.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class FinishedTest : AppTest() {

    private fun row(list: RecyclerView, position: Int): View {
        // The 1000 by 4000 layout gives rows room to bind, so the holder lookup returns a view
        // instead of null.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun tabs(detail: AppCompatActivity): List<String> {
        val pager = detail.findViewById<ViewPager>(R.id.vp_spotcheckdetail).adapter!!
        // One title per pager page, so the list shows exactly which tabs the detail activity
        // built.
        return (0 until pager.count).map { pager.getPageTitle(it).toString() }
    }

    @Test
    fun spotCheckListsProductsSubmitsAndOpensTheFlowDetails() {
        logIn()
        val finished = launch(FinishedActivity::class.java)
        finished.findViewById<View>(R.id.cv_finished_spotcheck).performClick()
        val spot = launch(FinishedSpotcheckActivity::class.java, shadowOf(finished).nextStartedActivity)
        val list = spot.findViewById<RecyclerView>(R.id.rcv_scan)
        val submit = spot.findViewById<Toolbar>(R.id.toolbar_scan).menu.findItem(R.id.item_menu_spotcheck)
        // The submit item starts hidden.
        assertFalse(submit.isVisible)
        // The server reports FP1002 as a failure, so its row shows the failed state and submit
        // stays hidden.
        scanInto(spot, R.id.iv_scan, "FP1002")
        waitUntil { list.adapter!!.itemCount == 1 }
        assertEquals("不合格", row(list, 0).findViewById<TextView>(R.id.tv_state_adapter_spotcheck).text)
        assertFalse(submit.isVisible)

        row(list, 0).findViewById<View>(R.id.rl_adapter_spotcheck).performClick()
        // Relaunching the started intent gives the test a live result activity to inspect.
        val result = launch(FinishedSpotcheckResultActivity::class.java, shadowOf(spot).nextStartedActivity)
        val flows = result.findViewById<RecyclerView>(R.id.rcv_spotcheckresult)
        waitUntil { flows.adapter!!.itemCount == 1 }
        val flow = row(flows, 0)
        assertEquals("流程1", flow.findViewById<TextView>(R.id.tv_flowno_adapter_spotcheckresult).text)
        // The flow's auto check is shown as not passed, which leads to the two-tab detail below.
        assertEquals("未通过", flow.findViewById<TextView>(R.id.tv_auocheckstate_adapter_spotcheckresult).text)

        // the failed auto check opens its "not passed" and "all" tabs with the flow's header
        flow.findViewById<View>(R.id.ll_autocheck_adapter_spotcheckresult).performClick()
        val detail = launch(FinishedSpotCheckDetailActivity::class.java, shadowOf(result).nextStartedActivity)
        waitUntil { detail.findViewById<ViewPager>(R.id.vp_spotcheckdetail).adapter != null }
        // A failed section gets a tab of its failed items with their count, plus a tab of all
        // items; here one item failed.
        assertEquals(listOf("未通过(1)", "全部项目"), tabs(detail))
        assertTrue(texts(detail).containsAll(listOf("自动检测", "流程步骤：流程1", "流程名称：装配", "检测人员：李四")))
        // The view model's autoCheckList holds one property here, and single() fails on any other
        // count.
        assertEquals("电压", detail.viewModel.autoCheckList.value!!.single().propertyname)

        flow.findViewById<View>(R.id.ll_manualcheck_adapter_spotcheckresult).performClick()
        val manual = launch(FinishedSpotCheckDetailActivity::class.java, shadowOf(result).nextStartedActivity)
        waitUntil { manual.findViewById<ViewPager>(R.id.vp_spotcheckdetail).adapter != null }
        assertEquals("外观", manual.viewModel.manualCheckList.value!!.single().propertyname)
        // a passed section shows only the tab of all its items
        FinishedSpotCheckDetailActivity.start(result, result.viewModel.flowInfoList[0], true, true)
        val passed = launch(FinishedSpotCheckDetailActivity::class.java, shadowOf(result).nextStartedActivity)
        assertEquals(listOf("全部项目"), tabs(passed))

        // a batch whose products all passed can be submitted
        val batch = launch(FinishedSpotcheckActivity::class.java)
        val batchList = batch.findViewById<RecyclerView>(R.id.rcv_scan)
        scanInto(batch, R.id.iv_scan, "FP1001")
        waitUntil { batchList.adapter!!.itemCount == 1 }
        scanInto(batch, R.id.iv_scan, "FP2001")
        val send = batch.findViewById<Toolbar>(R.id.toolbar_scan).menu.findItem(R.id.item_menu_spotcheck)
        // The item turns visible once both rows are in and both passed; the wait covers the second
        // scan's network reply.
        waitUntil { batchList.adapter!!.itemCount == 2 && send.isVisible }
        batch.findViewById<Toolbar>(R.id.toolbar_scan).menu.performIdentifierAction(R.id.item_menu_spotcheck, 0)
        // A successful submit empties the list, and the server's stock then holds both serial
        // numbers.
        waitUntil { batchList.adapter!!.itemCount == 0 }
        assertEquals(setOf("FP1001", "FP2001"), server.stock)
    }

    @Test
    fun checkoutConfirmsAProductAndListsIt() {
        logIn()
        val checkout = launch(FinishedCheckoutActivity::class.java)
        val list = checkout.findViewById<RecyclerView>(R.id.rcv_scan)
        // The scan area is visible until a product has been checked out.
        assertEquals(View.VISIBLE, checkout.findViewById<View>(R.id.ll_scan).visibility)
        // 取消 leaves nothing checked out and no progress dialog blocking the screen
        scanInto(checkout, R.id.iv_scan, "FP2001")
        waitUntil { ShadowDialog.getLatestDialog() is CheckoutDialog }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_cancel_dialog_checkout).performClick()
        assertFalse(checkout.dialog.isShowing)
        assertFalse(server.checkouts.containsKey("FP2001"))
        // getLatestDialog keeps returning the last dialog shown, so the cancelled one is kept to
        // tell the next CheckoutDialog from it.
        val cancelled = ShadowDialog.getLatestDialog()
        scanInto(checkout, R.id.iv_scan, "FP2001")
        waitUntil { ShadowDialog.getLatestDialog() is CheckoutDialog && ShadowDialog.getLatestDialog() !== cancelled }
        val dialog = ShadowDialog.getLatestDialog()
        // The type line carries the product number the server knows for FP2001.
        assertEquals("型号: P200", dialog.findViewById<TextView>(R.id.tv_type_dialog_checkout).text)
        dialog.findViewById<View>(R.id.tv_confirm_dialog_checkout).performClick()
        waitUntil { list.adapter!!.itemCount == 1 }
        assertEquals("出库成功", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, checkout.findViewById<View>(R.id.ll_scan).visibility)
        // The server stores the checkout under the serial number with the product number that was
        // sent.
        assertEquals("P200", server.checkouts["FP2001"]!!["productNumber"].asString)

        // the same product cannot leave twice
        scanInto(checkout, R.id.iv_scan, "FP2001")
        waitUntil { ShadowDialog.getLatestDialog() is CheckoutDialog && ShadowDialog.getLatestDialog() !== dialog }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm_dialog_checkout).performClick()
        // The repeated confirm brings the server's already-out message as a toast and adds no row.
        waitUntil { ShadowToast.getTextOfLatestToast() == "产品 FP2001 已出库" }
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun checkoutRecordsArePickedByDayAndNumberAndPaged() {
        logIn()
        val records = launch(FinishedCheckoutRecordActivity::class.java)
        val list = records.findViewById<RecyclerView>(R.id.rcv_checkoutrecord)
        // Before a day and a number are chosen, the list is empty and the empty text shows.
        assertTrue(texts(records).contains("暂无出库记录"))

        records.findViewById<View>(R.id.iv_datepick_checkoutrecord).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months start at zero, so 11 is the twelfth month; the label then shows month
        // 12 and the day without zero padding.
        picker.updateDate(2026, 11, 1)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { records.findViewById<TextView>(R.id.tv_date_checkoutrecord).text == "2026-12-1" }

        records.findViewById<View>(R.id.iv_no_checkoutresult).performClick()
        // The number choices come from the server, so the test waits until the list dialog has its
        // list view.
        waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.listView != null }
        val numbers = ShadowAlertDialog.getLatestAlertDialog()
        // Each choice reads as name then product number, in the server's order.
        assertEquals(listOf("智能网关 P100", "采集终端 P200"), (0 until numbers.listView.adapter.count).map { numbers.listView.adapter.getItem(it).toString() })
        shadowOf(numbers).clickOnItem(0)
        // Picking a number loads a first page of twenty records and closes the progress dialog.
        waitUntil { list.adapter!!.itemCount == 20 }
        assertEquals(View.VISIBLE, list.visibility)
        assertFalse(records.dialog.isShowing)

        // load more: the last three, then an empty page that ends loading
        records.viewModel.loadRecords(false)
        waitUntil { list.adapter!!.itemCount == 23 }
        assertFalse(records.viewModel.loadState.value!!.isFullData)
        records.viewModel.loadRecords(false)
        // An empty page sets isFullData and adds no rows.
        waitUntil { records.viewModel.loadState.value!!.isFullData }
        assertEquals(23, list.adapter!!.itemCount)
    }

    @Test
    fun recordsRefreshBeforeANumberIsPickedListsEveryProductOfTheDay() {
        logIn()
        val records = launch(FinishedCheckoutRecordActivity::class.java)
        // The keyword is set by hand to the day; with no number picked, the refresh still succeeds
        // and returns twenty records.
        records.viewModel.keyword = "2026-12-1"
        records.viewModel.loadRecords(true)
        waitUntil { records.viewModel.loadState.value != null }
        assertTrue(records.viewModel.loadState.value!!.isSuccess)
        assertEquals(20, records.viewModel.records.size)
    }
}
