/*
 * Checks shared rules outside the screens. execResp must send data only to its success callback
 * and everything else, thrown errors included, to its error callback, and a cancellation must
 * reach neither. CheckReportHolder must keep one slot per submit category and submit only samples
 * with a non-empty MAC. The converters must turn missing strings into empty ones and keep field
 * and property order. Flow and DTU objects must survive a Parcel round trip. The spinner must snap
 * its rotation, and the arrow must rebuild its path only on a resize.
 */
package com.pelralia.lunarapp

import android.os.Parcel
import app.check.vo.CheckResultVo
import app.check.vo.convert
import app.ui.drawable.ArrowDrawable
import app.ui.drawable.LoadingDrawable
import app.resources.CheckReportHolder
import com.pelralia.httplib.BaseResponse
import com.pelralia.httplib.biz.pojo.AutoPropListPo
import com.pelralia.httplib.biz.pojo.BasePropListPo
import com.pelralia.httplib.biz.pojo.ButtonPropListPo
import com.pelralia.httplib.biz.pojo.CheckoutRecordVo
import com.pelralia.httplib.biz.pojo.CheckoutResultPo
import com.pelralia.httplib.biz.pojo.DevicePo
import com.pelralia.httplib.biz.pojo.FlowInfoPo
import com.pelralia.httplib.biz.pojo.LoginPo
import com.pelralia.httplib.biz.pojo.PartCheckPo
import com.pelralia.httplib.biz.pojo.PartCheckResultPo
import com.pelralia.httplib.biz.pojo.QueryDtuPo
import com.pelralia.httplib.biz.pojo.SubmitInfoPo
import com.pelralia.httplib.biz.pojo.SubmitParam
import com.pelralia.httplib.biz.pojo.convertDevicePosToVos
import com.pelralia.httplib.biz.pojo.convertLoginPojo
import com.pelralia.httplib.exec
import com.pelralia.httplib.execResp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class RulesTest : AppTest() {

    /** Runs execResp over [response] (or a throwing block) and tells which callback got what. */
    private fun outcome(block: suspend () -> BaseResponse<String?>): String {
        var seen: String? = null
        // MainScope dispatches on the main looper, so the result is polled with waitUntil instead
        // of read right after launch.
        MainScope().launch {
            // The outcome is the callback's name plus what it got: the data as receiver for
            // success, the message for error.
            execResp({ seen = "success:$this" }, { seen = "error:$it" }) { block() }
        }
        waitUntil { seen != null }
        return seen!!
    }

    @Test
    fun execRespSendsDataToSuccessAndEverythingElseToError() {
        assertEquals("success:abc", outcome { BaseResponse(1, null, "abc") })
        // A success code with null data still counts as an error, with an empty message.
        assertEquals("error:", outcome { BaseResponse(1, null, null) })
        // A failing code wins over present data, and its message is passed through.
        assertEquals("error:批次未知", outcome { BaseResponse(0, "批次未知", "abc") })
        assertEquals("error:", outcome { BaseResponse(0, null, null) })
        // A thrown exception's message goes to the error callback.
        assertEquals("error:boom", outcome { throw IllegalStateException("boom") })
    }

    @Test
    fun cancelledCallsReachNeitherCallback() {
        var seen: String? = null
        var errors = 0
        val scope = MainScope()
        scope.launch {
            // A CancellationException skips both callbacks and is not rethrown, since the block
            // goes on to the next lines.
            execResp<String>({ seen = this }, { seen = it }) { throw CancellationException("left") }
            exec({ errors++ }) { throw CancellationException("left") }
            // Only this ordinary exception reaches exec's error callback, so errors ends at 1.
            exec({ errors++ }) { throw IllegalStateException("boom") }
            // Records that the block reached its end while no callback had set seen.
            seen = seen ?: "none"
        }
        waitUntil { seen != null }
        assertEquals("none", seen)
        assertEquals(1, errors)
        // Cancels the scope so it does not outlive the test.
        scope.cancel()
    }

    @Test
    fun reportHolderKeepsOneSlotPerCategoryAndSubmitsOnlyScannedSamples() {
        val holder = CheckReportHolder()
        holder.setSubmitInfos(listOf(SubmitInfoPo("外观", emptyList()), SubmitInfoPo("功能", emptyList())))
        // Two submit infos give two empty slots.
        assertEquals(listOf(null, null), holder.childParams)
        fun sample(mac: String?) = SubmitParam.SubmitChildParam().apply { this.mac = mac }
        // Of these five entries at slot 0, only A and B have a non-empty MAC; the null MAC, the
        // empty MAC and the null entry are dropped by buildSubmitParam.
        holder.setChildParamsAt(arrayListOf(sample("A"), sample(null), sample(""), null, sample("B")), 0)
        // Index 5 lies past the two slots, so C never reaches the samples and the slot count stays
        // 2.
        holder.setChildParamsAt(arrayListOf(sample("C")), 5)
        holder.checkPerson = "张三"
        holder.verifyPerson = "李四"
        holder.preSubmitId = "B1"

        val param = holder.buildSubmitParam()
        assertEquals(listOf("A", "B"), param.samples.map { it.mac })
        assertEquals(listOf("张三", "李四", "B1"), listOf(param.checkPerson, param.verifyPerson, param.preSubmitId))
        assertEquals(2, holder.childParams.size)

        holder.clear()
        assertEquals(0, holder.submitInfoCount)
        // After clear there are no categories and no batch id.
        assertNull(holder.buildSubmitParam().preSubmitId)
    }

    @Test
    fun convertersFillGapsAndKeepTheirOrder() {
        // Null fields of LoginPo come out as empty strings, while the token is kept.
        assertEquals(listOf("", "t", "", ""), convertLoginPojo(LoginPo(null, "t", null, null)).let { listOf(it.name, it.token, it.msg, it.msgAuthor) })

        // All eleven fields must land in the same order they were passed in.
        val device = convertDevicePosToVos(DevicePo("bt", "imei", "imsi", "ma", "mat", "mi", "sim", "date", "sup", "uid", "wifi"))
        assertEquals(listOf("bt", "imei", "imsi", "ma", "mat", "mi", "sim", "date", "sup", "uid", "wifi"),
            listOf(device.bluetoothMac, device.imei, device.imsi, device.major, device.materialNum, device.minor,
                device.simCode, device.simCodeDate, device.supply, device.uid, device.wifiMac))

        // Properties come out as base, then auto, then button. A null code or report on the base
        // or auto entry becomes "", but the button entry has no report and stays null. checkResult
        // is null for base and copied for the others.
        val part = convert(PartCheckResultPo(null, "imei", null, null, false, null, null,
            arrayListOf(BasePropListPo("硬件", null, "1.2")), arrayListOf(AutoPropListPo("信号", "CSQ", true, null)),
            arrayListOf(ButtonPropListPo("按键", "KEY1", false))))
        assertEquals("", part.id)
        assertEquals(false, part.result)
        assertEquals(listOf("硬件", "信号", "按键"), part.proplist.map { it.name })
        assertEquals(listOf("", "CSQ", "KEY1"), part.proplist.map { it.code })
        assertEquals(listOf("1.2", "", null), part.proplist.map { it.report })
        assertEquals(listOf(null, true, false), part.proplist.map { it.checkResult })
        // An all-null result stays null rather than turning into false.
        assertNull(convert(PartCheckResultPo(null, null, null, null, null, null, null, null, null, null)).result)

        fun check(result: Boolean?, mac: String?) = CheckResultVo.fromPartCheck(PartCheckPo(result, mac, null, null, "张三", null, "C1"))
        // true, false and null map to SUCCESS, FAILURE and UNKNOW, spelled as they stand.
        assertEquals(listOf("SUCCESS", "FAILURE", "UNKNOW"), listOf(true, false, null).map { check(it, "m").result })
        assertEquals("", check(true, null).sn)
        assertEquals("C1", check(true, "m").id)

        val records = CheckoutRecordVo.convert(CheckoutResultPo().apply {
            list = listOf(CheckoutResultPo.CheckoutResultPoo().apply { sn = "FP1"; timeStamp = 1000L })
        })
        // The timestamp 1000L becomes the string "1000".
        assertEquals(listOf("FP1" to "1000"), records.map { it.sn to it.time })
        // A result with no list converts to an empty list.
        assertTrue(CheckoutRecordVo.convert(CheckoutResultPo()).isEmpty())
    }

    private fun <T : android.os.Parcelable> roundTrip(value: T, creator: android.os.Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        // Rewinds to the start so the creator reads what was just written.
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun flowsAndDtusSurviveAParcel() {
        // The AutoCheck is built from four strings read in order: property name, state,
        // eligibility and report value.
        val auto = roundTrip(FlowInfoPo.AutoCheck(Parcel.obtain().apply {
            writeString("电压"); writeString("false"); writeString("5V"); writeString("4.2V"); setDataPosition(0)
        }), FlowInfoPo.AutoCheck.CREATOR)
        // An empty parcel yields a blank FlowInfo, whose fields are then set directly.
        val flow = FlowInfoPo.FlowInfo(Parcel.obtain().apply { setDataPosition(0) }).apply {
            order = "1"; result = "false"; username = "李四"; name = "装配"
            autoItems = arrayListOf(auto); manualItems = null
            manualcheckstate = arrayListOf(); autocheckstate = arrayListOf("电压")
        }
        val back = roundTrip(flow, FlowInfoPo.FlowInfo.CREATOR)
        assertEquals(listOf("1", "false", "李四", "装配"), listOf(back.order, back.result, back.username, back.name))
        assertEquals(listOf("电压", "false", "5V", "4.2V"), back.autoItems.single().let { listOf(it.propertyname, it.propertystate, it.eligibility, it.reportvalue) })
        // A null manualItems must come back null, not as an empty list.
        assertNull(back.manualItems)
        assertEquals(listOf("电压"), back.autocheckstate)

        val dtu = QueryDtuPo(Parcel.obtain().apply { setDataPosition(0) }).apply { mac = "AA"; isResult = true; dtuType = "4G"; id = "C1" }
        val dtuBack = roundTrip(dtu, QueryDtuPo.CREATOR)
        assertTrue(dtuBack.isResult)
        assertEquals(listOf("AA", "4G", "C1"), listOf(dtuBack.mac, dtuBack.dtuType, dtuBack.id))
        dtu.isResult = false
        // Flipping the flag to false shows the boolean is written both ways rather than always
        // read as true.
        assertFalse(roundTrip(dtu, QueryDtuPo.CREATOR).isResult)
    }

    @Test
    fun drawablesSnapTheSpinnerAndRebuildTheArrowOnlyOnResize() {
        val spinner = LoadingDrawable()
        spinner.start()
        assertTrue(spinner.isRunning)
        // An animated value of 59 at fraction 1 must snap the rotation to 30.
        spinner.onAnimationUpdate(android.animation.ValueAnimator.ofInt(59).apply { setCurrentFraction(1f) })
        assertEquals(30, spinner.rotation)
        spinner.stop()
        assertFalse(spinner.isRunning)

        val arrow = ArrowDrawable()
        val canvas = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(225, 225, android.graphics.Bitmap.Config.ARGB_8888))
        arrow.setBounds(0, 0, 225, 225)
        arrow.draw(canvas)
        // Copies the path after the first draw so a later rebuild can be detected.
        val path = android.graphics.Path(arrow.path)
        // A second draw at the same size must keep lastWidth at 225.
        arrow.draw(canvas)
        assertEquals(225, arrow.lastWidth)
        arrow.setBounds(0, 0, 90, 90)
        arrow.draw(canvas)
        assertEquals(90, arrow.lastWidth)
        // After the resize to 90, the path bounds differ from the saved copy's, so the path was
        // rebuilt.
        assertFalse(android.graphics.RectF().also { arrow.path.computeBounds(it, true) } == android.graphics.RectF().also { path.computeBounds(it, true) })
    }
}
