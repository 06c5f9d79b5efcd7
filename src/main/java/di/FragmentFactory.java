package di;

/**
 * Injector handed to fragments; no fragment needs dependencies yet, so it declares no methods.
 */
public interface FragmentFactory {
}
