/*
 * Stores the given service into a MainActivity's field, replacing any earlier value.
 */
package app.inject;

import com.pelralia.httplib.biz.ILunarService;
import com.pelralia.lunarapp.ui.MainActivity;

public final class MainActivityMembersInjector {
  public static void injectLunarService(MainActivity instance, ILunarService lunarService) {
    instance.lunarService = lunarService;
  }
}
