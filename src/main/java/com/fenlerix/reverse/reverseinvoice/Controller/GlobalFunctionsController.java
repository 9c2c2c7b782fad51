/*
 * Runs the app's asynchronous server calls and a few shared UI helpers. getOutlet and
 * getCustomer_List fetch lists through Retrofit with a bearer token read from FastSave, copy the
 * results into shared static lists in appUtils, and report through the GetOutletCompleted listener
 * given to the constructor. On a 401, getCustomer_List hands over to checkToken, which
 * re-authenticates through WebCheckOTP and retries the customer fetch once on a fresh controller.
 * getToken_fcm registers the Firebase instance token with the server. The static helpers step a
 * progress bar and swap a full-screen cover with the scrolling content.
 */
package com.fenlerix.reverse.reverseinvoice.Controller;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.appizona.yehiahd.fastsave.FastSave;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.fenlerix.reverse.reverseinvoice.App_Utils.appUtils;
import com.fenlerix.reverse.reverseinvoice.LandingActivity;
import com.fenlerix.reverse.reverseinvoice.Model.CustomerModel;
import com.fenlerix.reverse.reverseinvoice.Model.int_Otp_response;
import com.fenlerix.reverse.reverseinvoice.Model.model_Store;
import com.fenlerix.reverse.reverseinvoice.Model.model_login_result_token;
import com.fenlerix.reverse.reverseinvoice.Model.model_outlet;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GlobalFunctionsController {

    /**
     * Called by getOutlet on success and on failure, by getToken_fcm only when registration
     * answers "done", and by getCustomer_List only on its failure path.
     */
    private GetOutletCompleted listener;
    // Set on the controller that checkToken makes, so a 401 after the re-login ends there.
    private boolean reLoggedIn;


    public GlobalFunctionsController(GetOutletCompleted listener) {
       this.listener = listener;
    }



    /**
     * Fetches the outlets of one customer contract and rebuilds appUtils.mStoreList from them. The
     * listener fires after the list is rebuilt or, on a failed response, after outletFailed
     * empties it. An exception while building the call is only logged, and the listener is not
     * called.
     */
    public void getOutlet(String customer_contract_id, int customer_id, final Context context, boolean isFromLogin, final AppCompatActivity act,int user_roleID) {
        try {
            final WebApiInterface apiService = WebApiController.getClient().create(WebApiInterface.class);
            // The token is read from FastSave on every call, so a token saved by a re-login is
            // used by the next request.
            String Token_bearer = "Bearer " + FastSave.getInstance().getString("access_token");
            Call<List<model_outlet>> call = apiService.getOutlet( String.valueOf(customer_id),Token_bearer,customer_contract_id);
            call.enqueue(new Callback<List<model_outlet>>() {
                @Override
                public void onResponse(Call<List<model_outlet>> call, Response<List<model_outlet>> response) {
                    Log.d("getOutlet", "onResponse: ");
                    // Retrofit leaves body null for non-2xx responses, so this branch means
                    // success. An empty outlet array still counts and leaves the store list empty
                    // before the listener runs.
                    if (response.body() != null) {
                        if (appUtils.mStoreList == null)
                            appUtils.mStoreList = new ArrayList<>();

                        // Cleared rather than replaced, so the same static list instance ends up
                        // holding only this customer's outlets.
                        appUtils.mStoreList.clear();
                        for (model_outlet outlet_data : response.body()) {
                            // Only the outlet number (kept as the store name), outlet id, customer
                            // id and email are carried into each model_Store.
                            model_Store mData = new model_Store();
                            mData.setStoreName(outlet_data.outlet_number);
                            mData.setOutletMasterId(outlet_data.outlet_id);
                            mData.setCustomerId(outlet_data.customer_id);
                            mData.setOutletEmailId(outlet_data.email_id);
                            appUtils.mStoreList.add(mData);
                        }
                        listener.onTaskCompleted();
                    } else {
                        int statusCode = response.raw().code();
                        outletFailed(context);
                    }
                }

                @Override
                public void onFailure(Call<List<model_outlet>> call, Throwable t) {
                    Log.e("getOutlet", "onerror: ");
                    outletFailed(context);
                }
            });
        } catch (Exception e) {
            Log.e("getOutlet", "onerror: ");
        }
    }
    // A failed outlet fetch leaves no stores (not the previous customer's) and still tells the caller.
    private void outletFailed(Context context) {
        if (appUtils.mStoreList != null)
            appUtils.mStoreList.clear();
        Toast.makeText(context,"Something happend wrong,Try again.",Toast.LENGTH_LONG).show();
        listener.onTaskCompleted();
    }

    /**
     * Gets the Firebase instance ID token and registers it with the server, along with the stored
     * PAN number, the IMEI from appUtils and the bearer token. The listener runs only when the
     * server answers "done" in any letter case; every other outcome is silent or only logged.
     */
    public void getToken_fcm(Context context) {
        final Context mContext = context;
        try {
            FirebaseApp.initializeApp(context);
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                        @Override
                        public void onComplete(@NonNull Task<InstanceIdResult> task) {
                            // A failed token request ends here, without contacting the server or
                            // the listener.
                            if (!task.isSuccessful()) {
                                return;
                            }

                            // Get new Instance ID token
                            String token = task.getResult().getToken();

                            String pan_number = FastSave.getInstance().getString("pan_number");
                            String imei_number = appUtils.getImei_number(mContext);
                            final WebApiInterface apiService = WebApiController.getClient().create(WebApiInterface.class);
                            String Token_bearer = "Bearer " + FastSave.getInstance().getString("access_token");
                            Call<String> call = apiService.register_fcm(Token_bearer, imei_number, token, pan_number);
                            call.enqueue(new Callback<String>() {
                                @Override
                                public void onResponse(Call<String> call, Response<String> response) {

                                    if (response.errorBody() == null) {
                                        if (response.body() != null) {
                                            String result = response.body();
                                            if (result.equalsIgnoreCase("done")) {
                                                listener.onTaskCompleted();

                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<String> call, Throwable t) {
                                    Log.e("fcm_error", "fcm_error:");
                                }
                            });
                        }
                    });
        } catch (Exception e) {
            Log.e("token_error", "token_error: ");
        }
    }
    /**
     * Loads the user's customers into appUtils.mCustomerList, marks the login session started and
     * replaces act with LandingActivity. On success the listener is not called; act is finished
     * instead.
     */
    public void getCustomer_List(final Context context, final AppCompatActivity act ) {
        try {
            final WebApiInterface apiService = WebApiController.getClient().create(WebApiInterface.class);
            String Token_bearer = "Bearer " + FastSave.getInstance().getString("access_token");
            Call<List<CustomerModel>> call = apiService.GetCustomerRetailer( Token_bearer);
            call.enqueue(new Callback<List<CustomerModel>>() {
                @Override
                public void onResponse(Call<List<CustomerModel>> call, Response<List<CustomerModel>> response) {
                    Log.d("getOutlet", "onResponse: ");
                    if (response.body() != null) {
                        if (appUtils.mCustomerList == null)
                            appUtils.mCustomerList = new ArrayList<>();

                        appUtils.mCustomerList.clear();
                        // Only the name, contract id and customer id are copied into fresh
                        // CustomerModel objects.
                        for (CustomerModel outlet_data : response.body()) {
                            CustomerModel mData = new CustomerModel();
                            mData.setCustomer_name(outlet_data.getCustomer_name());
                            mData.setCustomer_contract_id(outlet_data.getCustomer_contract_id());
                            mData.setCustomer_id(outlet_data.getCustomer_id());
                            appUtils.mCustomerList.add(mData);
                        }
                        // Both FastSave flags are written before startActivity, so they are
                        // already stored when LandingActivity is created.
                        FastSave.getInstance().saveString("LOGIN_SESSION", "STARTED");
                        Intent mIntent = new Intent(act, LandingActivity.class);
                        // With NO_HISTORY, LandingActivity is finished as soon as the user
                        // navigates away from it. act.finish then removes the calling screen.
                        mIntent.setFlags(mIntent.getFlags() | Intent.FLAG_ACTIVITY_NO_HISTORY);
                        FastSave.getInstance().saveString("show_pending_invoice_popup", "true");
                        act.startActivity(mIntent);
                        act.finish();

                    } else {
                        int statusCode = response.raw().code();
                        // On this path this controller's listener is never called; the retried
                        // fetch reports to the empty listener that checkToken supplies.
                        if (statusCode == 401 && !reLoggedIn) {
                            // retry auth, once
                            checkToken(context,act);
                        } else {
                            // Calls the callback's own onFailure directly, so every other error
                            // status shares its toast and listener call. t is null here, and that
                            // handler does not read it.
                            onFailure(call, null);
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<CustomerModel>> call, Throwable t) {
                    Log.e("getOutlet", "onerror: ");
                    Toast.makeText(context,"Something happend wrong,Try again.",Toast.LENGTH_LONG).show();
                    listener.onTaskCompleted();
                }
            });
        } catch (Exception e) {
            Log.e("getOutlet", "onerror: ");
        }
    }

    /**
     * Re-authenticates the stored USERNAME through WebCheckOTP.matchOTP with a fixed code and
     * mode, then repeats getCustomer_List on a new controller. The retry runs only if the result
     * is not "Error" and access_token in FastSave is non-empty afterwards. An "Error" result shows
     * the failure toast, and an empty token does nothing.
     */
    public void checkToken( final Context context, final AppCompatActivity act ) {

        try {

            model_login_result_token mLoginResult = FastSave.getInstance().getObject("loginInfo", model_login_result_token.class);
            WebCheckOTP.matchOTP( FastSave.getInstance().getString("USERNAME"), "8888","PDA_AUTO_RELOGIN", new int_Otp_response() {
                @Override
                public void oncomplete(String result) {
                    if (!result.equalsIgnoreCase("Error")){
                        String access_token = FastSave.getInstance().getString("access_token");
                       if(access_token!=null && !access_token.isEmpty()) {
                             Toast.makeText(context,"Its Ok",Toast.LENGTH_LONG).show();

                           // A separate controller lets reLoggedIn be set without touching this
                           // one, so a 401 on the retry ends in a toast instead of another
                           // re-login.
                           GlobalFunctionsController again = new GlobalFunctionsController(new GetOutletCompleted() {
                               @Override
                               public void onTaskCompleted() {



                               }
                           });
                           again.reLoggedIn = true;
                           again.getCustomer_List(context, act);




                           }

                    }else{
                        Toast.makeText(context,"Something happend wrong,Try again.",Toast.LENGTH_LONG).show();

                    }
                }
            });


        }catch (Exception ee){
            Log.d("OTP_checker: ",String.valueOf(ee.getMessage()));


        }
    }



    /**
     * Starts a self-reposting task on mHandlers that raises the bar by one every 1111 ms until it
     * reaches vUpto or act is finishing. For example, starting from 0 with vUpto 30 takes 30
     * ticks, about 33 seconds. The first post is made through runOnUiThread.
     */
    public static void autoRunner(AppCompatActivity act,final Handler mHandlers, final ProgressBar mProgressBar_horizontal,final TextView lblprogressValue, final TextView lblMsg, final String[] msgData, final int vUpto) {

        try {
            final Runnable progressRunnable = new Runnable() {
                @Override
                public void run() {

                    // Checked before every step, so a finishing activity stops the loop at its
                    // next tick.
                    final boolean auto_checker = act.isFinishing() || mProgressBar_horizontal.getProgress() >= vUpto;
                if(!auto_checker){

                    if(mProgressBar_horizontal.getProgress() < vUpto){
                        int percentavance = mProgressBar_horizontal.getProgress() + 1;
                        setProgressValue(percentavance,false, mProgressBar_horizontal,lblprogressValue,lblMsg,msgData);

                    }

                    mHandlers.postDelayed(this,1111);
                }
                else{
                    // A null token removes every pending callback and message on mHandlers, not
                    // only this runnable.
                    mHandlers.removeCallbacksAndMessages(null);
                    return;
                }

                }
            };// progressRunnable

            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mHandlers.post(progressRunnable);

                }
            });
        }catch (Exception exc){

        }
    }


    /**
     * In every case the bar is set to progress and the label reads progress plus "%", so 42 shows
     * "42%".
     */
    public static void setProgressValue(int progress, boolean fromLookup,ProgressBar mProgressBar_horizontal,TextView lblprogressValue,TextView lblMsg, String[] msgData){



        // set the progress
        if(progress > 1){
            // A GONE bar is shown only once progress exceeds 1; 0 and 1 leave it hidden.
            if(mProgressBar_horizontal.getVisibility() == View.GONE)
                mProgressBar_horizontal.setVisibility(View.VISIBLE);

        }
        if(fromLookup && mProgressBar_horizontal.getProgress() < progress){
            mProgressBar_horizontal.setProgress(progress);
            lblprogressValue.setText(String.valueOf(progress) + "%");
        }
        else{
            mProgressBar_horizontal.setProgress(progress);
            lblprogressValue.setText(String.valueOf(progress) +  "%");

        }

    }
    /**
     * When canShow is true, fades in the full-screen cover and hides the action bar and scrolling
     * content; otherwise, fades the cover out and restores both. The swap happens at the start of
     * the fade-in but only at the end of the fade-out, so the cover stays visible through the
     * whole hide. act must have a support action bar. The method returns false in every case.
     */
    public static boolean toggleWaiting_Whole(
            final boolean canShow,
            final AppCompatActivity act,
            final ConstraintLayout constraintCover,
            final NestedScrollView contentScrollView
    ){
        boolean mRunBusy = false;



        try {

            int durationShow = 1111;
            int durationHide = 500;
            if(canShow){


                YoYo.with(Techniques.FadeInUp)
                        .duration(durationShow)
                        .withListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                                act.getSupportActionBar().hide();
                                contentScrollView.setVisibility(View.GONE);
                                constraintCover.setVisibility(View.VISIBLE);


                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        })
                        .playOn(constraintCover);




            }

            else{

                YoYo.with(Techniques.FadeOut)
                        .duration(durationHide)
                        .withListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                // Made visible first, because a fade-out on a GONE cover would not
                                // be seen.
                                constraintCover.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                act.getSupportActionBar().show();

                                constraintCover.setVisibility(View.GONE);
                                contentScrollView.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {
                            }
                        })
                        .playOn(constraintCover);





            }





        }catch (Exception exc){

        }

        return mRunBusy;

    }

}
