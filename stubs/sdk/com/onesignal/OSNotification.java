// Stand-in for OneSignal's notification (see OneSignal.java in this folder).
package com.onesignal;

import org.json.JSONObject;

/**
 * Keeps the four values passed to the constructor and returns them unchanged; the OneSignal SDK
 * instead reads them from the push payload it receives.
 */
public final class OSNotification {
    private final String title;
    private final String body;
    private final String bigPicture;
    private final JSONObject additionalData;

    public OSNotification(String title, String body, String bigPicture, JSONObject additionalData) {
        this.title = title;
        this.body = body;
        this.bigPicture = bigPicture;
        this.additionalData = additionalData;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getBigPicture() {
        return bigPicture;
    }

    public JSONObject getAdditionalData() {
        return additionalData;
    }
}
