/*
 * A Provider that builds a new HttpProxy from the Application given by another provider each time
 * get is called, with no caching. create wraps a provider, and newInstance builds an HttpProxy
 * straight from an Application.
 */
package com.pelralia.httplib;

import android.app.Application;

import javax.inject.Provider;

public final class HttpProxy_Factory implements Provider<HttpProxy> {
  private final Provider<Application> applicationProvider;

  public HttpProxy_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HttpProxy get() {
    return newInstance(applicationProvider.get());
  }

  public static HttpProxy_Factory create(Provider<Application> applicationProvider) {
    return new HttpProxy_Factory(applicationProvider);
  }

  public static HttpProxy newInstance(Application application) {
    return new HttpProxy(application);
  }
}
