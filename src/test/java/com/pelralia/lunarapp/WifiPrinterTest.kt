/*
 * Runs the TSC Wi-Fi tool screen against a local WifiPrinter helper whose print and search ports
 * the tool is pointed at. Before each test the tool is launched through its own launcher entry
 * with extras naming those ports, and afterwards the printer is stopped. The tests write .prn or
 * PDF files into external storage's Download folder, press the screen's buttons and poll the
 * printer, with a five-second limit, until the expected bytes arrive. The search test also reads
 * the activity's static device lists and its foundIps.
 */
package com.pelralia.lunarapp

import android.content.Intent
import android.os.Environment
import com.example.tscdll.TscWifiActivity
import com.pelralia.lunarapp_release.R
import com.pelralia.stub.WifiPrinter
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.io.File
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit

class WifiPrinterTest : AppTest() {

    private lateinit var printer: WifiPrinter
    private lateinit var tool: TscWifiActivity

    @Before
    fun openTool() {
        printer = WifiPrinter()
        // opened from its own launcher entry, as its users open it
        val entry = app.packageManager.queryIntentActivities(Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName), 0)
            .single { it.activityInfo.name == TscWifiActivity::class.java.name }.activityInfo
        // single() fails the test unless exactly one launcher entry has this class, and the entry
        // must be exported for a launcher to open it.
        assertTrue(entry.exported)
        tool = launch(TscWifiActivity::class.java, Intent(Intent.ACTION_MAIN).setClassName(entry.packageName, entry.name)
            .putExtra("printer_ip", "127.0.0.1").putExtra("printer_port", printer.printPort())
            .putExtra("search_ip", "127.0.0.1").putExtra("search_port", printer.searchPort()))
    }

    @After
    fun closePrinter() {
        printer.stop()
    }

    private fun waitForPrinter(done: () -> Boolean) = waitUntil(5000, done)

    @Test
    fun sendFileDeliversTheFilesBytes() {
        val download = File(Environment.getExternalStorageDirectory(), "Download").apply { mkdirs() }
        // an empty file sends nothing and the send still ends
        File(download, "empty.prn").writeBytes(ByteArray(0))
        // The connection is opened directly so that sendFile can run off the UI thread inside a
        // FutureTask.
        tool.openConnection("127.0.0.1", printer.printPort(), 0)
        val sent = FutureTask { tool.sendFile("empty.prn") }.also { Thread(it).start() }
        // Getting "1" back within five seconds shows that a file with nothing to send does not
        // block the send.
        assertEquals("1", sent.get(5, TimeUnit.SECONDS))
        tool.closeAfterDelay(0)
        val label = "SIZE 50 mm, 25 mm\r\nCLS\r\nTEXT 10,10,\"3\",0,1,1,\"OK\"\r\nPRINT 1,1\r\n".toByteArray()
        File(download, "123.prn").writeBytes(label)
        tool.findViewById<android.view.View>(R.id.btn_sendfile_tscwifi).performClick()
        // The count is awaited first, then the whole array is compared, so the label must arrive
        // byte for byte, CR LF endings included, and the empty file must have added nothing.
        waitForPrinter { printer.received().size == label.size }
        assertArrayEquals(label, printer.received())
    }

    @Test
    fun twoQuickSendFileTapsDeliverTheFileTwice() {
        val download = File(Environment.getExternalStorageDirectory(), "Download").apply { mkdirs() }
        val label = "CLS\r\nPRINT 1,1\r\n".toByteArray()
        File(download, "123.prn").writeBytes(label)
        val send = tool.findViewById<android.view.View>(R.id.btn_sendfile_tscwifi)
        send.performClick()
        Thread.sleep(100) // the first tap's connection is open
        send.performClick()
        // The wait ends at twice the label's 16 bytes, and the label must arrive twice in full and
        // in order, so neither tap's send cuts into the other.
        waitForPrinter { printer.received().size >= 2 * label.size }
        assertArrayEquals(label + label, printer.received())
    }

    @Test
    fun searchRecordsEachAnsweringPrinterOnceOffTheUiThread() {
        val search = tool.findViewById<android.view.View>(R.id.btn_search_tscwifi)
        val started = System.currentTimeMillis()
        search.performClick()
        // The click must return within 1000 ms, so the search has to run off the UI thread.
        assertTrue(System.currentTimeMillis() - started < 1000)
        // The results sit in static lists, and one index across all of them describes one printer.
        waitForPrinter { TscWifiActivity.deviceIps.contains("127.0.0.1") }
        val found = TscWifiActivity.deviceIps.indexOf("127.0.0.1")
        assertEquals("00:1B:82:12:34:56", TscWifiActivity.deviceMacs[found])
        // The name is compared with its trailing NUL padding removed.
        assertEquals(WifiPrinter.NAME, TscWifiActivity.deviceNames[found].trimEnd('\u0000'))
        assertEquals("0", TscWifiActivity.deviceStatuses[found])
        // a second printer answers the same search
        val reply = ByteArray(512).also { byteArrayOf(127, 0, 0, 2).copyInto(it, 44) }
        DatagramSocket().use { it.send(DatagramPacket(reply, reply.size, InetAddress.getLoopbackAddress(), 22368)) }
        // foundIps is expected in answer order, so the second printer comes after the first.
        waitUntil { tool.foundIps.toList() == listOf("127.0.0.1", "127.0.0.2") }

        // a search that nobody answers starts empty and gives the discovery port back when it ends
        tool.searchPort = printer.printPort()
        search.performClick()
        waitUntil { TscWifiActivity.deviceCount == 0 }
        // Binding 22368 works only after the search has closed its socket, so this waits until the
        // port is free.
        waitUntil { runCatching { DatagramSocket(22368).close() }.isSuccess }

        // the next search lists the printer once
        tool.searchPort = printer.searchPort()
        // Each search puts a new list in foundIps, so a change of identity marks the next search's
        // results.
        val before = tool.foundIps
        search.performClick()
        waitUntil { tool.foundIps !== before }
        assertEquals(listOf("127.0.0.1"), tool.foundIps.toList())
    }

    @Test
    fun printPdfClearsThenPrintsOnce() {
        val download = File(Environment.getExternalStorageDirectory(), "Download").apply { mkdirs() }
        File(download, "document.pdf").writeBytes(onePagePdf())
        tool.findViewById<android.view.View>(R.id.btn_printpdf_tscwifi).performClick()
        // The wait ends on the closing PRINT 1, 1 line, and the text must start with CLS, so the
        // buffer is cleared before the single print.
        waitForPrinter { printer.receivedText().endsWith("PRINT 1, 1\r\n") }
        assertTrue(printer.receivedText().startsWith("CLS\r\n"))
    }

    /** A blank one-page PDF, 20 x 10 points. */
    private fun onePagePdf(): ByteArray {
        val objects = listOf("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 20 10] >>")
        val out = StringBuilder("%PDF-1.4\n")
        // Each offset is read before its object is appended, which gives the byte position the
        // xref table needs; the first object starts at 9, right after "%PDF-1.4\n".
        val offsets = objects.mapIndexed { i, body -> out.length.also { out.append("${i + 1} 0 obj\n$body\nendobj\n") } }
        val xref = out.length
        // Entry 0 is the free-list head, so the table holds objects.size + 1 = 4 entries.
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        // Each entry is a fixed 20-byte line: a ten-digit offset, a space, a five-digit
        // generation, a space, n, a space and a newline.
        offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        // ISO-8859-1 writes one byte per character, so the counted offsets match the bytes.
        return out.toString().toByteArray(Charsets.ISO_8859_1)
    }
}
