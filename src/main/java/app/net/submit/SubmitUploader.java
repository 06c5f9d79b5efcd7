package app.net.submit;

import android.util.Log;

import app.check.vo.PropListVo;

/**
 * Reports a shown check property. The server has no endpoint for it, so it is written to the log.
 */
public class SubmitUploader {

    public static void upload(PropListVo prop) {
        // Logged at debug level under the tag SubmitUploader; nothing is sent.
        Log.d("SubmitUploader", prop.toString());
    }
}
