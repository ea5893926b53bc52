/*
 * Shows the signed-in user's task-one impression and click counts from the server, and opens the
 * Google ad screen to earn more. onCreateView finds the views, requests two interstitial ads and
 * calls listimp. listimp posts a Task made of task number "1" and the stored user ID, then fills
 * four text views from the returned ImpressionData. The button starts GoogleAdvActivity for a
 * result and passes on the last counts; when it returns with the task-one request code, listimp
 * runs again. countsCall and progressDialog are also used by onDestroyView, which cancels the
 * request and closes the dialog.
 */
package app.com.miniwallet.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import app.com.miniwallet.R;
import app.com.miniwallet.SignUp.SignUpView;
import app.com.miniwallet.activity.GoogleAdvActivity;
import app.com.miniwallet.model.ImpressionData;
import app.com.miniwallet.model.Point;
import app.com.miniwallet.model.Task;
import app.com.miniwallet.retrofit.RetrofitBuilder;
import app.com.miniwallet.utility.Constants;
import app.com.miniwallet.utility.SharedPref;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills in the SignUpView callbacks: MoveToNextActivity is called by the button, and ShowToast
 * reports server and network messages.
 */
public class TaskOneFragment extends Fragment implements SignUpView {
    private View rootView;
    private Button lets_earn;
    Context context;
    private SharedPref sharedPref;
    private ProgressDialog progressDialog;
    private Task task;
    private TextView txtImpressionVal, txtClickVal, txtRememberVal, txtRemainClickVal;
    private AdView adGoogle1, adGoogle2;
    private InterstitialAd interstitialAd;
    /**
     * Holds the counts from the last successful reply. It stays null until one arrives, and
     * MoveToNextActivity adds extras only when it is set.
     */
    private ImpressionData impressionData;
    /**
     * Set only in listimp, which onCreateView calls before it returns, so onDestroyView always
     * finds a request to cancel.
     */
    private Call<Point> countsCall;
    @Nullable
    @Override
    public View onCreateView
            (LayoutInflater inflater, @Nullable ViewGroup container,
             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.task_one, container, false);
        context = getActivity();
        sharedPref = new SharedPref(context);
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Progressing...");
        task = new Task();
        lets_earn = rootView.findViewById(R.id.lets_earn);
        txtImpressionVal = rootView.findViewById(R.id.txtImpressionVal);
        txtClickVal = rootView.findViewById(R.id.txtClickVal);
        txtRememberVal = rootView.findViewById(R.id.txtRememberVal);
        txtRemainClickVal = rootView.findViewById(R.id.txtRemainClickVal);

        adGoogle1 = rootView.findViewById(R.id.adGoogle1);
        adGoogle2 = rootView.findViewById(R.id.adGoogle2);

        lets_earn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MoveToNextActivity();
            }
        });
        // Both ads are requested before the counts, and each shows itself as soon as it loads, on
        // top of this screen.
        showGoogleInterAd();
        showAd();
        listimp();
        return rootView;
    }

    private void listimp() {

        // The same Task object is reused on every reload, so both fields are set again each time.
        task.setTaskNo("1");
        task.setUserId(sharedPref.getString(Constants.USER_ID));

        // Shown before the request is queued; each callback dismisses it first, whatever the
        // outcome.
        progressDialog.show();
        Call<Point> call = RetrofitBuilder.getService().listimp(task);
        countsCall = call;
        call.enqueue(new Callback<Point>() {
                         @Override
                         public void onResponse(Call<Point> call, Response<Point> response) {
                             progressDialog.dismiss();
                             // With Retrofit, an HTTP error status gives a null body, so only the
                             // dialog closes and no message appears.
                             if (response.body() != null) {
                                 // Any result other than "success" shows the server's message and
                                 // leaves the counts unchanged.
                                 if (response.body().getResult().equals("success")) {
                                     impressionData =response.body().getImpressionData();

                                     // Impressions and clicks are written only when present, so a
                                     // missing value keeps the earlier text. The remaining counts
                                     // are numbers and are always written.
                                     if(impressionData.getImpression()!=null)
                                         txtImpressionVal.setText(impressionData.getImpression());
                                     if (impressionData.getClicks() != null)
                                         txtClickVal.setText(impressionData.getClicks());
                                     txtRememberVal.setText(String.valueOf(impressionData.getRemImp()));
                                     txtRemainClickVal.setText(String.valueOf(impressionData.getRemClick()));

                                     // The button hides only when both remaining counts are zero.
                                     // For example, remImp 0 with remClick 2 keeps it visible.
                                     if (impressionData.getRemClick() == 0&&impressionData.getRemImp()==0) {
                                         lets_earn.setVisibility(View.INVISIBLE);
                                     }

                                 } else
                                     ShowToast(response.body().getMessage());
                             }
                         }
                         @Override
                         public void onFailure(Call<Point> call, Throwable t) {
                             progressDialog.dismiss();
                             System.out.println("mmm t.getMessage=" + t.getMessage());
                             // The error shows unless onDestroyView cancelled the call.
                             if (!call.isCanceled())
                                 ShowToast(t.getMessage());
                         }
                     }
        );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The counts request is cancelled and its dialog closed with the view, so no answer
        // reaches a window that is gone; a new view asks again.
        countsCall.cancel();
        progressDialog.dismiss();
    }

    @Override
    public void MoveToNextActivity() {
        Intent intent = new Intent(getActivity(), GoogleAdvActivity.class);
        // Before the first successful reply, the ad screen starts with no extras.
        if(impressionData!=null && impressionData.getImpression()!=null) {
            intent.putExtra("impression", impressionData.getImpression());
            intent.putExtra("click", impressionData.getClicks());
            intent.putExtra("requestCode", Constants.TaskOneRequestCode);
        }
        // The request code must match the check in onActivityResult, which reloads the counts.
        startActivityForResult(intent,Constants.TaskOneRequestCode);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("mmm TaskOne requestCode=" + requestCode);

        // resultCode is not checked, so any return with this request code reloads the counts.
        if (requestCode == Constants.TaskOneRequestCode) {
            listimp();
        }
    }
    @Override
    public void ShowError() {

    }

    @Override
    public void ShowToast(String Message) {
        // Adding "" turns a null message into the text "null" instead of passing null to the
        // toast.
        Toast.makeText(context, "" + Message, Toast.LENGTH_LONG).show();
    }
    /**
     * Builds a second interstitial with the same ad unit and stores it in the same field,
     * replacing the one made by showGoogleInterAd.
     */
    private void showAd() {
        //  Google Interstitial ad.
        interstitialAd = new InterstitialAd(context);
        // set the ad unit iD
        interstitialAd.setAdUnitId(context.getString(R.string.Ad_unit_ID));

        // Registers a test device, so that device is served test ads under the AdMob SDK.
        AdRequest adRequest = new AdRequest.Builder().
                 addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();


        // Load ads into Interstitial Ads
        interstitialAd.loadAd(adRequest);

        // Only onAdLoaded does any work; the other overrides just call the base method.
        interstitialAd.setAdListener(new AdListener() {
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
            public void onAdOpened() {
                super.onAdOpened();
            }
            public void onAdLoaded() {
                super.onAdLoaded();
                // Shows the interstitial held in the field at the time loading finishes.
                interstitialAd.show();
            }
        });
    }

    /**
     * Works like showAd, but logs each ad event to standard output with the "mmm" prefix.
     */
    private void showGoogleInterAd() {
        //  Google Interstitial ad.
        interstitialAd = new InterstitialAd(context);
        // Set the ad unit ID
        interstitialAd.setAdUnitId(context.getString(R.string.Ad_unit_ID));

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        // Load ads into Interstitial Ads
        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new AdListener() {

            public void onAdClosed() {
                super.onAdClosed();
                System.out.println("mmm onAdClosed");
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                System.out.println("mmm onAdFailedToLoad");
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                System.out.println("mmm onAdLeftApplication");
            }

            public void onAdOpened() {
                super.onAdOpened();
                System.out.println("mmm onAdOpened");
            }

            public void onAdLoaded() {
                super.onAdLoaded();
                interstitialAd.show();
                System.out.println("mmm onAdLoaded");
            }
        });
    }
}
