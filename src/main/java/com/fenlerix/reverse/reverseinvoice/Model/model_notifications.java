package com.fenlerix.reverse.reverseinvoice.Model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

/**
 * A retailer notification. notification_datetime is parsed with the client's yyyy-MM-dd'T'HH:mm:ss date format.
 */
public class model_notifications {
    public String text;
    public String subtitle;
    public Date notification_datetime;

    public String getText() {
        return text;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public Date getNotification_datetime() {
        return notification_datetime;
    }

    /**
     * Envelope whose "data" array maps to the list. A missing key leaves the list null.
     */
    public class modelNotificationRoot {
        @SerializedName("data")
        public List<model_notifications> modelNotificationsList;
    }

}
