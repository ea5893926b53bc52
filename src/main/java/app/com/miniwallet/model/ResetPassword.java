package app.com.miniwallet.model;

/**
 * Body of change_paasword, which the app does not call yet.
 */
public class ResetPassword {
}
