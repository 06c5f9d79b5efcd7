/*
 * Stores the given service into a FinishedSpotcheckResultViewModel's field, replacing any value
 * held before.
 */
package app.inject.finished;

import com.pelralia.httplib.biz.ILunarService;
import com.pelralia.lunarapp.ui.finished.FinishedSpotcheckResultViewModel;

public final class FinishedSpotcheckResultInjector {
  public static void injectLunarService(FinishedSpotcheckResultViewModel instance,
      ILunarService lunarService) {
    instance.lunarService = lunarService;
  }
}
