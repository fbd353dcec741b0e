/*
 * Wraps ContextCompat.checkSelfPermission, which reports whether this app holds the named
 * permission at the moment of the call.
 */
package w.vebn1.anty.x3p.d99r.i3q.admox;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class PermissionUtils {
    /* PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for this app. */
    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
