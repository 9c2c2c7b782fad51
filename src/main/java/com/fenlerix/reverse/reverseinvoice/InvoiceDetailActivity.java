/*
 * Shows one invoice as a PDF and lets the user mark it received. onCreate binds the views, hides
 * the generate button for past invoices and starts getInvoiceDetail. That method shows a waiting
 * panel, downloads the PDF bytes for the intent's invoice id and hands them to the viewer before
 * fading the panel out. The generate button posts a Received status with the stored access token,
 * and on a done reply shows a dialog whose Ok returns to InvoiceActivity. The unbinder taken in
 * onCreate is released in onDestroy.
 */
package com.fenlerix.reverse.reverseinvoice;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.appizona.yehiahd.fastsave.FastSave;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.util.Constants;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.fenlerix.reverse.reverseinvoice.App_Utils.appUtils;
import com.fenlerix.reverse.reverseinvoice.Controller.WebApiController;
import com.fenlerix.reverse.reverseinvoice.Controller.WebApiInterface;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvoiceDetailActivity extends AppCompatActivity {


    /**
     * Hidden while loading and shown once the fade-out of mCon3 finishes.
     */
    @BindView(R.id.pdfView)
    PDFView mPdfview;
    /**
     * Waiting panel shown during the download.
     */
    @BindView(R.id.con3)
    ConstraintLayout mCon3;
    @BindView(R.id.appbar_title)
    TextView mappbarpage;
    @BindView(R.id.btngenerate)
    AppCompatButton mbtngenerate;


    /**
     * Kept from onCreate so onDestroy can release the view bindings.
     */
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view must be set before ButterKnife binds, since the bindings search the
        // window's decor view for each id.
        setContentView(R.layout.activity_invoice_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //BindView
        unbinder = ButterKnife.bind(this);

        // Only the flag past_invoice, compared case-insensitively, hides the generate button; any
        // other value leaves it visible.
        if(getIntent().getStringExtra("invoice_flag").equalsIgnoreCase("past_invoice")){
            mbtngenerate.setVisibility(View.GONE);
        }

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });
        // The system title is blanked because the page title goes into the custom appbar_title
        // view set below.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Load API
        getInvoiceDetail();
        //Assign Title
        mappbarpage.setText("Invoice Detail");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.content_menu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_home:
                // Goes to the landing screen with both fill flags set and finishes this screen, so
                // Back from there does not return here.
                Intent intent = new Intent(this, LandingActivity.class);
                intent.putExtra("FILL_OUTLET", true);
                intent.putExtra("FILL_CUSTOMER", true);
                startActivity(intent);
                finish();
                break;
        }

        // Every item, handled or not, is reported as consumed.
        return true;
    }

    /**
     * With show true it switches to the waiting panel at once. With false it fades the panel to
     * zero alpha over 555 ms, and only then hides it and shows the viewer. Exceptions are
     * swallowed.
     */
    public void toggleWaiting(final boolean show) {
        try {
            if (show) {
                // in loading state, show waiting screen and hide form screen
                mPdfview.setVisibility(View.GONE);
                mCon3.setVisibility(View.VISIBLE);
            } else {
                // not in loading state, fade out the waiting screen, then hide it and show the form screen
                mCon3.animate().alpha(0f).setDuration(555)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                try {
                                    super.onAnimationEnd(animation);
                                    mCon3.setVisibility(View.GONE);
                                    mPdfview.setVisibility(View.VISIBLE);

                                } catch (Exception ex) {
                                }
                            }

                            @Override
                            public void onAnimationStart(Animator animator) {
                                super.onAnimationStart(animator);
                            }
                        });
            }
        } catch (Exception ex) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }


    public void getInvoiceDetail() {
        try {
            // The waiting panel goes up before the request, so the empty viewer is not shown while
            // loading.
            toggleWaiting(true);
            WebApiInterface apiService = WebApiController.getClient().create(WebApiInterface.class);
            Intent intent=getIntent();
            // The outlet id is read as an int from FastSave and sent as its decimal string, with
            // the invoice id taken from the launching intent.
            String myNum = String.valueOf(FastSave.getInstance().getInt("outletMaster_id"));
            Call<ResponseBody> call = apiService.getOutletInvoiceDetail(myNum,intent.getStringExtra("InvoiceID"));
            // On Android, Retrofit delivers these callbacks on the main thread, which
            // toggleWaiting and the PDF viewer calls rely on.
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        byte[] in;
                        Log.d(" login", "webapi login");
                        in = response.body().bytes();
                        // These are static library settings, so they apply to every PDF view in
                        // the process, not only this one.
                        Constants.THUMBNAIL_RATIO = 0.6f;

                        Constants.Pinch.MAXIMUM_ZOOM = 3;
                        mPdfview.setMaxZoom(3);
                        // Renders from the in-memory bytes starting at page 0, scaled to the
                        // screen width, with spacing of 10 between pages and double-tap zoom up to
                        // 3.
                        mPdfview.fromBytes(in)
                                .enableAntialiasing(true)
                                .enableAnnotationRendering(false)
                                .enableDoubletap(true)
                                .defaultPage(0)
                                .pageFitPolicy(FitPolicy.WIDTH) //FitPolicy.BOTH OR FitPolicy.WIDTH
                                .spacing(10)
                                .load();
                        toggleWaiting(false);

                    } catch (Exception ex) {
                        // No PDF (error status or empty body): as on a failure, lift the waiting
                        // screen and say so
                        onFailure(call, ex);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Also reached from the catch in onResponse, so network errors and unreadable
                    // replies show the same message.
                    Log.d("Error login", "webapi login");
                    toggleWaiting(false);
                    appUtils.showSnack(findViewById(R.id.pdfView), "Invoice could not be loaded.", Toast.LENGTH_LONG, getApplicationContext(), "error");
                }
            });

        } catch (Exception ex) {
            // Only errors thrown while building or queueing the call reach this catch.
            Log.d("Error login", ex.getMessage());
        }
    }

    /**
     * Sends status Received for the intent's InvoiceID with two empty extra arguments, authorised
     * with a Bearer header built from the stored access_token.
     */
    @OnClick(R.id.btngenerate)
    public void update_invoice_status(){
        try {
            Intent intent = getIntent();
            WebApiInterface apiInterface = WebApiController.getClient().create(WebApiInterface.class);
            final String access_token = "Bearer ".concat(FastSave.getInstance().getString("access_token"));
            Call<List<String>> call1 =apiInterface.Update_Invoice_status(access_token, intent.getStringExtra("InvoiceID"),"Received","","");
            call1.enqueue(new Callback<List<String>>() {
                @Override
                public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                    Log.d("TAG", "onResponse: ");
                    if (response.body() != null) {
                        // The reply is read as a list whose index 1 is the status word and index 0
                        // the message, so it needs at least two entries. A status other than done,
                        // or a null body, leaves the screen as it is with no message.
                        if (response.body().get(1).equalsIgnoreCase("done")) {
                            appUtils.alert_Box1(InvoiceDetailActivity.this, "Success", response.body().get(0), "Ok", Color.rgb(0, 100, 100), R.drawable.drw_checked, new appUtils.AlertDialogCallback<String>() {
                                @Override
                                public void alertDialogCallback(String value) {
                                    // Ok opens the invoice list and finishes this screen.
                                    Intent intent = new Intent(InvoiceDetailActivity.this,InvoiceActivity.class);
                                    startActivity(intent);
                                    finish();
                                }


                            });
                        }
                    }
                }


                @Override
                public void onFailure(Call<List<String>> call, Throwable t) {
                    // A failed call is only logged; the user sees no message.
                    Log.d("TAG", "onResponse: ");

                }
            });
        }catch (Exception ex){
            Log.d("D", "error");
        }

    }
}
