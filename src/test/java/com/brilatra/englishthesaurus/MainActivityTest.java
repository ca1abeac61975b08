/*
 * Drives MainActivity through its drawer and checks each destination's fragment, its title and
 * whether the floating button shows. It then checks ads: leaving a meaning screen opened from a
 * Home search logs an interstitial, unless the settings table marks the user as paid. Any log
 * entry under the InterstitialAd tag counts as an ad shown.
 */
package com.brilatra.englishthesaurus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.widget.ListView;
import android.widget.SearchView;

import com.brilatra.englishthesaurus.ui.favourite.FavouriteFragment;
import com.brilatra.englishthesaurus.ui.history.HistoryFragment;
import com.brilatra.englishthesaurus.ui.home.HomeFragment;
import com.brilatra.englishthesaurus.ui.setting.SettingFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class MainActivityTest extends AppTest {
    @Test
    public void startShowsHomeAndTheDrawerOpensEveryScreen() {
        start();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment) instanceof HomeFragment);
        assertEquals("Home", main.getSupportActionBar().getTitle().toString());
        Menu drawer = MainActivity.bindingm.navView.getMenu();
        // The drawer holds exactly four destinations, and each is opened below.
        assertEquals(4, drawer.size());

        assertTrue(openScreen(R.id.nav_favourite) instanceof FavouriteFragment);
        assertEquals("Favourite", main.getSupportActionBar().getTitle().toString());
        assertTrue(openScreen(R.id.nav_history) instanceof HistoryFragment);
        assertEquals("History", main.getSupportActionBar().getTitle().toString());
        assertTrue(openScreen(R.id.nav_settings) instanceof SettingFragment);
        assertEquals("Settings", main.getSupportActionBar().getTitle().toString());
        // The floating button hides on Settings and shows again on Home; these checks still pass
        // while its animation is running.
        assertTrue(MainActivity.bindingm.appBarMain.fab.isOrWillBeHidden());
        assertTrue(openScreen(R.id.nav_home) instanceof HomeFragment);
        assertTrue(MainActivity.bindingm.appBarMain.fab.isOrWillBeShown());
    }

    /** Opens a word from the Home list, then leaves its meaning screen; true when an ad was shown. */
    private boolean adShownOnLeavingAMeaning() throws InterruptedException {
        start();
        ((SearchView) main.findViewById(R.id.searchView)).setQuery("happy", false);
        ListView list = main.findViewById(R.id.listView);
        list.performItemClick(null, 0, 0);
        // Leaving the screen means taking it through pause, stop and destroy; the log is checked
        // only after destroy.
        openMeaning(shadowOf(main).getNextStartedActivity()).pause().stop().destroy();
        return !ShadowLog.getLogsForTag("InterstitialAd").isEmpty();
    }

    @Test
    public void anUnpaidUserSeesAnInterstitialOnLeavingAMeaning() throws InterruptedException {
        assertTrue(adShownOnLeavingAMeaning());
    }

    @Test
    public void aPaidUserSeesNoAds() throws InterruptedException {
        // Sets the paid flag pre in the settings table before start(), so the app starts as a paid
        // user and no InterstitialAd entry is expected.
        new Database(RuntimeEnvironment.getApplication()).getWritableDatabase().execSQL("UPDATE settings SET pre = 1");
        assertFalse(adShownOnLeavingAMeaning());
    }
}
