/*
 * Callbacks a sign-up style screen gives its logic; LoginActivity implements all three and calls
 * them from its button and network callbacks.
 */
package app.com.miniwallet.SignUp;

/**
 * What a screen of the sign-up kind offers its logic: going on to the next screen, showing an
 * input error and showing a message.
 */
public interface SignUpView {

    void MoveToNextActivity();

    void ShowError();

    void ShowToast(String Message);
}
