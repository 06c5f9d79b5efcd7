/*
 * Stores the given service into a PartPutinstockresultViewModel's field, replacing any value held
 * before.
 */
package app.inject.part;

import com.pelralia.httplib.biz.ILunarService;
import com.pelralia.lunarapp.ui.part.PartPutinstockresultViewModel;

public final class PartPutinstockResultInjector {
  public static void injectLunarService(PartPutinstockresultViewModel instance,
      ILunarService lunarService) {
    instance.lunarService = lunarService;
  }
}
