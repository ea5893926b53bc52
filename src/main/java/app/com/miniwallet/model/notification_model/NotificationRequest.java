package app.com.miniwallet.model.notification_model;

/**
 * Body of notifications, which the app does not call yet.
 */
public class NotificationRequest {
}
