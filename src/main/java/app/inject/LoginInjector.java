/*
 * Stores a service and an HTTP proxy into a LoginViewModel's fields; the two setters are
 * independent and may run in either order.
 */
package app.inject;

import com.pelralia.httplib.HttpProxy;
import com.pelralia.httplib.biz.ILunarService;
import com.pelralia.lunarapp.ui.LoginViewModel;

public final class LoginInjector {
  public static void injectLunarService(LoginViewModel instance, ILunarService lunarService) {
    instance.lunarService = lunarService;
  }

  public static void injectHttpProxy(LoginViewModel instance, HttpProxy httpProxy) {
    instance.httpProxy = httpProxy;
  }
}
