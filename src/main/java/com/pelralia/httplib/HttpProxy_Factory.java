package com.pelralia.httplib;

import android.app.Application;

import javax.inject.Provider;

/**
 * Factory building a new HttpProxy on each get from the Application supplied by the provider.
 */
public final class HttpProxy_Factory implements Provider<HttpProxy> {
  private final Provider<Application> arg0Provider;

  public HttpProxy_Factory(Provider<Application> arg0Provider) {
    this.arg0Provider = arg0Provider;
  }

  @Override
  public HttpProxy get() {
    // The provider is read on each call, not when the factory is created.
    return newInstance(arg0Provider.get());
  }

  public static HttpProxy_Factory create(Provider<Application> arg0Provider) {
    return new HttpProxy_Factory(arg0Provider);
  }

  public static HttpProxy newInstance(Application arg0) {
    return new HttpProxy(arg0);
  }
}
