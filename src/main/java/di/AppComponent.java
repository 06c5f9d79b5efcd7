/*
 * Entry points the component hands out, one injector or factory per target kind.
 */
package di;

public interface AppComponent {

    MainActivityInjector getActivityInjector();

    FragmentFactory getFragmentInjector();

    ViewModelInjector getViewModelInjector();

    ServiceInjector getServiceInjector();

}
