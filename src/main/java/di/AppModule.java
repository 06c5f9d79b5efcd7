/*
 * Holds the Application passed in at construction so ApplicationProvider can return it.
 */
package di;

import android.app.Application;

public class AppModule {

    public Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    public Application getApplication(){
        return application;
    }


}
