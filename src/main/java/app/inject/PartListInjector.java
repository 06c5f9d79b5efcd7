/*
 * Stores the given service into a PartListViewModel's field, replacing any earlier value.
 */
package app.inject;

import com.pelralia.httplib.biz.ILunarService;
import com.pelralia.lunarapp.ui.PartListViewModel;

public final class PartListInjector {
  public static void injectLunarService(PartListViewModel instance, ILunarService lunarService) {
    instance.lunarService = lunarService;
  }
}
