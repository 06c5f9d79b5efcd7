/*
 * Stores the given service into a FinishedCheckoutRecordViewModel's field, replacing any value
 * held before.
 */
package app.inject.finished;

import com.pelralia.httplib.biz.ILunarService;
import com.pelralia.lunarapp.ui.finished.FinishedCheckoutRecordViewModel;

public final class FinishedCheckoutRecordInjector {
  public static void injectLunarService(FinishedCheckoutRecordViewModel instance,
      ILunarService lunarService) {
    instance.lunarService = lunarService;
  }
}
