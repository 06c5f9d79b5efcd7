/*
 * Stores the given service into a PartPutinstockViewModel's field, replacing any value held
 * before.
 */
package app.inject.part;

import com.pelralia.httplib.biz.ILunarService;
import com.pelralia.lunarapp.ui.part.PartPutinstockViewModel;

public final class PartPutinstockInjector {
  public static void injectLunarService(PartPutinstockViewModel instance,
      ILunarService lunarService) {
    instance.lunarService = lunarService;
  }
}
