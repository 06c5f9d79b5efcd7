/*
 * Stores the given service into a FinishedSpotcheckViewModel's field, replacing any value held
 * before.
 */
package app.inject.finished;

import com.pelralia.httplib.biz.ILunarService;
import com.pelralia.lunarapp.ui.finished.FinishedSpotcheckViewModel;

public final class FinishedSpotcheckInjector {
  public static void injectLunarService(FinishedSpotcheckViewModel instance,
      ILunarService lunarService) {
    instance.lunarService = lunarService;
  }
}
