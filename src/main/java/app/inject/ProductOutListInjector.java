/*
 * Stores the given service into a ProductOutListViewModel's field, replacing any earlier value.
 */
package app.inject;

import com.pelralia.httplib.biz.ILunarService;
import com.pelralia.lunarapp.ui.ProductOutListViewModel;

public final class ProductOutListInjector {
  public static void injectLunarService(ProductOutListViewModel instance,
      ILunarService lunarService) {
    instance.lunarService = lunarService;
  }
}
