package w.vebn1.anty.x3p.d99r.i3q.admox;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.google.android.gms.ads.AdSize;

public final class BuildFlags {
    /**
     * The anchored adaptive banner size for the container's width; a container not laid out yet
     * counts as the whole screen's width.
     */
    public static AdSize getAdSize(Context context, WindowManager windowManager, View container) {
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        float width = container.getWidth();
        // Before layout the container reports a width of 0.
        if (width == 0f)
            width = metrics.widthPixels;
        // The width is passed in dp: 1080 px at density 2.625 gives 411 dp.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, (int) (width / metrics.density));
    }

    /* FLAG_IMMUTABLE exists from Android 6 (M) on, and Android 12 requires a mutability flag. */
    public static boolean useImmutableFlags() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
