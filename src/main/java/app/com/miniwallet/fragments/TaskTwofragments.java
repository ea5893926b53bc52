/*
 * Shows the user's task-two impression and click counts, and opens the video ad screen to earn
 * more. It follows the same flow as the task-one screen, with task number "2". The interstitial
 * comes from the Facebook Audience Network. The button starts VideoAdsActivty without extras.
 * onCreateView creates the ad and then loads the counts. onDestroyView cancels the counts request,
 * closes the dialog and destroys the ad.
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
import app.com.miniwallet.activity.VideoAdsActivty;
import app.com.miniwallet.model.ImpressionData;
import app.com.miniwallet.model.Point;
import app.com.miniwallet.model.Task;
import app.com.miniwallet.retrofit.RetrofitBuilder;
import app.com.miniwallet.utility.Constants;
import app.com.miniwallet.utility.SharedPref;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskTwofragments extends Fragment implements SignUpView {
    private View rootView;
    Button letsEarnFb;
    Context context;
    private SharedPref sharedPref;
    private ProgressDialog progressDialog;
    private Task task;
    private TextView txtImpressionVal, txtClickVal, txtRememberVal, txtRemainClickVal;
    private InterstitialAd interstitialAd;
    private ImpressionData impressionData;
    /**
     * Set only in listimp, which onCreateView always calls, so it is non-null by the time
     * onDestroyView runs.
     */
    private Call<Point> countsCall;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {


        rootView = inflater.inflate(R.layout.task_two_fragment, container, false);
        context=getActivity();
        sharedPref= new SharedPref(context);
        progressDialog= new ProgressDialog(context);
        progressDialog.setMessage("Progressing...");

        task=new Task();
        // Registers a test device with the Facebook SDK before the interstitial is created, so
        // that device gets test ads.
        AdSettings.addTestDevice("d97e341d070adb0d19eef7fe0f701d52");
        txtImpressionVal = rootView.findViewById(R.id.txtImpressionVal);
        txtClickVal = rootView.findViewById(R.id.txtClickVal);
        txtRememberVal = rootView.findViewById(R.id.txtRememberVal);
        txtRemainClickVal = rootView.findViewById(R.id.txtRemainClickVal);

        letsEarnFb = rootView.findViewById(R.id.lets_earn);
        letsEarnFb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MoveToNextActivity();

            }
        });
        // The ad loads while the counts are being fetched, and it appears on top as soon as it is
        // ready.
        showFBInterAd();
        listimp();
        return rootView;
    }

    private void listimp() {

        // The shared Task object is refilled on each reload, including reloads started by
        // onActivityResult.
        task.setTaskNo("2");
        task.setUserId(sharedPref.getString(Constants.USER_ID));

        progressDialog.show();
        Call<Point> call = RetrofitBuilder.getService().listimp(task);
        countsCall = call;
        call.enqueue(new Callback<Point>() {
                         @Override
                         public void onResponse(Call<Point> call, Response<Point> response) {
                             progressDialog.dismiss();
                             // A null body, such as an HTTP error status in Retrofit, closes the
                             // dialog and shows nothing.
                             if (response.body() != null) {
                                 // Any other result shows the server's message as a toast, and the
                                 // counts stay as they were.
                                 if (response.body().getResult().equals("success")) {
                                     impressionData =response.body().getImpressionData();

                                     // Text values are written only when present. The remaining
                                     // counts are written every time, through String.valueOf.
                                     if(impressionData.getImpression()!=null)
                                         txtImpressionVal.setText(impressionData.getImpression());
                                     if (impressionData.getClicks() != null)
                                         txtClickVal.setText(impressionData.getClicks());

                                     txtRememberVal.setText(String.valueOf(impressionData.getRemImp()));
                                     txtRemainClickVal.setText(String.valueOf(impressionData.getRemClick()));

                                     // The button hides only when no impressions and no clicks
                                     // remain. One remaining click is enough to keep it shown.
                                     if (impressionData.getRemClick() == 0&&impressionData.getRemImp()==0) {
                                         letsEarnFb.setVisibility(View.INVISIBLE);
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
        // The counts request is cancelled, its dialog closed and the ad released with the view,
        // so nothing reaches a window that is gone; a new view asks again.
        countsCall.cancel();
        progressDialog.dismiss();
        // interstitialAd is created in showFBInterAd during onCreateView, so it exists here.
        interstitialAd.destroy();
    }

    @Override
    public void MoveToNextActivity() {
        Intent intent = new Intent(getActivity(), VideoAdsActivty.class);

        // Started for a result with its request code, so onActivityResult reloads the counts on
        // return.
        startActivityForResult(intent, Constants.TaskTwoRequestCode);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("mmm TaskOne requestCode="+requestCode);

        // resultCode is ignored, so any result carrying that code reloads the counts.
        if(requestCode==Constants.TaskTwoRequestCode)
        {  listimp();
        }
    }

    @Override
    public void ShowError() {

    }

    @Override
    public void ShowToast(String Message) {
        // Adding "" turns a null message into the text "null" for the toast.
        Toast.makeText(context,""+Message, Toast.LENGTH_LONG).show();
    }

   /**
    * Creates the interstitial and attaches its listener before loading. Only onAdLoaded acts, and
    * it shows the ad at once. Errors and the other events do nothing.
    */
   private void showFBInterAd() {

        //  FB Interstitial ad.
        interstitialAd = new InterstitialAd(context, "YOUR_PLACEMENT_ID");
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

                interstitialAd.show();

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        // Loading runs in the background; the listener above receives the result.
        interstitialAd.loadAd();
    }
}
