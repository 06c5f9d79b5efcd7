/*
 * Contract for writing dependencies into a MainActivity instance.
 */
package di;

import com.pelralia.lunarapp.ui.MainActivity;

public interface MainActivityInjector {

    void injectMainActivity(MainActivity mainActivity);

}
