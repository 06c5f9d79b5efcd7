/*
 * Tests label printing. The set-up screen enables its next button only with a full MAC, a chosen
 * plan and a non-empty copy count. It then stores mac, num and plan in Hawk, starts the print
 * screen and finishes. On the print screen the scan call returns at once, and after two seconds of
 * looper time a dialog shows the device. Its print button writes TSPL commands, which the test
 * reads back from the "TSC" log tag, each prefixed with the printer MAC and a space.
 */
package com.pelralia.lunarapp

import android.os.Looper
import android.widget.TextView
import com.orhanobut.hawk.Hawk
import com.pelralia.lunarapp.ui.PrintActivity
import com.pelralia.lunarapp.ui.SetPlanActivity
import com.pelralia.lunarapp_release.R
import app.dialog.IosDialog
import kotlinx.android.synthetic.main.activity_set_plan.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.time.Duration

class PrintTest : AppTest() {

    @Test
    fun setUpNeedsAFullMacAPlanAndCopiesThenOpensPrinting() {
        val setup = launch(SetPlanActivity::class.java)
        setup.print_num.setText("2")
        // One hex digit short, so the button stays disabled even after the plan is picked.
        setup.btMac.setText("00:11:22:33:44:5")
        setup.rb1.performClick()
        assertFalse(setup.next.isEnabled)
        setup.btMac.setText("00:11:22:33:44:55")
        assertTrue(setup.next.isEnabled)
        // Clearing the copy count disables the button again, so every field is checked on each
        // change.
        setup.print_num.setText("")
        assertFalse(setup.next.isEnabled)
        setup.print_num.setText("2")
        setup.next.performClick()

        assertEquals("00:11:22:33:44:55", Hawk.get<String>("mac"))
        assertEquals(2, Hawk.get<Int>("num"))
        assertTrue(Hawk.get<Boolean>("plan"))
        assertEquals(PrintActivity::class.java.name, shadowOf(setup).nextStartedActivity.component!!.className)
        assertTrue(setup.isFinishing)
    }

    @Test
    fun aScannedDeviceIsShownAndPrintedAsALargeLabel() {
        logIn()
        Hawk.put("mac", "00:11:22:33:44:55")
        Hawk.put("plan", true)
        Hawk.put("num", 2)
        grantCamera()
        launch(PrintActivity::class.java)
        // the scan hands its code on two seconds later without holding the screen
        val started = System.currentTimeMillis()
        scan("AA:BB:CC:00:00:01")
        // The scan must return in under two seconds of real time, so the hand-off is scheduled on
        // the looper, not slept.
        assertTrue(System.currentTimeMillis() - started < 2000)
        // Moves the looper clock past the two-second hand-off so the device lookup runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        waitUntil { ShadowDialog.getLatestDialog() is IosDialog }
        val dialog = ShadowDialog.getLatestDialog() as IosDialog
        val message = dialog.findViewById<TextView>(R.id.tv_content_iosdialog).text.toString()
        assertTrue(message.startsWith("IMEI号：861234050000011\nIMSI号：460011234500001"))
        assertTrue(message.contains("开卡日期：2026-11-20\n供应商：示例科技\n"))
        assertEquals("打印", dialog.findViewById<TextView>(R.id.tv_left_iosdialog).text)

        ShadowLog.clear()
        dialog.findViewById<TextView>(R.id.tv_left_iosdialog).performClick()
        // Each TSC line is the printer MAC, a space, then one command, and substringAfter keeps
        // the command.
        val tspl = ShadowLog.getLogsForTag("TSC").map { it.msg.substringAfter(' ') }
        assertEquals("SIZE 50 mm, 25 mm\r\n", tspl[0])
        assertTrue(tspl.contains("TEXT 10,20,\"STFANG.TTF\",0,6,6,\"IMEI号：861234050000011\"\r\n"))
        assertTrue(tspl.any { it.startsWith("QRCODE 325,20,H,3,A,0,M2,S7,\"IMEI号：861234050000011\n") })
        // In TSPL, PRINT 1, 2 prints one label set twice, matching the stored copy count of 2.
        assertEquals("PRINT 1, 2\r\n", tspl.last())
        assertTrue(ShadowLog.getLogsForTag("TSC").all { it.msg.startsWith("00:11:22:33:44:55 ") })

        // a device whose card date is short is shown and printed with it as it is
        server.seed.getAsJsonArray("devices")[0].asJsonObject.addProperty("simCodeDate", "2026-11")
        scan("AA:BB:CC:00:00:01")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Compares by identity because the earlier dialog stays the latest one until the new
        // dialog appears.
        waitUntil { ShadowDialog.getLatestDialog() !== dialog }
        val next = ShadowDialog.getLatestDialog() as IosDialog
        assertTrue(next.findViewById<TextView>(R.id.tv_content_iosdialog).text.contains("开卡日期：2026-11\n"))
        ShadowLog.clear()
        next.findViewById<TextView>(R.id.tv_left_iosdialog).performClick()
        // The short date must reach the label unchanged, closing its quoted TEXT command.
        assertTrue(ShadowLog.getLogsForTag("TSC").any { it.msg.endsWith("\"开卡日期：2026-11\"\r\n") })
    }
}
