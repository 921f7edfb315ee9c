// Stand-in for OneSignal push (not served here): init records its settings, nothing is pushed.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public static Builder J = new Builder();
    public static String appId;
    public static String googleProjectNumber;

    public static Builder startInit(Context context) {
        Builder builder = new Builder();
        builder.a_5 = context;
        return builder;
    }

    public static void init(Context context, String googleProjectNumber, String appId) {
        // Only records the two ids; unlike the OneSignal SDK, nothing registers the device for
        // push.
        OneSignal.googleProjectNumber = googleProjectNumber;
        OneSignal.appId = appId;
    }

    public static class Builder {
        public Context a_5;
        public NotificationOpenedHandler b;
        public NotificationReceivedHandler c;
        public boolean g;
        public boolean i;
        public OSInFocusDisplayOption j;
    }

    public interface NotificationOpenedHandler {
    }

    public interface NotificationReceivedHandler {
    }

    public enum OSInFocusDisplayOption {
        Notification
    }
}
