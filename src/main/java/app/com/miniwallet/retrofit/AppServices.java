/*
 * Declares the server endpoints as Retrofit calls. Each call is a POST whose request object is
 * serialized as the JSON body and whose reply is parsed into a model class.
 * RetrofitBuilder.getService turns this interface into a working client, and callers then run the
 * returned Call. The paths have no leading slash, so each one resolves under the base URL's api/
 * segment.
 */
package app.com.miniwallet.retrofit;

import app.com.miniwallet.model.AddImpression;
import app.com.miniwallet.model.ListBalance;
import app.com.miniwallet.model.PaymentHistory;
import app.com.miniwallet.model.Point;
import app.com.miniwallet.model.RequestMoney;
import app.com.miniwallet.model.ResetPassword;
import app.com.miniwallet.model.SignUp;
import app.com.miniwallet.model.SignUpResponse;
import app.com.miniwallet.model.Task;
import app.com.miniwallet.model.Team;
import app.com.miniwallet.model.UserId;
import app.com.miniwallet.model.ValidateOtp;
import app.com.miniwallet.model.notification_model.NotificationRequest;
import app.com.miniwallet.model.notification_model.NotificationResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AppServices {


    /**
     * SignUp is the request body for signup, login, forgot_paasword, send_otp and GET_MY_TEAM.
     * SignUpResponse is the reply type for the account calls.
     */
    @POST("signup")
    Call<SignUpResponse> signup(@Body SignUp body);


    @POST("login")
    Call<SignUpResponse> login(@Body SignUp body);


    @POST("change_paasword")
    Call<SignUpResponse> change_paasword(@Body ResetPassword body);

    @POST("forgot_paasword")
    Call<SignUpResponse> forgot_paasword(@Body SignUp body);


    @POST("teams")
    Call<Team> GET_MY_TEAM(@Body SignUp body);



    /**
     * addimp and completeVideo both send a Task and read an AddImpression, but they post to
     * different routes.
     */
    @POST("addimp")
    Call<AddImpression> addimp(@Body Task body);


    @POST("listimp")
    Call<Point> listimp(@Body Task body);


    @POST("send_otp")
    Call<SignUpResponse> send_otp(@Body SignUp body);


    @POST("validate_otp")
    Call<SignUpResponse> validate_otp(@Body ValidateOtp body);


    /**
     * The reply is parsed as Point, the same type that listimp returns.
     */
    @POST("request_money")
    Call<Point> request_money(@Body RequestMoney body);


    @POST("listbalance")
    Call<ListBalance> listbalance(@Body UserId body);


    @POST("request_history")
    Call<PaymentHistory> request_history(@Body UserId body);


    @POST("addvideo")
    Call<AddImpression> completeVideo(@Body Task body);

    /**
     * The notification request and response types come from their own model package.
     */
    @POST("notifications")
    Call<NotificationResponse>NOTIFICATION_RESPONSE_CALL(@Body NotificationRequest body);

}
