/*
 * Reads and writes strings in one private SharedPreferences file named after the class, opened
 * once in a static initializer, so BaseApplication must exist before first use. getString returns
 * null for absent keys; putString saves asynchronously through apply.
 */
package app.resources;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelralia.lunarapp.BaseApplication;

public class PrefsHelper {

    public final static String TAG = PrefsHelper.class.getSimpleName();
    public static SharedPreferences preferences;

    static {
        preferences = BaseApplication.getInstance().getSharedPreferences(TAG,
                Context.MODE_PRIVATE);
    }

    public static void putString(String tag, String content){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(tag, content);
        editor.apply();
    }

    public static String getString(String tag){
        return preferences.getString(tag, null);
    }

}
