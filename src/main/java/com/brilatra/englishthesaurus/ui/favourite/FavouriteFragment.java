/*
 * Shows the saved favourite words in a list, opens MeaningActivity for a tapped word, and can
 * remove all favourites after a confirmation dialog. onViewCreated loads the words from
 * MainActivity.objDatabase and wraps them in a FavouriteViewModel adapter. After any change, the
 * list is reloaded from the database and a fresh adapter is installed instead of editing the old
 * one. Changes come from the clear dialog or, through refreshAdapter, from a row's remove button.
 * The static obj_FavouriteFragment is how rows reach this fragment, and favActivity must be set in
 * onViewCreated before the dialog, refresh, ad or resume code runs.
 */
package com.brilatra.englishthesaurus.ui.favourite;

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

public class FavouriteFragment extends Fragment {
    ListView favlv;
    Activity favActivity;
    ArrayList<DictionaryGetSet> favArrayList;
    /**
     * Assigned in onCreateView, so it points at the most recently created fragment and stays null
     * until a view has been made; adapter rows call refreshAdapter through it.
     */
    public static FavouriteFragment obj_FavouriteFragment;
    private FavouriteViewModel favouriteViewModel;


    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_favourite, container, false);
        obj_FavouriteFragment = this;
        // Holds an empty list until onViewCreated replaces it with the database result.
        favArrayList = new ArrayList<>();

        favlv = rootView.findViewById(R.id.favListView);

        return rootView;
    }

    @Override
    public void onViewCreated( View view,  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        favActivity = getActivity();

        MainActivity.bindingm.appBarMain.fab.setImageDrawable(ContextCompat.getDrawable(favActivity, R.drawable.ic_clear_all_white));

        favArrayList = MainActivity.objDatabase.getFavouriteWords();

        favouriteViewModel = new FavouriteViewModel(favActivity, favArrayList, favlv);

        favlv.setAdapter(favouriteViewModel);

        favlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The field is read at click time, so after a refresh this uses the new list,
                // which is the list the current adapter shows; positions line up because rows
                // appear in list order.
                int id1 = favArrayList.get(position).getId();

                Intent intent = new Intent(favActivity, MeaningActivity.class);
                // The word id travels under the key idzz, and whatever reads this intent must use
                // that exact key.
                intent.putExtra("idzz", id1);
                startActivity(intent);

            }
        });

    }

    public void ClearFavourite(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(favActivity);
        builder.setMessage("Do You Want to Clear Favourite List");
        builder.setCancelable(true);

        builder.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // The ad is shown only when MainActivity.paidORnot is 0 and an ad object
                        // exists; the clear below runs either way.
                        if (MainActivity.paidORnot == 0 && MainActivity.mInterstitialAd != null) {
                            MainActivity.mInterstitialAd.show(favActivity);
                        }

                        // Clearing comes first so that the reload right after returns the emptied
                        // list for the fresh adapter to show.
                        MainActivity.objDatabase.clearFavourite(0);
                        favArrayList = MainActivity.objDatabase.getFavouriteWords();

                        favouriteViewModel = new FavouriteViewModel(favActivity, favArrayList, favlv);
                        favlv.setAdapter(favouriteViewModel);

                        Toast.makeText(getActivity(), "Favourite Cleared", Toast.LENGTH_SHORT).show();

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

    public void refreshAdapter()
    {
        favArrayList = MainActivity.objDatabase.getFavouriteWords();
        favouriteViewModel = new FavouriteViewModel(favActivity, favArrayList, favlv);
        favlv.setAdapter(favouriteViewModel);

    }

    /**
     * Returns null if no FavouriteFragment has created its view yet.
     */
    public static FavouriteFragment getinstance() {
        return obj_FavouriteFragment;
    }

    @Override
    public void onDestroy() {

        // Free users see an interstitial ad when leaving this screen
        if (MainActivity.paidORnot == 0 && MainActivity.mInterstitialAd != null) {
            MainActivity.mInterstitialAd.show(favActivity);
        }

        super.onDestroy();
    }

    @Override
    public void onResume() {
        // The floating button belongs to MainActivity's layout, so its clear-all icon is set again
        // each time this screen resumes; favActivity is already set because onViewCreated runs
        // before onResume.
        MainActivity.bindingm.appBarMain.fab.setImageDrawable(ContextCompat.getDrawable(favActivity, R.drawable.ic_clear_all_white));

        super.onResume();
    }
}
