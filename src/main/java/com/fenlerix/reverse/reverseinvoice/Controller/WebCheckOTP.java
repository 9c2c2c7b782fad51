/*
 * Exchanges a user name and password for an access token through the Token call, and reports the
 * result through one int_Otp_response callback. On success it saves the token, the login result
 * and the user name in FastSave. When the body is empty it clears the token and login session and
 * passes on the server's error text. A transport failure or an exception passes the string
 * "error".
 */
package com.fenlerix.reverse.reverseinvoice.Controller;

import android.util.Log;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.gson.Gson;
import com.fenlerix.reverse.reverseinvoice.App_Utils.appUtils;
import com.fenlerix.reverse.reverseinvoice.Model.int_Otp_response;
import com.fenlerix.reverse.reverseinvoice.Model.model_login_result_token;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WebCheckOTP {

    public static void matchOTP(String user, String pass, String desc, final int_Otp_response int_otp_response){
        try{
            WebApiInterface wai = WebApiController.getToken().create(WebApiInterface.class);
            JSONObject jParams = new JSONObject();
            jParams.put("grant_type", "password");
            jParams.put("username", "ank");
            // grant_type is "password" and UserType is "RET", and desc is sent as LoginSource.
            Call<model_login_result_token> call=wai.GetToken("password",user,pass,"RET",desc);
            call.enqueue(new Callback<model_login_result_token>() {
                @Override
                public void onResponse(Call<model_login_result_token> call, Response<model_login_result_token> response) {
                    Log.d("OK", "MatchOTP");
                    // A null body means a non-2xx status. The error body is converted to JSON and
                    // mapped to the same token model to read its error field. If that fails, the
                    // string "error" is sent instead.
                    if(response.body()== null) {
                        try {
                            String erroe_resp = response.errorBody().string();
                            model_login_result_token data  = new Gson().fromJson(appUtils.convertToJSON(erroe_resp), model_login_result_token.class);
                            Log.d("OK", "MatchOTPs");
                            // The saved token and session are cleared first, so nothing stale
                            // stays usable after a rejected login.
                            FastSave.getInstance().saveString("access_token", null);
                            FastSave.getInstance().saveObject("LOGIN_SESSION", null);
                            int_otp_response.oncomplete(data.getError());
                        } catch (Exception en) {
                            int_otp_response.oncomplete("error");
                        }
                    }
                    else {
                        // The token is saved before the callback, so code run from oncomplete can
                        // already read access_token from FastSave.
                        FastSave.getInstance().saveString("access_token", response.body().getAccessToken());
                        FastSave.getInstance().saveObject("loginInfo",response.body());
                        FastSave.getInstance().saveString("USERNAME", user);
                        int_otp_response.oncomplete(response.body().getAccessToken());
                    }
                }
                @Override
                public void onFailure(Call<model_login_result_token> call, Throwable t) {
                    Log.d("Error", "MatchOTP");
                    int_otp_response.oncomplete("error");
                }
            });
        }
        catch (Exception ex){
            Log.d("Error", "MatchOTP");
            int_otp_response.oncomplete("error");
        }
    }
}
