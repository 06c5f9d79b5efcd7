/*
 * Produces the ILunarService by asking ServiceModule to build it from an HttpProxy taken from the
 * given provider. get reads that provider and calls ServiceModule on every call, so it builds a
 * new service each time. The component wraps this factory in DoubleCheck so that the service is
 * created only once.
 */
package di;

import com.pelralia.httplib.HttpProxy;
import com.pelralia.httplib.biz.ILunarService;

public final class LunarServiceFactory implements javax.inject.Provider<ILunarService> {
  public final ServiceModule module;

  public final javax.inject.Provider<HttpProxy> httpProxyProvider;

  public LunarServiceFactory(ServiceModule module, javax.inject.Provider<HttpProxy> httpProxyProvider) {
    this.module = module;
    this.httpProxyProvider = httpProxyProvider;
  }

  @Override
  public ILunarService get() {
    // Reads the HttpProxy provider on each call; because that provider is also cached by the
    // component, the same proxy is returned every time.
    return provideLunarService(module, httpProxyProvider.get());
  }

  public static LunarServiceFactory create(ServiceModule module,
      javax.inject.Provider<HttpProxy> httpProxyProvider) {
    return new LunarServiceFactory(module, httpProxyProvider);
  }

  public static ILunarService provideLunarService(ServiceModule instance, HttpProxy httpProxy) {
    // Throws NullPointerException with this message if ServiceModule returns null.
    return dagger.internal.Preconditions.checkNotNull(instance.provideLunarService(httpProxy), "Cannot return null from a non-@Nullable @Provides method");
  }
}
