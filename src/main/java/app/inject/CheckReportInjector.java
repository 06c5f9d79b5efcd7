/*
 * Stores the given service into a CheckReportViewModel's field, replacing any earlier value.
 */
package app.inject;

import com.pelralia.httplib.biz.ILunarService;
import com.pelralia.lunarapp.ui.CheckReportViewModel;

public final class CheckReportInjector {
  public static void injectLunarService(CheckReportViewModel instance,
      ILunarService lunarService) {
    instance.lunarService = lunarService;
  }
}
