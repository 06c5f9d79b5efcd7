/*
 * Supplies the Application held by an AppModule as a javax.inject.Provider; get delegates to the
 * static provideApplication.
 */
package di;

import android.app.Application;

public final class ApplicationProvider implements javax.inject.Provider<Application> {
  public final AppModule module;

  public ApplicationProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  public static ApplicationProvider create(AppModule module) {
    return new ApplicationProvider(module);
  }

  public static Application provideApplication(AppModule instance) {
    // Throws NullPointerException with this message when the module holds a null Application.
    return dagger.internal.Preconditions.checkNotNull(instance.getApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
