package app.tool.init;

import android.content.Context;

import com.orhanobut.hawk.Hawk;

/**
 * Start-up work of the application: Hawk holds the print settings and the saved product-out batch.
 */
public class Initializer {

    private final Context context;

    private Initializer(Context context) {
        this.context = context;
    }

    public static Initializer with(Context context) {
        return new Initializer(context);
    }

    public void init() {
        // Must run before ProductDataStore or any other Hawk call reads or writes.
        Hawk.init(context).build();
    }
}
