/*
 * Collects a phone number and an amount, checks them when the button is pressed, and sends them
 * with the stored user ID as a payout request. onClick copies both inputs into strPhonenumber and
 * strAmount, and request_money reads those fields, so they must be set before it runs. The
 * Retrofit callback closes the progress dialog and shows the server's message, clearing the inputs
 * only on success; onDestroyView closes the dialog if the view goes first. An interstitial ad is
 * loaded when the view is built.
 */
package app.com.miniwallet.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import app.com.miniwallet.R;
import app.com.miniwallet.model.Point;
import app.com.miniwallet.model.RequestMoney;
import app.com.miniwallet.retrofit.RetrofitBuilder;
import app.com.miniwallet.utility.Constants;
import app.com.miniwallet.utility.SharedPref;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentRequestFragment extends Fragment {

    private View rootView;
    Context context;

    String Test;
    private TextInputLayout input_layout_username, input_layout_Amount;
    String strPhonenumber, strAmount;
    EditText m_PhonenNumber, m_Amount;

    private SharedPref sharedPref;
    private ProgressDialog progressDialog;

    private Button m_requestPayoutBtn;

    private InterstitialAd interstitialAd;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_payment_request, container, false);
        context = getActivity();

        System.out.println("mmm onCreateView PaymentRequestFragment");

        sharedPref = new SharedPref(context);

        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Progressing...");

        showAd();


        m_PhonenNumber = rootView.findViewById(R.id.edt_phone_number_pauytm);


        m_Amount = rootView.findViewById(R.id.edt_password_paytm);

        input_layout_username = rootView.findViewById(R.id.input_layout_username);
        input_layout_Amount = rootView.findViewById(R.id.input_layout_Amount);


        m_requestPayoutBtn = rootView.findViewById(R.id.request_payout_btn);

        // The checks run in order and stop at the first failure: an empty phone number, then one
        // shorter than ten characters, then an empty amount.
        m_requestPayoutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Test = input_layout_username.getEditText().getText().toString();

                // Both values are taken as typed, with no trimming, so spaces count toward the
                // length and make a field non-empty.
                strPhonenumber = input_layout_username.getEditText().getText().toString();
                strAmount = input_layout_Amount.getEditText().getText().toString();

                System.out.println("mmm Test=" + Test);

                if (strPhonenumber.isEmpty()) {

                    Toast.makeText(context, "Please Enter Phone Number", Toast.LENGTH_SHORT).show();
                } else if (strPhonenumber.length() < 10) {

                    // Only a short number is rejected: "98765" has length 5 and stops here, while
                    // an eleven-character entry passes; the text is not checked for digits.
                    Toast.makeText(context, "Phone Number must be 10 digit", Toast.LENGTH_SHORT).show();

                } else if (strAmount.isEmpty()) {

                    Toast.makeText(context, "Phone Enter the amount", Toast.LENGTH_SHORT).show();
                } else {

                    // The request is only queued here; the "Amount Requested" toast below appears
                    // at once, before any answer, and the server's own message follows later from
                    // the callback.
                    request_money();

                    Toast.makeText(context, "Amount Requested", Toast.LENGTH_SHORT).show();

                }

            }
        });
        return rootView;

    }


    @Override
    public void onResume() {
        super.onResume();

        System.out.println("mmm onResume PaymentRequestFragment");


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The dialog goes with the view, so an answer that comes later finds it closed and does
        // not touch a window that is gone. The payout request itself is left to finish.
        progressDialog.dismiss();
    }


    private void request_money() {


        progressDialog.show();

        // The body carries the stored user ID and the two strings exactly as entered; the amount
        // is sent as text and is not parsed here.
        RequestMoney requestMoney = new RequestMoney();
        requestMoney.setUserId(sharedPref.getString(Constants.USER_ID));
        requestMoney.setPhoneNumber(strPhonenumber);

        requestMoney.setRequestAmount(strAmount);

        // Unlike the history page, this call is not kept in a field, so nothing cancels it; each
        // button press that passes the checks sends a separate request.
        Call<Point> call = RetrofitBuilder.getService().request_money(requestMoney);

        call.enqueue(new Callback<Point>() {
            @Override
            public void onResponse(Call<Point> call, Response<Point> response) {


               // Retrofit runs this on the main thread, so the dialog and text fields can be
               // changed directly.
               PaymentRequestFragment. this.progressDialog.dismiss();

               System.out.println("mmm GOOGLE requestCode");
               // Fields are cleared only on "success", so a rejected request leaves the input in
               // place for correction. An error status has no body, and shows its code and reason.
               if (response.body() == null) {
                    Toast.makeText(context, "" + response.code() + " " + response.message(), Toast.LENGTH_LONG).show();
               } else if (response.body().getResult().equals("success")) {
                    m_PhonenNumber.setText("");
                    m_Amount.setText("");

                    // On success the toast shows the server's message, not a fixed text; a null
                    // message would show as "null" after the empty-string prefix.
                    Toast.makeText(context, "" + response.body().getMessage(), Toast.LENGTH_LONG).show();

                } else {

                    Toast.makeText(context, "" + response.body().getMessage(), Toast.LENGTH_LONG).show();


                }

            }

            @Override
            public void onFailure(Call<Point> call, Throwable t) {

                // On failure the dialog closes and the error shows; the fields keep their values.
                PaymentRequestFragment.this.progressDialog.dismiss();
                Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_LONG).show();

            }
        });
    }


    /**
     * Builds a new interstitial each time the view is created, loads it with the ad unit ID from
     * resources, and shows it from onAdLoaded; the other callbacks only pass through to
     * AdListener.
     */
    private void showAd() {

        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.Ad_unit_ID));

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();

        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                interstitialAd.show();

            }
        });
    }
}
