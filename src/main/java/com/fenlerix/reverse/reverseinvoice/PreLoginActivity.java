package com.fenlerix.reverse.reverseinvoice;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenlerix.reverse.reverseinvoice.Controller.GetOutletCompleted;
import com.fenlerix.reverse.reverseinvoice.Controller.GlobalFunctionsController;
import com.fenlerix.reverse.reverseinvoice.Controller.WebCheckOTP;
import com.fenlerix.reverse.reverseinvoice.Model.int_Otp_response;

/**
 * Launcher and the screen that logout returns to. The OTP is sent as the password of the Token
 * request; on success the customer list is fetched, which opens LandingActivity.
 */
public class PreLoginActivity extends AppCompatActivity {

    // LoginSource of a login typed by the user; GlobalFunctionsController.checkToken sends
    // "PDA_AUTO_RELOGIN" for its own.
    private static final String LOGIN_SOURCE = "PDA";

    private TextInputLayout mTextLayoutUserName;
    private TextInputLayout mTextLayoutOtp;
    private TextInputEditText mEditUserName;
    private TextInputEditText mEditOtp;
    private Button mBtnLogin;
    private ProgressBar mProgressLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FastSave must be ready before WebCheckOTP saves the token.
        FastSave.init(getApplicationContext());
        setContentView(R.layout.activity_pre_login);

        mTextLayoutUserName = findViewById(R.id.text_layout_user_name);
        mTextLayoutOtp = findViewById(R.id.text_layout_otp);
        mEditUserName = findViewById(R.id.edit_user_name);
        mEditOtp = findViewById(R.id.edit_otp);
        mBtnLogin = findViewById(R.id.btn_login);
        mProgressLogin = findViewById(R.id.progress_login);

        mBtnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    public void login() {
        String user = mEditUserName.getText().toString().trim();
        String otp = mEditOtp.getText().toString().trim();
        mTextLayoutUserName.setError(null);
        mTextLayoutOtp.setError(null);
        if (user.isEmpty()) {
            mTextLayoutUserName.setError("Please enter user name");
            return;
        }
        if (otp.isEmpty()) {
            mTextLayoutOtp.setError("Please enter OTP");
            return;
        }
        toggleWaiting(true);
        WebCheckOTP.matchOTP(user, otp, LOGIN_SOURCE, new int_Otp_response() {
            @Override
            public void oncomplete(String result) {
                // On success matchOTP saves the token and hands it back; otherwise it hands back the
                // server's error (or "error").
                if (result != null && result.equals(FastSave.getInstance().getString("access_token"))) {
                    new GlobalFunctionsController(new GetOutletCompleted() {
                        @Override
                        public void onTaskCompleted() {
                            // the customer fetch failed: the user may try again
                            toggleWaiting(false);
                        }
                    }).getCustomer_List(PreLoginActivity.this, PreLoginActivity.this);
                } else {
                    toggleWaiting(false);
                    Toast.makeText(PreLoginActivity.this, result == null ? "error" : result, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private void toggleWaiting(boolean waiting) {
        mProgressLogin.setVisibility(waiting ? View.VISIBLE : View.GONE);
        mBtnLogin.setEnabled(!waiting);
    }
}
