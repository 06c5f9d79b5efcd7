/*
 * Shows a bottom-sheet dialog with a title and two stacked buttons, sized to the full screen width
 * and 30% of its height. Callers fill the title and button texts through chained setters, and
 * onCreate copies those texts into the views. A click on either button reports which one was
 * pressed to the listener and then closes the dialog.
 */
package app.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelralia.lunarapp_release.R;

public class BottomButtonDialog extends android.app.Dialog {
  public TextView titleView;
  public TextView topButton;
  public TextView bottomButton;

  public String title;
  public String topButtonText;
  public String bottomButtonText;

  public BottomDialogListener listener;

  /**
   * System-wide display metrics rather than the activity's; used only for the window size.
   */
  public DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();

  public BottomButtonDialog(Context context) {
    super(context);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Must run before content is set, which is why it comes before super.onCreate and
    // setContentView.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_normalwhitebottom);
    Window window = this.getWindow();
    if (this.getWindow() == null) return;

    WindowManager.LayoutParams layoutParams = window.getAttributes();
    //获取对话框当前的参数值

    window.setBackgroundDrawableResource(R.drawable.bg_normalwhitebottom_dialog);
    //宽度
    layoutParams.width = metrics.widthPixels;

    layoutParams.gravity = Gravity.BOTTOM;
    // For example, a 2000-pixel-high screen gives a 600-pixel dialog.
    layoutParams.height = (int) (metrics.heightPixels * 0.3);
    window.setWindowAnimations(R.style.dialog_bottom_up);
    window.setAttributes(layoutParams);

    titleView = findViewById(R.id.tv_title_whitebottomdialog);
    topButton = findViewById(R.id.tv_btn1_whitebottomdialog);
    bottomButton = findViewById(R.id.tv_btn2_whitebottomdialog);

    // Texts are applied only here, so the setters must be called before the dialog is first shown;
    // a null text keeps the layout's default.
    if (title != null) titleView.setText(title);

    if (topButtonText != null) topButton.setText(topButtonText);

    if (bottomButtonText != null) bottomButton.setText(bottomButtonText);
    topButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          // The top button reports true and the bottom button reports false.
          listener.onChoose(true);
        }
        dismiss();
      }
    });

    bottomButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          listener.onChoose(false);
        }
        dismiss();
      }
    });
  }

  public BottomButtonDialog setListener(BottomDialogListener listener) {
    this.listener = listener;
    return this;
  }

  /**
   * Overloads Dialog.setTitle(CharSequence): a String argument lands here and fills the custom
   * title view instead of the window title.
   */
  public BottomButtonDialog setTitle(String msg) {
    this.title = msg;
    return this;
  }

  public BottomButtonDialog setTopButtonText(String topBtnMsg) {
    this.topButtonText = topBtnMsg;
    return this;
  }

  public BottomButtonDialog setBottomButtonText(String bottomBtnMsg) {
    this.bottomButtonText = bottomBtnMsg;
    return this;
  }


  public interface BottomDialogListener {
    void onChoose(boolean isChose);
  }
}
