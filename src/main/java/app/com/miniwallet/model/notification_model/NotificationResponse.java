package app.com.miniwallet.model.notification_model;

/**
 * Answer of notifications, which the app does not call yet.
 */
public class NotificationResponse {
}
