/*
 * Stores the given service into a PartQueryDtuDetailViewModel's field, replacing any value held
 * before.
 */
package app.inject.part;

import com.pelralia.httplib.biz.ILunarService;
import com.pelralia.lunarapp.ui.part.PartQueryDtuDetailViewModel;

public final class PartQueryDtuDetailInjector {
  public static void injectLunarService(PartQueryDtuDetailViewModel instance,
      ILunarService lunarService) {
    instance.lunarService = lunarService;
  }
}
