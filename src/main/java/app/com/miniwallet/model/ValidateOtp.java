package app.com.miniwallet.model;

/**
 * Body of validate_otp, which the app does not call yet.
 */
public class ValidateOtp {
}
