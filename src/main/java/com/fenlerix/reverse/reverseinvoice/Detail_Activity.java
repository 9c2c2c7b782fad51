/*
 * Hub screen that shows the store name, the owner name and the app version, with three buttons
 * that open the GST, store and bank detail screens. onCreate runs in a set order: it sets the
 * layout, initialises FastSave, binds views, then fills the labels, because ActivityCtrl needs
 * both the bound views and FastSave. The toolbar home item, Up and Back all open LandingActivity
 * with FILL_OUTLET and FILL_CUSTOMER set to true, then finish this activity.
 */
package com.fenlerix.reverse.reverseinvoice;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.appizona.yehiahd.fastsave.FastSave;
import com.fenlerix.reverse.reverseinvoice.App_Utils.appUtils;
import com.fenlerix.reverse.reverseinvoice.Model.model_outletDetails;

public class Detail_Activity extends AppCompatActivity {

    @BindView(R.id.img_user_text)
    TextView mstoreText;
    @BindView(R.id.btn_mystore)
    AppCompatButton mBtnStore;
    @BindView(R.id.btn_mygst)
    AppCompatButton mBtngst;
    @BindView(R.id.btn_mybank)
    AppCompatButton mBtnbank;
    @BindView(R.id.appbar_title)
    TextView mappbarpage;
    @BindView(R.id.appbar_owner)
    TextView mappbarOwner;
    @BindView(R.id.appbar_store)
    TextView mappbarSore;
    TextView login_txt_version;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Must come before ActivityCtrl, which reads through FastSave.getInstance().
        FastSave.init(getApplicationContext());

        // Binding needs the content view set above. The returned unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this);

        // This label has no @BindView, so it is looked up directly.
        login_txt_version = findViewById(R.id.login_txt_version);
        ActivityCtrl();
        // getSupportActionBar is non-null here only because setSupportActionBar ran first.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setVersionNo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item returns true, even one that matches no case.
        super.onOptionsItemSelected(item);
        int id = item.getItemId();
        switch (id) {
            case R.id.action_home:
                Intent intent_home = new Intent(Detail_Activity.this, LandingActivity.class);
                intent_home.putExtra("FILL_OUTLET", true);
                intent_home.putExtra("FILL_CUSTOMER", true);
                startActivity(intent_home);
                finish();
                break;
            case android.R.id.home:
                Intent intent_back = new Intent(Detail_Activity.this, LandingActivity.class);
                intent_back.putExtra("FILL_OUTLET", true);
                intent_back.putExtra("FILL_CUSTOMER", true);
                startActivity(intent_back);
                finish();
                break;
            default:
                break;

        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.content_menu, menu);
        return true;
    }

    /**
     * Shows "Version : " followed by the package's versionName. If the lookup fails, the stack
     * trace is printed and the label keeps its layout text.
     */
    public void setVersionNo() {
        try {
            PackageManager manager = getPackageManager();
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            String version = info.versionName;
            Log.i("versionName ==== ", version);
            login_txt_version.setText("Version : " + version);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void ActivityCtrl() {
        try {
            // If gModel_outletDetails is null, getOutlet_owner_name throws, and the catch leaves
            // both store-name labels unset.
            model_outletDetails md = appUtils.gModel_outletDetails;
            mappbarpage.setText("My  Details");
            mappbarOwner.setText(md.getOutlet_owner_name());
            mappbarSore.setText(FastSave.getInstance().getString("outletMaster"));
            mstoreText.setText(FastSave.getInstance().getString("outletMaster"));
        } catch (Exception e) {

        }
    }

    @Override
    public void onBackPressed() {
        Intent intent_back = new Intent(Detail_Activity.this, LandingActivity.class);
        intent_back.putExtra("FILL_OUTLET", true);
        intent_back.putExtra("FILL_CUSTOMER", true);
        startActivity(intent_back);
        finish();
    }


    /**
     * ButterKnife casts the clicked view to AppCompatButton. Each branch calls finish, which
     * removes this activity from the back stack.
     */
    @OnClick({R.id.btn_mygst, R.id.btn_mystore, R.id.btn_mybank})
    public void onBtnClick(AppCompatButton btn) {
        try {
            if (btn.getId() == R.id.btn_mygst) {
                startActivity(new Intent(Detail_Activity.this, GstDetail.class));
                finish();
            } else if (btn.getId() == R.id.btn_mystore) {
                startActivity(new Intent(Detail_Activity.this, StoreDetails.class));
                finish();
            } else if (btn.getId() == R.id.btn_mybank) {
                startActivity(new Intent(Detail_Activity.this, BankDetailActivity.class));
                finish();
            }
        } catch (Exception e) {

        }

    }

    /**
     * Sets a ProgressDialog to a horizontal, indeterminate style with the message "yes". It
     * changes a dialog, so it belongs on the main thread.
     */
    public class MyRunnable implements Runnable {

        private final ProgressDialog PDR;

        public MyRunnable(ProgressDialog pdr) {
            this.PDR = pdr;
        }

        @Override
        public void run() {
            PDR.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            PDR.setIndeterminate(true);
            PDR.setMessage("yes");
        }
    }
}
