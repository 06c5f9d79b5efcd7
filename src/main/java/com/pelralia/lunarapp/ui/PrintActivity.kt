/*
 * Scans a code, loads the matching device record through PartQueryDtuDetailViewModel and lets the
 * user print its details as a label through TSCActivity. onCodeScanned passes the scanned value to
 * the view model as deviceId, starts the query and shows a loading animation. When deviceInfo
 * delivers a record, it is kept in the device field and shown in a dialog. The dialog's left
 * button prints one of two label layouts, chosen by a Boolean stored in Hawk under "plan", and
 * both buttons switch camera analysis back on. Messages from the view model hide the loading
 * animation, show a toast and also resume analysis.
 */
package com.pelralia.lunarapp.ui

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.dialog.IosDialog
import com.airbnb.lottie.LottieAnimationView
import com.pelralia.httplib.biz.pojo.DevicePo
import com.pelralia.lunarapp.ScanActivity
import com.pelralia.lunarapp.base.EventObserver
import com.pelralia.lunarapp.ui.part.PartQueryDtuDetailViewModel
import com.pelralia.lunarapp_release.R
import com.example.tscdll.TSCActivity
import com.orhanobut.hawk.Hawk

class PrintActivity:ScanActivity() {

    /**
     * Supplies the class handed to ViewModelProviders in onCreate, so the view model is scoped to
     * this activity.
     */
    val viewModelClass: Class<PartQueryDtuDetailViewModel>
        get() = PartQueryDtuDetailViewModel::class.java

    /**
     * Assigned in onCreate; onCodeScanned reads it, so no scan may be handled before onCreate has
     * run.
     */
    lateinit var viewModel: PartQueryDtuDetailViewModel

    /**
     * Holds the last record delivered by deviceInfo. Both print methods read it with !!, so they
     * rely on a record having arrived first. That holds when they are called from the dialog,
     * which is built after this field is set.
     */
    private var device: DevicePo? = null

    /**
     * One printer object serves both layouts. Each print opens the port, sends a full label and
     * closes the port again, whether it succeeds or fails.
     */
    private var printer: TSCActivity = TSCActivity()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(viewModelClass)
        // Handles messages from the view model. It hides the loading animation started in
        // onCodeScanned and switches camera analysis back on so the next code can be scanned.
        viewModel.messageLiveData.observe(this, Observer {
            hideLoading()
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            cameraScan.setAnalyzeImage(true)
        })
    }

    override fun onCodeScanned(value: String) {
        // Set before querySimpleInfo runs, since the query uses the scanned value held in
        // deviceId.
        viewModel.deviceId = value
        viewModel.querySimpleInfo()
        showLoading()
        // The record arrives asynchronously. Only when it does is the dialog built and the loading
        // animation hidden.
        viewModel.deviceInfo.observe(this, EventObserver{
            device = it
            val dialog = IosDialog(this)
            Log.e("1", dialog.isShowing.toString())
            // The date keeps at most its first ten characters. An empty supplier shows the fixed
            // fallback name. The UUID, major and minor lines are left out when their values are
            // null or empty.
            dialog.message = ("IMEI号：${it.imei}\nIMSI号：${it.imsi}\nWF_MAC：${it.wifiMac}\n" +
                                          "BT_MAC：${it.bluetoothMac}\nSIM号：${it.simCode}\n" +
                                          "开卡日期：${it.simCodeDate?.take(10)}\n" +
                                          "供应商：${if (it.supply.isNullOrEmpty()) "示例科技" else it.supply}\n" +
                                          "${it.materialNum}\n" +
                                          " ${if (device!!.uid.isNullOrEmpty()) "" else "UUID：${it.uid}\n"}" +
                                          "${if (device!!.major.isNullOrEmpty()) "" else "major：${it.major}\n"}" +
                                          "${if (device!!.minor.isNullOrEmpty()) "" else "minor：${it.minor}\n"}"
            )

            dialog.cancelText = getString(R.string.print)
            dialog.confirmText = getString(R.string.confirm)
            dialog.listener = object: IosDialog.OnButtonClickListener {
                override fun onButtonClick(isLeft: Boolean) {
                    // The left button prints the label; either way scanning resumes
                    if (isLeft) {
                        // When Hawk "plan" is true, printLargeLabel is used (setup 50 by 25, rows
                        // 30 apart). When it is false, printSmallLabel is used (setup 60 by 40,
                        // rows 35 apart).
                        if (Hawk.get<Boolean>("plan"))
                            printLargeLabel()
                        else
                            printSmallLabel()
                        // Analysis is switched on after the print method returns, so scanning
                        // resumes once the label has been sent or the failure toast shown.
                        cameraScan.setAnalyzeImage(true)
                    } else {
                        cameraScan.setAnalyzeImage(true)
                    }

                }

            }
            dialog.show()
            hideLoading()

        })
    }

    /**
     * Rows start at y=20 and step by 35 (20, 55, … 265). The text mirrors the dialog, including
     * the date cut to ten characters and the supplier fallback.
     */
    fun printSmallLabel() {
        try {
            printer.openport(Hawk.get<String>("mac"))
            // The first two setup arguments, 60 and 40, are the label-size values that differ from
            // printLargeLabel's 50 and 25. The other five arguments are the same in both methods.
            printer.setup(60, 40, 1, 8, 0, 2, 0)
            printer.clearbuffer()
            // CODEPAGE UTF-8 is sent before any text so that the Chinese captions and values in
            // printerfont and qrcode are encoded as UTF-8.
            printer.sendcommand("CODEPAGE UTF-8\n")
            printer.sendcommand("SET TEAR ON\n")

            printer.printerfont(10, 20, "STFANG.TTF", 0, 6, 6, "IMEI号：${device!!.imei}")
            printer.printerfont(10, 55, "STFANG.TTF", 0, 6, 6, "IMSI号：${device!!.imsi}")
            printer.printerfont(10, 90, "STFANG.TTF", 0, 6, 6, "WF_MAC：${device!!.wifiMac}")
            printer.printerfont(10, 125, "STFANG.TTF", 0, 6, 6, "BT_MAC：${device!!.bluetoothMac}")
            printer.printerfont(10, 160, "STFANG.TTF", 0, 6, 6, "SIM号：${device!!.simCode}")
            printer.printerfont(10, 195, "STFANG.TTF", 0, 6, 6, "开卡日期：${device!!.simCodeDate?.take(10)}")
            printer.printerfont(
                 10, 230, "STFANG.TTF", 0, 6, 6,
                "供应商：${if (device!!.supply.isNullOrEmpty()) "示例科技" else device!!.supply}")
            printer.printerfont(10, 265, "STFANG.TTF", 0, 6, 6, "${device!!.materialNum}")

            // The QR code sits at x=355, y=110 with cell width 4. It repeats the text lines except
            // materialNum, and adds the UUID, major and minor lines only when those values are
            // non-empty.
            printer.qrcode( 355, 110, "H", "4", "A", "0", "M2", "S7",
                "IMEI号：${device!!.imei}\n" +
                        "IMSI号：${device!!.imsi}\n" +
                        "WF_MAC：${device!!.wifiMac}\n" +
                        "BT_MAC：${device!!.bluetoothMac}\n" +
                        "SIM号：${device!!.simCode}\n" +
                        "开卡日期：${device!!.simCodeDate?.take(10)}\n" +
                        "供应商：${if (device!!.supply.isNullOrEmpty()) "示例科技" else device!!.supply}\n" +
                        "${if (device!!.uid.isNullOrEmpty()) "" else "UUID：${device!!.uid}\n"}" +
                        "${if (device!!.major.isNullOrEmpty()) "" else "major：${device!!.major}\n"}" +
                        "${if (device!!.minor.isNullOrEmpty()) "" else "minor：${device!!.minor}\n"}"
            )
            // Prints one set with the copy count stored in Hawk under "num", then closes the port.
            printer.printlabel(1, Hawk.get<Int>("num"))
            printer.closeport()

        } catch (e: Exception) {
            // A failed print is told to the user, and the port opened for it is closed.
            Toast.makeText(this, "打印失败", Toast.LENGTH_SHORT).show()
            printer.closeport()
        }
    }

    /**
     * Prints the same content as printSmallLabel on a smaller layout. Rows start at y=20 and step
     * by 30 (20, 50, … 230), and the QR code moves to x=325, y=20 with cell width 3.
     */
    fun printLargeLabel() {
        try {
            Log.e("123", "123")
            printer.openport(Hawk.get<String>("mac"))
            printer.setup(50, 25, 1, 8, 0, 2, 0)
            printer.clearbuffer()
            printer.sendcommand("CODEPAGE UTF-8\n")
            printer.sendcommand("SET TEAR ON\n")

            printer.printerfont(10, 20, "STFANG.TTF", 0, 6, 6, "IMEI号：${device!!.imei}");
            printer.printerfont(10, 50, "STFANG.TTF", 0, 6, 6, "IMSI号：${device!!.imsi}");
            printer.printerfont(10, 80, "STFANG.TTF", 0, 6, 6, "WF_MAC：${device!!.wifiMac}");
            printer.printerfont(10, 110, "STFANG.TTF", 0, 6, 6, "BT_MAC：${device!!.bluetoothMac}");
            printer.printerfont(10, 140, "STFANG.TTF", 0, 6, 6, "SIM号：${device!!.simCode}");
            printer.printerfont(10, 170, "STFANG.TTF", 0, 6, 6, "开卡日期：${device!!.simCodeDate?.take(10)}");
            printer.printerfont(
                10, 200, "STFANG.TTF", 0, 6, 6,
                "供应商：${if (device!!.supply.isNullOrEmpty()) "示例科技" else device!!.supply}")
            printer.printerfont(10, 230, "STFANG.TTF", 0, 6, 6, "${device!!.materialNum}");
            printer.qrcode( 325, 20, "H", "3", "A", "0", "M2", "S7",
                "IMEI号：${device!!.imei}\n" +
                        "IMSI号：${device!!.imsi}\n" +
                        "WF_MAC：${device!!.wifiMac}\n" +
                        "BT_MAC：${device!!.bluetoothMac}\n" +
                        "SIM号：${device!!.simCode}\n" +
                        "开卡日期：${device!!.simCodeDate?.take(10)}\n" +
                        "供应商：${if (device!!.supply.isNullOrEmpty()) "示例科技" else device!!.supply}\n" +
                        "${if (device!!.uid.isNullOrEmpty()) "" else "UUID：${device!!.uid}\n"}" +
                        "${if (device!!.major.isNullOrEmpty()) "" else "major：${device!!.major}\n"}" +
                        "${if (device!!.minor.isNullOrEmpty()) "" else "minor：${device!!.minor}\n"}");
            // As in printSmallLabel, the copy count comes from Hawk "num" and the port is closed
            // right after printing.
            printer.printlabel(1, Hawk.get<Int>("num"))
            printer.closeport()
        } catch (e: java.lang.Exception) {
            Toast.makeText(this, "打印失败", Toast.LENGTH_SHORT).show()
            printer.closeport()
        }
    }

    /**
     * Makes the Lottie loading view visible and starts it; hideLoading undoes both steps in the
     * opposite order.
     */
    fun showLoading() {
        findViewById<LottieAnimationView>(R.id.lottie_loading_login).visibility = View.VISIBLE;
        findViewById<LottieAnimationView>(R.id.lottie_loading_login).playAnimation()
    }

    /**
     * Called from both the message observer and the deviceInfo observer, so whichever result comes
     * back ends the animation.
     */
    fun hideLoading() {
        findViewById<LottieAnimationView>(R.id.lottie_loading_login).cancelAnimation();
        findViewById<LottieAnimationView>(R.id.lottie_loading_login).visibility = View.GONE
    }
}
