/*
 * A two-button confirmation dialog whose texts and message are set through its public fields
 * before it is shown, because onCreate reads them only once when it builds the view. A null or
 * empty cancelText hides the left button and gives the right button a different background
 * drawable. A null or empty message hides the content view. Either button dismisses the dialog and
 * then tells listener whether the left one was pressed.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.pelralia.lunarapp_release.R

class IosDialog(context: Context) : Dialog(context) {
    /**
     * Taken from the system resources rather than the dialog's context, so it always describes the
     * full screen.
     */
    val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics

    //按钮左侧(true的时候) 文字
    var cancelText: String? = context.getString(R.string.cancel)

    //按钮右侧(false的时候) 文字
    var confirmText: String = context.getString(R.string.confirm)

    // 内容
    var message: String?= null
    var listener: OnButtonClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_ios)
        message?.let {
            findViewById<TextView>(R.id.tv_content_iosdialog)!!.setText(it)
        }

        if (cancelText.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tv_left_iosdialog)!!.visibility = View.GONE
            findViewById<TextView>(R.id.tv_right_iosdialog)!!.background = context.getDrawable(R.drawable.sel_white_gray_b12)
        } else {
            findViewById<TextView>(R.id.tv_left_iosdialog)!!.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_right_iosdialog)!!.background = context.getDrawable(R.drawable.sel_white_gray_rb12)
        }

        if (message.isNullOrEmpty()){
            findViewById<TextView>(R.id.tv_content_iosdialog)!!.visibility = View.GONE
        }else{
            findViewById<TextView>(R.id.tv_content_iosdialog)!!.visibility = View.VISIBLE
        }

        findViewById<TextView>(R.id.tv_left_iosdialog)!!.text = cancelText

        findViewById<TextView>(R.id.tv_right_iosdialog)!!.text = confirmText

        val window = window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable())
            // The width is 72% of the screen width and is truncated; for example, 1080 px gives
            // 777 px.
            window.attributes.width = (0.72 * displayMetrics.widthPixels).toInt()
            window.attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        findViewById<TextView>(R.id.tv_left_iosdialog)!!.setOnClickListener {
            // The dialog is dismissed first. If listener is null, the click only closes it.
            dismiss()
            listener?.onButtonClick(true)
        }
        findViewById<TextView>(R.id.tv_right_iosdialog)!!.setOnClickListener {
            dismiss()
            // A value of false marks the right (confirm) button.
            listener?.onButtonClick(false)
        }
    }

    interface OnButtonClickListener {
        fun onButtonClick(isLeft: Boolean)
    }
}
