/*
 * Builds styled text for titles. One form has a red first character at 14 dp; the other is a
 * two-line title whose first line is light-colored at 16 dp and whose rest is dark at 19 dp.
 */
package app.dialog;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

public class SpanUtils {
  /**
   * Content must have at least one character, since both spans cover index 0 to 1.
   */
  public static SpannableStringBuilder buildRedTitle(String content) {
    SpannableStringBuilder builder = new SpannableStringBuilder(content);
    ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#FFE33E3E"));
    builder.setSpan(redSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    AbsoluteSizeSpan textsize1 = new AbsoluteSizeSpan(14,   true);
    builder.setSpan(textsize1, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return builder;
  }

  public static SpannableStringBuilder buildTwoLineTitle(String content) {
    SpannableStringBuilder builder = new SpannableStringBuilder(content);
    ForegroundColorSpan lightSpan = new ForegroundColorSpan(Color.parseColor("#FF8995AD"));
    ForegroundColorSpan darkSpan = new ForegroundColorSpan(Color.parseColor("#FF2B313D"));
    // With no newline the light span is empty and the dark span covers the whole text, e.g. "ab"
    // colors both letters dark.
    int index = content.indexOf("\n");
    builder.setSpan(lightSpan, 0, Math.max(index, 0), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    builder.setSpan(darkSpan, index + 1, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    // The true flag makes these sizes dip rather than pixels.
    AbsoluteSizeSpan textsize1 = new AbsoluteSizeSpan(16,   true);
    AbsoluteSizeSpan textsize2 = new AbsoluteSizeSpan(19,   true);
    builder.setSpan(textsize1, 0, Math.max(index, 0), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    builder.setSpan(textsize2, index + 1, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    return builder;
  }
}
