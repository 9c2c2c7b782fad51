/*
 * Fills the app bar with the page name, the outlet owner from appUtils.gModel_outletDetails and
 * the store name saved in FastSave under "outletMaster". It then hands the pager to an adapter of
 * two fixed pages. Leaving by any route starts a new LandingActivity and finishes this one,
 * instead of returning to whatever lay below it in the back stack.
 */
package com.fenlerix.reverse.reverseinvoice;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.android.material.tabs.TabLayout;
import com.fenlerix.reverse.reverseinvoice.App_Utils.appUtils;

/**
 * My Invoice: Pending and Past tabs over a pager holding Fragment_pending_invoice and
 * Fragment_past_invoice. Home, up and back open LandingActivity with FILL_OUTLET and
 * FILL_CUSTOMER set to true.
 */
public class InvoiceActivity extends AppCompatActivity {

    @BindView(R.id.appbar_title)
    TextView mappbarpage;
    @BindView(R.id.appbar_owner)
    TextView mappbarOwner;
    @BindView(R.id.appbar_store)
    TextView mappbarSore;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.tabs)
    TabLayout mTab;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // FastSave must be initialised before getInstance is read below.
        FastSave.init(getApplicationContext());
        // Binding needs the views that setContentView just inflated; the returned Unbinder is
        // released in onDestroy.
        unbinder = ButterKnife.bind(this);

        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mappbarpage.setText("My Invoice");
        // The owner label keeps its layout text when no outlet details have been loaded.
        if (appUtils.gModel_outletDetails != null)
            mappbarOwner.setText(appUtils.gModel_outletDetails.getOutlet_owner_name());
        mappbarSore.setText(FastSave.getInstance().getString("outletMaster"));

        mViewpager.setAdapter(new InvoicePagerAdapter(getSupportFragmentManager()));
        mTab.setupWithViewPager(mViewpager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.content_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item is reported as handled, and items other than up and home do nothing here.
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case android.R.id.home:
            case R.id.action_home:
                openLanding();
                break;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never simply pops this activity.
        openLanding();
    }

    private void openLanding() {
        Intent intent = new Intent(InvoiceActivity.this, LandingActivity.class);
        intent.putExtra("FILL_OUTLET", true);
        intent.putExtra("FILL_CUSTOMER", true);
        startActivity(intent);
        finish();
    }

    static class InvoicePagerAdapter extends FragmentPagerAdapter {

        InvoicePagerAdapter(FragmentManager fm) {
            // Only the page on screen is resumed and the other is held at STARTED, so work done in
            // onResume runs only for the visible tab.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Called only when the FragmentManager has no fragment for that page yet. Any position
            // other than 0 gives the past list.
            return position == 0 ? new Fragment_pending_invoice() : new Fragment_past_invoice();
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return position == 0 ? "Pending" : "Past";
        }
    }
}
