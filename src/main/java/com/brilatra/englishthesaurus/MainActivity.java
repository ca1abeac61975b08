/*
 * Hosts every screen in one activity. It publishes the binding, the database helper, the paid
 * flag, the loaded interstitial and the activity itself through statics that fragments and other
 * classes read, so onCreate must run before any of them is used. onCreate opens the database,
 * reads the paid flag, inflates the layout, wires the drawer and the shared floating button, then
 * shows Home by calling the drawer handler directly. Each drawer choice replaces the fragment in
 * nav_host_fragment with a new instance and records the item id in screen. The floating button's
 * listener reads screen to decide which fragment to call.
 */
package com.brilatra.englishthesaurus;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;

import com.brilatra.englishthesaurus.databinding.ActivityMainBinding;
import com.brilatra.englishthesaurus.ui.favourite.FavouriteFragment;
import com.brilatra.englishthesaurus.ui.history.HistoryFragment;
import com.brilatra.englishthesaurus.ui.home.HomeFragment;
import com.brilatra.englishthesaurus.ui.setting.SettingFragment;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

/**
 * The app's start. Opens the database, shows the navigation drawer (Home, Favourite, History,
 * Settings) and the Home screen, and hands the floating button shared by every screen to the
 * screen on show. Users with paidORnot 0 get interstitial ads.
 */
public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Reassigned on every onCreate, so after a recreation it points at the newest activity's
     * views.
     */
    public static ActivityMainBinding bindingm;
    /**
     * The one helper that every screen reads and writes through.
     */
    public static Database objDatabase;
    /** The database's paid flag: 0 for an unpaid user, who sees ads. */
    public static int paidORnot;
    /**
     * Null until loadAd succeeds, and null again after a failed load.
     */
    public static InterstitialAd mInterstitialAd;
    /**
     * Returned by getinstance; null before the first onCreate.
     */
    private static MainActivity mainActivity;
    /** The drawer item of the screen on show. */
    private int screen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = this;
        objDatabase = new Database(this);
        // Read once per creation of the activity.
        paidORnot = objDatabase.getPre();

        bindingm = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(bindingm.getRoot());
        setSupportActionBar(bindingm.appBarMain.toolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, bindingm.drawerLayout,
                bindingm.appBarMain.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        bindingm.drawerLayout.addDrawerListener(toggle);
        // Makes the toolbar's drawer icon match the drawer's current open or closed state after
        // the listener is attached.
        toggle.syncState();
        bindingm.navView.setNavigationItemSelectedListener(this);

        bindingm.appBarMain.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // One button does a different job on each screen. There is no branch for Settings,
                // where the button is hidden, so a click there does nothing.
                if (screen == R.id.nav_home) {
                    HomeFragment.getinstance().speeches();
                } else if (screen == R.id.nav_favourite) {
                    FavouriteFragment.getinstance().ClearFavourite(view);
                } else if (screen == R.id.nav_history) {
                    HistoryFragment.getinstance().ClearHistory(view);
                }
            }
        });

        // Shows Home through the same handler a tap uses, so screen, the title, the checked item
        // and the button icon are set the same way. This also runs on every recreation and
        // replaces any fragment the manager restored.
        onNavigationItemSelected(bindingm.navView.getMenu().findItem(R.id.nav_home));
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Stored before the fragment swap, so the floating button's listener sees the new screen
        // at once.
        screen = item.getItemId();
        Fragment fragment;
        if (screen == R.id.nav_favourite) {
            fragment = new FavouriteFragment();
        } else if (screen == R.id.nav_history) {
            fragment = new HistoryFragment();
        } else if (screen == R.id.nav_settings) {
            fragment = new SettingFragment();
        } else {
            // Any id not matched above, Home included, falls back to Home.
            fragment = new HomeFragment();
        }
        // Favourite and History set the clear-all icon themselves; Settings has no use for it.
        FloatingActionButton fab = bindingm.appBarMain.fab;
        if (screen == R.id.nav_settings) {
            fab.hide();
        } else {
            fab.show();
        }
        if (screen == R.id.nav_home) {
            // Only Home's icon is set here; other screens keep whatever icon they set themselves.
            fab.setImageResource(R.drawable.ic_mic_white);
        }
        // commit() is asynchronous: the new fragment's views exist only after the main looper runs
        // the transaction.
        getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, fragment).commit();
        item.setChecked(true);
        setTitle(item.getTitle());
        // Closing a drawer that is already closed, as on the first call from onCreate, changes
        // nothing.
        bindingm.drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    public static MainActivity getinstance() {
        return mainActivity;
    }

    /** Loads an interstitial into mInterstitialAd; a failed load leaves none. */
    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The callback arrives after load returns; until then mInterstitialAd keeps its earlier
        // value.
        InterstitialAd.load(this, getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Cleared so that an ad from an earlier load is not kept after a failed
                        // one.
                        mInterstitialAd = null;
                    }
                });
    }
}
