/*
 * Marker contract with no methods; its implementation injects nothing.
 */
package di;

public interface ServiceInjector {
}
