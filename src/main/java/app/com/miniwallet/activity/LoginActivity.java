/*
 * Decides at start whether to show the form at all, because a stored yes for LOGGED_IN skips
 * straight on. Otherwise the button reads both fields, refuses empty ones, and login sends them.
 * The answer's result then decides between saving the session and showing the server's message.
 * The three values are stored before MoveToNextActivity, so the main screen already finds them.
 */
package app.com.miniwallet.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import app.com.miniwallet.R;
import app.com.miniwallet.SignUp.SignUpView;
import app.com.miniwallet.model.SignUp;
import app.com.miniwallet.model.SignUpResponse;
import app.com.miniwallet.retrofit.RetrofitBuilder;
import app.com.miniwallet.utility.Constants;
import app.com.miniwallet.utility.SharedPref;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Launcher: logs the user in with phone number and password and stores the user id and phone
 * number that every screen reads. A user already logged in goes straight to the main screen.
 */
public class LoginActivity extends AppCompatActivity implements SignUpView {

    private EditText edtPhoneNumber, edtPassword;
    private Button btnLogin;
    private SharedPref sharedPref;
    private ProgressDialog progressDialog;
    /**
     * Filled on each press and read again in the response callback, which stores strPhoneNumber,
     * so a press must fill them before login runs.
     */
    String strPhoneNumber, strPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPref = new SharedPref(this);

        // Returning before setContentView leaves the fields, dialog and listener unset, and
        // nothing that uses them runs.
        if (Constants.YES.equals(sharedPref.getString(Constants.LOGGED_IN))) {
            MoveToNextActivity();
            return;
        }

        setContentView(R.layout.activity_login);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Progressing...");

        edtPhoneNumber = findViewById(R.id.edt_phone_number);
        edtPassword = findViewById(R.id.edt_password);
        btnLogin = findViewById(R.id.btn_login);

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strPhoneNumber = edtPhoneNumber.getText().toString();
                strPassword = edtPassword.getText().toString();

                // Only emptiness is checked, so a single space passes and goes to the server.
                if (strPhoneNumber.isEmpty() || strPassword.isEmpty()) {
                    ShowError();
                } else {
                    login();
                }
            }
        });
    }

    private void login() {

        // Both callbacks dismiss the dialog, so it never outlives the call.
        progressDialog.show();

        SignUp signUp = new SignUp();
        signUp.setPhoneNumber(strPhoneNumber);
        signUp.setPassword(strPassword);

        Call<SignUpResponse> call = RetrofitBuilder.getService().login(signUp);
        call.enqueue(new Callback<SignUpResponse>() {
            @Override
            public void onResponse(Call<SignUpResponse> call, Response<SignUpResponse> response) {
                progressDialog.dismiss();
                if (response.body() != null) {
                    // Any result other than Constants.SUCCESS, including a refused login, is shown
                    // as the server's message and stores nothing. A null body, as Retrofit gives
                    // for a non-2xx answer, just closes the dialog with no message.
                    if (response.body().getResult().equals(Constants.SUCCESS)) {
                        sharedPref.setString(Constants.USER_ID, response.body().getUserId());
                        sharedPref.setString(Constants.PHONE_NUMBER, strPhoneNumber);
                        // LOGGED_IN is written last, after the id and phone number, and it is what
                        // onCreate checks on the next start.
                        sharedPref.setString(Constants.LOGGED_IN, Constants.YES);
                        MoveToNextActivity();
                    } else
                        ShowToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<SignUpResponse> call, Throwable t) {
                progressDialog.dismiss();
                // A network failure shows the exception's message and leaves the form as typed for
                // another try.
                ShowToast(t.getMessage());
            }
        });
    }

    @Override
    public void MoveToNextActivity() {
        startActivity(new Intent(this, MainActivity.class));
        // finish removes the launcher, so pressing back on the main screen leaves the app instead
        // of returning to the form.
        finish();
    }

    @Override
    public void ShowError() {
        Toast.makeText(this, "Please Enter Phone Number and Password", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void ShowToast(String Message) {
        // The empty-string prefix turns a null message into the text null rather than passing null
        // on.
        Toast.makeText(this, "" + Message, Toast.LENGTH_LONG).show();
    }
}
