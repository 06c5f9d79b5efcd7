/*
 * Bottom dialog confirming a stock-out for one item, showing its model and serial number with
 * cancel and confirm buttons. setInfo and setListener are chained before show. The texts are
 * written on every show, and the listener is called only on confirm.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelralia.lunarapp_release.R;

/**
 * 显示型号与SN的出库确认Dialog
 */
public class CheckoutDialog extends Dialog {
  public String type;
  public String sn;
  public CheckoutConfirmListener listener;

  /**
   * Values are read on each show, so calling this again before a later show updates the text; a
   * null prints as "null".
   */
  public CheckoutDialog setInfo(String type, String sn) {
    this.type = type;
    this.sn = sn;
    return this;
  }

  public CheckoutDialog setListener(CheckoutConfirmListener listener) {
    this.listener = listener;
    return this;
  }

  public CheckoutDialog(Context context) {
    super(context);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(savedInstanceState);

    setContentView(R.layout.dialog_checkout);
    Window window = this.getWindow();
    if (window == null) return;
    WindowManager.LayoutParams layoutParams = window.getAttributes();
    window.setBackgroundDrawable(new ColorDrawable());
    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
    // 223/530 of the screen height; for example, 1060 pixels gives 446.
    layoutParams.height = (int) (Resources.getSystem().getDisplayMetrics().heightPixels * 223.0 /
        530);
    layoutParams.gravity = Gravity.BOTTOM;
    window.setWindowAnimations(R.style.dialog_bottom_up);
    window.setAttributes(layoutParams);
    findViewById(R.id.tv_cancel_dialog_checkout).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Cancel only closes the dialog and never notifies the listener.
        dismiss();
      }
    });
    findViewById(R.id.tv_confirm_dialog_checkout).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // confirm
        dismiss();
        // Runs after dismiss has been requested, so the listener sees the dialog already closing.
        if (listener != null) {
          listener.onConfirm();
        }
      }
    });
  }

  @Override
  public void show() {
    // The first show runs onCreate, so the text views exist only after this call.
    super.show();
    // 设置 value
    ((TextView) findViewById(R.id.tv_type_dialog_checkout)).setText("型号: " + type);
    ((TextView) findViewById(R.id.tv_sn_dialog_checkout)).setText("SN: " + sn);
  }

  public interface CheckoutConfirmListener {
    void onConfirm();
  }
}
