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
import android.widget.Toast;

import app.com.miniwallet.R;
import app.com.miniwallet.adapters.TeamAdapter;
import app.com.miniwallet.model.SignUp;
import app.com.miniwallet.model.Team;
import app.com.miniwallet.retrofit.RetrofitBuilder;
import app.com.miniwallet.utility.Constants;
import app.com.miniwallet.utility.SharedPref;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the team members tied to the phone number stored in preferences.
 */
public class TeamFragment extends Fragment {
    private View rootView;
    private Context context;
    private SharedPref sharedPref;
    private ProgressDialog progressDialog;
    private RecyclerView recyTeam;
    private Call<Team> teamCall;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {


        rootView = inflater.inflate(R.layout.team_fragment, container, false);
        context=getActivity();
        sharedPref= new SharedPref(context);

        recyTeam=rootView.findViewById(R.id.recyTeam);

        LinearLayoutManager layoutManager=new LinearLayoutManager(context);
        recyTeam.setLayoutManager(layoutManager);

        progressDialog= new ProgressDialog(context);
        progressDialog.setMessage("Progressing...");
        // Shown before the request starts. Both callbacks dismiss it, so it stays up until the
        // call finishes or fails, or the view goes.
        progressDialog.show();
        GetMyTeam();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The team request is cancelled and its dialog closed with the view, so no answer reaches
        // a window that is gone; a new view asks again.
        teamCall.cancel();
        progressDialog.dismiss();
    }

    // Loads the user's team members and shows them in the list
    public void GetMyTeam()
    {

        SignUp signUp= new SignUp();
        // The stored phone number, not the user id, is the key for the team request.
        signUp.setPhoneNumber(sharedPref.getString(Constants.PHONE_NUMBER));

        Call<Team> call = RetrofitBuilder.getService().GET_MY_TEAM(signUp);
        teamCall = call;
        call.enqueue(new Callback<Team>() {
                         @Override
                         public void onResponse(Call<Team> call, Response<Team> response) {
                             progressDialog.dismiss();
                             // A null body or a non-success result leaves the list without an
                             // adapter, so it stays empty.
                             if (response.body() != null) {
                                 if (response.body().getResult().equals("success")) {

                                          // Each call builds a new adapter, which replaces any
                                          // earlier one.
                                          TeamAdapter teamAdapter=new TeamAdapter(response.body().getTeam_data());
                                          recyTeam.setAdapter(teamAdapter);
                                 }

                             }
                         }
                         @Override
                         public void onFailure(Call<Team> call, Throwable t) {
                             progressDialog.dismiss();
                             System.out.println("mmm t.getMessage=" + t.getMessage());
                             // The error shows unless onDestroyView cancelled the call.
                             if (!call.isCanceled())
                                 Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_LONG).show();
                         }
                     }
        );
    }



}
