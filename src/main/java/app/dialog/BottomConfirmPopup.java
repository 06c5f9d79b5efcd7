/*
 * Bottom popup asking the user to confirm or cancel, with its title and button texts filled by
 * setContent. Showing it through showAt dims the hosting activity window to half opacity, and
 * dismiss restores full opacity, so the constructor's context must be an Activity. Both buttons
 * notify the listener, if one is set, before closing.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelralia.lunarapp_release.R;

/**
 * 底部弹出且需要用户选择的弹窗
 */
public class BottomConfirmPopup extends PopupWindow {
  public ConfirmListener listener;
  public Context context;

  /**
   * Clears the focusable flag that the constructor set to true and turns off outside-touch
   * handling.
   */
  public BottomConfirmPopup setContent(String titleText, String cancelText, String confirmText) {
    ((TextView) getContentView().findViewById(R.id.textView3)).setText(titleText);
    ((TextView) getContentView().findViewById(R.id.cancel)).setText(cancelText);
    ((TextView) getContentView().findViewById(R.id.confirm_text)).setText(confirmText);
    setFocusable(false);
    setOutsideTouchable(false);
    return this;
  }

  public BottomConfirmPopup(Context context) {
    super(LayoutInflater.from(context).inflate(R.layout.pop_bottomup, null, false),
        ViewGroup.LayoutParams.MATCH_PARENT,
        (int) (Resources.getSystem().getDisplayMetrics().density * 180), true);
    this.setBackgroundDrawable(new ColorDrawable());
    setAnimationStyle(R.style.pop_bottom_up);
    this.context = context;
    bindButtons();
  }

  public final void setWindowAlpha(float a, Context context) {
    WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
    lp.alpha = a;
    ((Activity) context).getWindow().setAttributes(lp);
  }

  /**
   * Called from the constructor; the listener is read at click time, so setListener may be called
   * afterwards.
   */
  public final void bindButtons() {
    (this.getContentView().findViewById(R.id.confirm)).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          listener.onConfirm();
        }
        dismiss();
      }
    });
    (this.getContentView().findViewById(R.id.cancel)).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          listener.cancel();
        }
        dismiss();
      }
    });
  }

  public void showAt(View parent) {
    showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    setWindowAlpha(0.5f, context);
  }

  @Override
  public void dismiss() {
    super.dismiss();
    // Button clicks also end here, so the dim from showAt is undone on those paths too.
    setWindowAlpha(1f, context);
  }

  public void setListener(ConfirmListener listener) {
    this.listener = listener;
  }

  public interface ConfirmListener {
    void onConfirm();

    void cancel();
  }
}
