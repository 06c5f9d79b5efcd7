// STAND-IN for an unidentified debug helper that dumps the check report's samples: it logs them.
package c.b.a;

import android.util.Log;

public class d_2 {
    public static void a(Object value) {
        Log.d("d_2", String.valueOf(value));
    }
}
