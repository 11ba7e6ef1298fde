// Adapter: android.support.v4.app.NotificationCompat under the name the first commit uses (android.support.v4.app.w); only its nested b_2 is used.
package android.support.v4.app;

public final class w {
    // NotificationCompat.BigPictureStyle (android.support.v4.app.w.b_2)
    public static class b_2 extends NotificationCompat.BigPictureStyle {
        public b_2(NotificationCompat.Builder builder) {
            super(builder);
        }
    }
}
