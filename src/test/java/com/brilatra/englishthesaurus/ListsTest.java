/*
 * Checks the Favourite and History screens with one shared routine. Each test saves happy and then
 * glad to its own list. checkScreen then drives that screen's rows, row button and clear-all
 * dialog, and reads the stored list back through the supplier it is given. Ads are counted from
 * log entries tagged InterstitialAd.
 */
package com.brilatra.englishthesaurus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.Supplier;

/** The Favourite and History screens: list, open, remove one, clear all, and the ads on the way. */
public class ListsTest extends AppTest {
    /**
     * InterstitialAd.show logs one entry under this tag per ad, so the count is the number of ads
     * shown so far in the test.
     */
    private int adsShown() {
        return ShadowLog.getLogsForTag("InterstitialAd").size();
    }

    /**
     * Opens the clear-all dialog from the floating button, checks its message, then presses
     * button, a DialogInterface.BUTTON_* constant.
     */
    private void answerClearAll(String question, int button) {
        MainActivity.bindingm.appBarMain.fab.performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(question, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(button).performClick();
        idle();
    }

    /**
     * Expects exactly two saved words with glad in row 0. saved must read the stored list, so
     * removals and clears are checked in the database as well as in the adapter.
     */
    private void checkScreen(int item, int listId, Supplier<List<DictionaryGetSet>> saved, String removed,
            String question, String cleared) {
        openScreen(item);
        ListView list = main.findViewById(listId);
        assertEquals(2, list.getAdapter().getCount());
        TextView firstRow = list.getAdapter().getView(0, null, list).findViewById(R.id.fWords);
        assertEquals("glad", firstRow.getText().toString());
        // Rows use the saved text size, which is 18 until Settings changes it.
        assertEquals(18f, firstRow.getTextSize(), 0f);

        // Clicking row 0 starts the meaning screen with the word's id in the idzz extra.
        list.performItemClick(null, 0, 0);
        assertEquals(GLAD, shadowOf(main).getNextStartedActivity().getIntExtra("idzz", 0));

        // Removing glad leaves one row, with happy first in storage; the toast reads, for example,
        // "glad Are Removed from favourite list".
        list.getAdapter().getView(0, null, list).findViewById(R.id.favbuton).performClick();
        assertEquals("glad " + removed, ShadowToast.getTextOfLatestToast());
        assertEquals("happy", saved.get().get(0).getWord());
        assertEquals(1, list.getAdapter().getCount());

        answerClearAll(question, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, list.getAdapter().getCount());
        // An ad is loaded just before the confirmed clear, and afterwards exactly one ad has been
        // shown.
        main.loadAd();
        answerClearAll(question, DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(0, saved.get().size());
        assertEquals(cleared, ShadowToast.getTextOfLatestToast());
        assertEquals(1, adsShown());

        // Going back to Home shows a second ad.
        openScreen(R.id.nav_home);
        assertEquals(2, adsShown());
    }

    @Test
    public void favouriteListsOpensRemovesAndClears() {
        start();
        MainActivity.objDatabase.updateFav(HAPPY, 1);
        MainActivity.objDatabase.updateFav(GLAD, 1);
        checkScreen(R.id.nav_favourite, R.id.favListView, MainActivity.objDatabase::getFavouriteWords,
                "Are Removed from favourite list", "Do You Want to Clear Favourite List", "Favourite Cleared");
    }

    @Test
    public void historyListsOpensRemovesAndClears() {
        start();
        MainActivity.objDatabase.updateHistory(HAPPY, 1);
        MainActivity.objDatabase.updateHistory(GLAD, 1);
        checkScreen(R.id.nav_history, R.id.listView1, MainActivity.objDatabase::getHistory,
                "Are Removed from History list", "Do You Want to Clear History", "History Cleared");
    }
}
