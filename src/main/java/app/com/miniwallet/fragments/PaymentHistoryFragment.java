/*
 * Shows the payment request history for the user ID stored in SharedPref, fetched again every time
 * the fragment resumes. onCreateView builds the progress dialog, finds the list and the
 * empty-state text, and starts an interstitial ad. onResume calls request_history, which shows the
 * dialog, posts the user ID through Retrofit and keeps the Call in historyCall. The callback then
 * fills the RecyclerView or shows the empty-state text, and onPause cancels the call kept in
 * historyCall.
 */
package app.com.miniwallet.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.com.miniwallet.R;
import app.com.miniwallet.adapters.PayementHistoryAdapter;
import app.com.miniwallet.model.PaymentHistory;
import app.com.miniwallet.model.RequestHistory;
import app.com.miniwallet.model.UserId;
import app.com.miniwallet.retrofit.RetrofitBuilder;
import app.com.miniwallet.utility.Constants;
import app.com.miniwallet.utility.SharedPref;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentHistoryFragment extends Fragment {

    private View rootView;
    Context context;


    private SharedPref sharedPref;
    private ProgressDialog progressDialog;

    RecyclerView recyclerView;
    PayementHistoryAdapter payementHistoryAdapter;
    RecyclerView.LayoutManager layoutManager;

    private TextView textView_no_history;

    private InterstitialAd interstitialAd;

    /**
     * Holds the most recent history call so onPause can cancel it; it is set on each resume and
     * stays null until the first one.
     */
    private Call<PaymentHistory> historyCall;





    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_payement_history, container, false);

        context=getActivity();

        System.out.println("mmm onCreateView PaymentHistoryFragment");

        sharedPref = new SharedPref(context);

        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Progressing...");


        recyclerView = rootView.findViewById(R.id.recylerView_fargmentTwo);

        textView_no_history = rootView.findViewById(R.id.textView_no_history);

        // The ad is requested when the view is built, not on each resume, so resuming alone does
        // not load another.
        showAd();

        return rootView;

    }


    @Override
    public void onResume() {
        super.onResume();


        // Fetching here rather than in onCreateView means the list is refreshed each time the
        // fragment resumes.
        request_history();

        System.out.println("mmm PaymentHistoryFragment");



    }

    @Override
    public void onPause() {
        // onPause always follows an onResume, so request_history has already set historyCall
        // before it is cancelled here.
        super.onPause();

        // The request that onResume started is cancelled and its dialog closed, so no answer
        // reaches a page or window that is gone; the next onResume asks again.
        historyCall.cancel();
        progressDialog.dismiss();
    }



    private void request_history() {


        progressDialog.show();

        UserId userId = new UserId();
        // The user ID is read again on every request, so a new value saved in SharedPref is picked
        // up by the next resume.
        userId.setUserId(sharedPref.getString(Constants.USER_ID));

        Call<PaymentHistory> call = RetrofitBuilder.getService().request_history(userId);
        // The call is stored before enqueue, so a pause that comes at any point after this can
        // cancel it.
        historyCall = call;

        call.enqueue(new Callback<PaymentHistory>() {
            @Override
            public void onResponse(Call<PaymentHistory> call, Response<PaymentHistory> response) {


               // Retrofit on Android delivers callbacks on the main thread, so the dialog and
               // views can be touched here directly.
               PaymentHistoryFragment. this.progressDialog.dismiss();


               System.out.println("mmm Google requestCode");
               // Only the exact result "success" counts. Any other result shows the server's
               // message and leaves the current list untouched. An error status has no body, and
               // shows its code and reason instead.
               if (response.body() == null) {
                    Toast.makeText(context, " " + response.code() + " " + response.message(), Toast.LENGTH_LONG).show();
               } else if (response.body().getResult().equals("success")) {
                    List<RequestHistory> requestHistories = response.body().getRequestHistory();


                    if (requestHistories!=null)
                {

                    if (requestHistories.size()>0)
                    {
                        // A new adapter is built over the returned list on every successful fetch,
                        // replacing the previous rows instead of merging with them; a fetch
                        // returning three entries shows exactly three rows.
                        payementHistoryAdapter = new PayementHistoryAdapter(context,requestHistories);

                        recyclerView.setAdapter(payementHistoryAdapter);

                        // The layout manager is set again with each new adapter; a
                        // LinearLayoutManager lays the rows out as a vertical list.
                        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

                        recyclerView.setVisibility(View.VISIBLE);
                        textView_no_history.setVisibility(View.GONE);


                    }

                    else {

                        // An empty list and a missing list both end in the same state: the
                        // empty-state text is shown and the list is hidden.
                        textView_no_history.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);

                    }

                }
                    else {

                        textView_no_history.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);

                }

                } else
                {
                    Toast.makeText(context, " "+response.body().getMessage(), Toast.LENGTH_LONG).show();

                }


           }

            @Override
            public void onFailure(Call<PaymentHistory> call, Throwable t) {

                // On failure the dialog closes and the error shows, unless onPause cancelled the
                // call; the previous list or empty-state text stays as it was.
                PaymentHistoryFragment. this.progressDialog.dismiss();
                if (!call.isCanceled())
                    Toast.makeText(context, " " + t.getMessage(), Toast.LENGTH_LONG).show();

            }
        });
    }

    /**
     * Loads a fresh interstitial with the ad unit ID from resources and shows it as soon as
     * onAdLoaded fires; the other overrides only defer to AdListener.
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
