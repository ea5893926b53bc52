/*
 * Reads the two counts from its starting intent, then loads one interstitial and shows it as soon
 * as it loads. Each ad event the listener receives becomes an addimp call for task 1, with the
 * user id stored at login: impression when the ad opens, click when it takes the user out of the
 * app. Closing the ad finishes the screen, so the screen lasts only as long as one ad.
 */
package app.com.miniwallet.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;
import android.widget.Toast;

import app.com.miniwallet.R;
import app.com.miniwallet.model.AddImpression;
import app.com.miniwallet.model.Task;
import app.com.miniwallet.retrofit.RetrofitBuilder;
import app.com.miniwallet.utility.Constants;
import app.com.miniwallet.utility.SharedPref;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Task 1's earning screen: shows the counts it was handed and a Google interstitial. The ad shown
 * is reported as an impression and a tap on it as a click; closing the ad goes back to Task 1,
 * which reloads its counts.
 */
public class GoogleAdvActivity extends AppCompatActivity {

    private TextView txtImpression, txtClick;
    private SharedPref sharedPref;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_adv);
        sharedPref = new SharedPref(this);

        txtImpression = findViewById(R.id.txtImpression);
        txtClick = findViewById(R.id.txtClick);
        // The extras are strings, and a missing extra gives null, which shows as empty text.
        txtImpression.setText(getIntent().getStringExtra("impression"));
        txtClick.setText(getIntent().getStringExtra("click"));

        showAd();
    }

    /**
     * Sends one report for task 1, where type is the event name the listener passes. The answer's
     * message is shown as a toast, and a failed call is only printed, so the screen's flow never
     * waits on the report.
     */
    private void addimp(String type) {

        Task task = new Task();
        task.setTaskNo("1");
        task.setUserId(sharedPref.getString(Constants.USER_ID));
        task.setType(type);

        Call<AddImpression> call = RetrofitBuilder.getService().addimp(task);
        call.enqueue(new Callback<AddImpression>() {
            @Override
            public void onResponse(Call<AddImpression> call, Response<AddImpression> response) {
                if (response.body() != null) {
                    Toast.makeText(GoogleAdvActivity.this, "" + response.body().getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<AddImpression> call, Throwable t) {
                System.out.println("mmm t.getMessage=" + t.getMessage());
            }
        });
    }

    private void showAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.Ad_unit_ID));

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();

        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Finishing here is the screen's only exit besides the back key. A failed load
                // calls none of these methods, so in that case the screen stays up showing just
                // its counts.
                finish();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                // Called when a tap on the ad takes the user out of the app, so this is what
                // counts as a click.
                addimp("click");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                // Each time the ad opens, it counts once as an impression.
                addimp("impression");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Showing from onAdLoaded makes the ad appear with no user action; nothing loads a
                // second ad.
                interstitialAd.show();
            }
        });
    }
}
