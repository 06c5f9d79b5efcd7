// STAND-IN for the SDK's android.jar annotation androidx.annotation.RecentlyNonNull, which neither
// Robolectric's android-all nor the served androidx.annotation jars carry: a plain marker.
package androidx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNonNull {
}
