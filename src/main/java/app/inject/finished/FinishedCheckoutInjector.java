/*
 * Stores the given service into a FinishedCheckoutViewModel's field, replacing any value held
 * before.
 */
package app.inject.finished;

import com.pelralia.httplib.biz.ILunarService;
import com.pelralia.lunarapp.ui.finished.FinishedCheckoutViewModel;

public final class FinishedCheckoutInjector {
  public static void injectLunarService(FinishedCheckoutViewModel instance,
      ILunarService lunarService) {
    instance.lunarService = lunarService;
  }
}
