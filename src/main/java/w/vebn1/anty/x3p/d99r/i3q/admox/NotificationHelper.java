package w.vebn1.anty.x3p.d99r.i3q.admox;

import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

public final class NotificationHelper {

    /* NotificationCompat.Builder with setVisibilityLevel; the setters that the service chains return this type. */
    public static class NotificationBuilder extends NotificationCompat.Builder {

        public NotificationBuilder(Context context, String channelId) {
            super(context, channelId);
        }

        /**
         * Each override returns this subclass so a chain can go on to setVisibilityLevel.
         */
        @Override
        public NotificationBuilder setContentTitle(CharSequence title) {
            super.setContentTitle(title);
            return this;
        }

        @Override
        public NotificationBuilder setSmallIcon(int icon) {
            super.setSmallIcon(icon);
            return this;
        }

        @Override
        public NotificationBuilder setCustomContentView(RemoteViews views) {
            super.setCustomContentView(views);
            return this;
        }

        @Override
        public NotificationBuilder setPriority(int priority) {
            super.setPriority(priority);
            return this;
        }

        /**
         * Named apart from setVisibility, which returns the base builder type.
         */
        public NotificationBuilder setVisibilityLevel(int visibility) {
            setVisibility(visibility);
            return this;
        }

        @Override
        public NotificationBuilder setCustomBigContentView(RemoteViews views) {
            super.setCustomBigContentView(views);
            return this;
        }

        @Override
        public NotificationBuilder setContentIntent(PendingIntent intent) {
            super.setContentIntent(intent);
            return this;
        }
    }
}
