/*
 * Lists the history entries from MainActivity.objDatabase.getHistory(), opens MeaningActivity for
 * a tapped word, and offers a clear-all behind a confirmation dialog. onViewCreated loads the list
 * and its HistoryViewModel adapter. After any change, both are rebuilt from the database, either
 * by the clear dialog or by refreshAdapter when a row's remove button is pressed. The static
 * historyFragment, set in onViewCreated, is how those rows reach the fragment, and hisActivity,
 * set there too, is needed by the dialog, refresh, ad and resume code.
 */
package com.brilatra.englishthesaurus.ui.history;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.brilatra.englishthesaurus.DictionaryGetSet;
import com.brilatra.englishthesaurus.MainActivity;
import com.brilatra.englishthesaurus.MeaningActivity;
import com.brilatra.englishthesaurus.R;

import java.util.ArrayList;

public class HistoryFragment extends Fragment {

    Activity hisActivity;
    ListView hislv;
    ArrayList<DictionaryGetSet> hisArrayList;
    private HistoryViewModel historyViewModel;
    /**
     * Assigned in onViewCreated rather than onCreateView, so getinstance returns null until a
     * history view has been created and then returns the newest one.
     */
    public static HistoryFragment historyFragment;

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_history, container, false);

        hislv = rootView.findViewById(R.id.listView1);

        return rootView;
    }

    @Override
    public void onViewCreated( View view,  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        hisActivity = getActivity();
        historyFragment = this;

        MainActivity.bindingm.appBarMain.fab.setImageDrawable(ContextCompat.getDrawable(hisActivity, R.drawable.ic_clear_all_white));

        hisArrayList = MainActivity.objDatabase.getHistory();

        historyViewModel = new HistoryViewModel(hisActivity, hisArrayList, hislv);
        hislv.setAdapter(historyViewModel);

        hislv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the current field, which refreshAdapter and the clear dialog replace
                // together with the adapter, so the position always indexes the list on screen.
                int id1 = hisArrayList.get(position).getId();

                Intent intent = new Intent(hisActivity, MeaningActivity.class);
                // The word id travels under the key idzz, and whatever reads this intent must use
                // that exact key.
                intent.putExtra("idzz", id1);
                startActivity(intent);

            }
        });


    }

    public void ClearHistory(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(hisActivity);
        builder.setMessage("Do You Want to Clear History");
        builder.setCancelable(true);

        builder.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // The ad is shown only when MainActivity.paidORnot is 0 and an ad object
                        // exists; the history is cleared either way.
                        if (MainActivity.paidORnot == 0 && MainActivity.mInterstitialAd != null) {
                            MainActivity.mInterstitialAd.show(hisActivity);
                        }

                        // Clearing comes first so that the reload right after returns the emptied
                        // list for the fresh adapter to show.
                        MainActivity.objDatabase.clearHistory(0);
                        hisArrayList = MainActivity.objDatabase.getHistory();
                        historyViewModel = new HistoryViewModel(hisActivity, hisArrayList, hislv);
                        hislv.setAdapter(historyViewModel);
                        Toast.makeText(getActivity(), "History Cleared", Toast.LENGTH_SHORT).show();


                        dialog.cancel();
                    }
                });

        builder.setNegativeButton(
                "No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Returns null before any HistoryFragment has reached onViewCreated.
     */
    public static HistoryFragment getinstance() {
        return historyFragment;
    }

    public void refreshAdapter()
    {
        hisArrayList = MainActivity.objDatabase.getHistory();
        historyViewModel = new HistoryViewModel(hisActivity, hisArrayList, hislv);
        hislv.setAdapter(historyViewModel);

    }

    @Override
    public void onDestroy() {

        // Free users see an interstitial ad when leaving this screen
        if (MainActivity.paidORnot == 0 && MainActivity.mInterstitialAd != null) {
            MainActivity.mInterstitialAd.show(hisActivity);
        }

        super.onDestroy();
    }

    @Override
    public void onResume() {
        // The floating button belongs to MainActivity's layout, so its clear-all icon is set again
        // on every resume; hisActivity is set by then because onViewCreated runs first.
        MainActivity.bindingm.appBarMain.fab.setImageDrawable(ContextCompat.getDrawable(hisActivity, R.drawable.ic_clear_all_white));

        super.onResume();
    }
}
