/*
 * Has no layout: onCreate only prepares the dialog and starts loading a Facebook interstitial, and
 * every outcome except a tap ends the screen. A load error shows its message and finishes. A
 * dismissal sends completeVideo, which finishes once its answer or failure arrives. A tap sends a
 * click report through addimp without ending anything. Every report body comes from task, with
 * task number 2 and the stored user id.
 */
package app.com.miniwallet.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import app.com.miniwallet.model.AddImpression;
import app.com.miniwallet.model.Task;
import app.com.miniwallet.retrofit.RetrofitBuilder;
import app.com.miniwallet.utility.Constants;
import app.com.miniwallet.utility.SharedPref;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Task 2's earning screen: shows a Facebook video interstitial as soon as it loads. A video
 * watched to its dismissal is reported with completeVideo, a tap on it as a task 2 click.
 */
public class VideoAdsActivty extends AppCompatActivity {

    private SharedPref sharedPref;
    private ProgressDialog progressDialog;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPref = new SharedPref(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Progressing...");

        showFBInterAd();
    }

    /**
     * Builds the body for both calls: completeVideo passes null so that no type is set, and
     * addClick passes click.
     */
    private Task task(String type) {
        Task task = new Task();
        task.setTaskNo("2");
        task.setUserId(sharedPref.getString(Constants.USER_ID));
        task.setType(type);
        return task;
    }

    private void completeVideo() {

        // After the ad is gone, the dialog covers the screen until the server answers.
        progressDialog.show();
        Call<AddImpression> call = RetrofitBuilder.getService().completeVideo(task(null));
        call.enqueue(new Callback<AddImpression>() {
            @Override
            public void onResponse(Call<AddImpression> call, Response<AddImpression> response) {
                progressDialog.dismiss();
                if (response.body() != null) {
                    ShowToast(response.body().getMessage());
                }
                // Both callbacks call finish after the toast, so the screen leaves only once the
                // report's outcome is known; a null body finishes with no message.
                finish();
            }

            @Override
            public void onFailure(Call<AddImpression> call, Throwable t) {
                progressDialog.dismiss();
                ShowToast(t.getMessage());
                finish();
            }
        });
    }

    private void addClick() {
        // Uses the same endpoint as task 1's reports, and the two are told apart by task number 2
        // in the body.
        Call<AddImpression> call = RetrofitBuilder.getService().addimp(task("click"));
        call.enqueue(new Callback<AddImpression>() {
            @Override
            public void onResponse(Call<AddImpression> call, Response<AddImpression> response) {
                if (response.body() != null) {
                    ShowToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<AddImpression> call, Throwable t) {
                System.out.println("mmm t.getMessage=" + t.getMessage());
            }
        });
    }

    public void ShowToast(String Message) {
        Toast.makeText(this, "" + Message, Toast.LENGTH_LONG).show();
    }

    private void showFBInterAd() {

        interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID");
        // The listener is set before the loadAd at the end, so every callback of this load reaches
        // it.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Dismissal is the only signal used to count a completed video.
                completeVideo();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                ShowToast(adError.getErrorMessage());
                // Without finish the screen would stay blank, since it has no layout of its own.
                finish();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The ad is shown as soon as it loads, with no user action.
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // This may fire while the ad is still up; the report does not end the screen,
                // which waits for the dismissal.
                addClick();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        interstitialAd.loadAd();
    }
}
