/*
 * Shows, in a RecyclerView, the notifications fetched from the web API for the outlet id stored in
 * FastSave under outletMaster_id. onCreate binds the views, starts the request and shows a waiting
 * cover. The Retrofit callback fades the cover out and, on a successful response, fills the list
 * through BindNotification. The home button, the menu's home item and the back key all open
 * LandingActivity with FILL_OUTLET and FILL_CUSTOMER set to true, then finish this activity.
 */
package com.fenlerix.reverse.reverseinvoice;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.fenlerix.reverse.reverseinvoice.Controller.WebApiController;
import com.fenlerix.reverse.reverseinvoice.Controller.WebApiInterface;
import com.fenlerix.reverse.reverseinvoice.Controller.notificationAdapter;
import com.fenlerix.reverse.reverseinvoice.Model.model_notifications;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationActivity extends AppCompatActivity {

    @BindView(R.id.rvNotification)
    RecyclerView mrNotification;

    @BindView(R.id.con3)
    ConstraintLayout mCon3;

    @BindView(R.id.appbar_title)
    TextView mappbarpage;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // FastSave must be initialised before getInstance is read below.
        FastSave.init(getApplicationContext());

        FloatingActionButton fab = findViewById(R.id.fab);
        // The floating button only shows a Snackbar whose action does nothing.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });


        // Binding must come before getNotification and toggleWaiting, because both use the bound
        // views.
        unbinder = ButterKnife.bind(this);

        // The request is only enqueued here. Retrofit delivers the answer later on the main
        // thread, so toggleWaiting(true) below still runs before the callback hides the cover.
        getNotification(FastSave.getInstance().getInt("outletMaster_id"));
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toggleWaiting(true);

        mappbarpage.setText("My Message");


    }

    /**
     * With SHOW true it hides the list and shows cover mCon3 at once. With false it fades mCon3 to
     * transparent over 555 ms and swaps the two visibilities only when the fade ends.
     */
    public void toggleWaiting(boolean SHOW){

        try{
            if (SHOW){
                mrNotification.setVisibility(View.GONE);
                mCon3.setVisibility(View.VISIBLE);

            }else{

                mCon3.animate()
                        .alpha(0f)
                        .setDuration(555)

                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // The fade can end after onDestroy has unbound the views and left
                                // the fields null; the exception from that case is swallowed.
                                try {
                                    mCon3.setVisibility(View.GONE);
                                    mrNotification.setVisibility(View.VISIBLE);

                                }catch (Exception e){}
                            }
                        });

            }

        }catch (Exception e){}
    }
    /**
     * Requests the notification list with the stored access_token sent as a Bearer header. Every
     * outcome, including an exception while building the call, ends by hiding the waiting cover.
     */
    public void getNotification(int outletMaster_id) {


        try {

            WebApiController.getClient()
                    .create(WebApiInterface.class)
                    .getRetailerNotifications("Bearer ".concat(FastSave.getInstance().getString("access_token")), outletMaster_id)
                    .enqueue(new Callback<model_notifications.modelNotificationRoot>() {
                        @Override
                        public void onResponse(Call<model_notifications.modelNotificationRoot> call, Response<model_notifications.modelNotificationRoot> response) {
                            Log.d("getoutletdetails", "onResponse: ");
                            // Unbound at onDestroy: the user left before the answer came.
                            if (mrNotification == null) return;
                            toggleWaiting(false);
                            // Retrofit sets errorBody only for a non-2xx response. In that case
                            // nothing is bound, and the fade reveals an empty list.
                            if (response.errorBody() == null) {

                                BindNotification(response.body().modelNotificationsList);
                            }
                        }

                        @Override
                        public void onFailure(Call<model_notifications.modelNotificationRoot> call, Throwable t) {
                            Log.d("TAG", "onFailure: ");
                            // On a network failure the cover also fades, leaving the list empty.
                            toggleWaiting(false);
                        }
                    });
        } catch (Exception ex) {

            Log.e("getOutlet", "onerror: ");
            toggleWaiting(false);
        }
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Unbinding sets the view fields to null, and the null check in onResponse relies on this.
        unbinder.unbind();
    }

    /**
     * A new adapter is made on each call, replacing any earlier list.
     */
    public void BindNotification(List<model_notifications> mList) {

        com.fenlerix.reverse.reverseinvoice.Controller.notificationAdapter adapter = new notificationAdapter(mList);

        mrNotification.setAdapter(adapter);
        mrNotification.setLayoutManager(new LinearLayoutManager(this));
        mrNotification.setHasFixedSize(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.content_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both handled ids start LandingActivity in the same way. The method returns true for
        // every item, whether handled or not.
        super.onOptionsItemSelected(item);
        // Handle action bar item clicks here.
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent mIntent = new Intent(NotificationActivity.this, LandingActivity.class);
                mIntent.putExtra("FILL_OUTLET", true);
                mIntent.putExtra("FILL_CUSTOMER",true);

                startActivity(mIntent);
                finish();
                break;
            case R.id.action_home:
                Intent mIntent1 = new Intent(NotificationActivity.this, LandingActivity.class);
                mIntent1.putExtra("FILL_OUTLET", true);
                mIntent1.putExtra("FILL_CUSTOMER",true);

                startActivity(mIntent1);
                finish();
                break;
        }

        return true;
    }

    @Override
    public void onBackPressed() {
        Intent mIntent = new Intent(NotificationActivity.this, LandingActivity.class);
        mIntent.putExtra("FILL_OUTLET", true);
        mIntent.putExtra("FILL_CUSTOMER",true);

        startActivity(mIntent);
        finish();
    }
}
