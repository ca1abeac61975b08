/*
 * Adapter that shows each history entry as a row with its word and a remove button, reusing the
 * favourites row layout. Pressing the button updates the entry in MainActivity.objDatabase and
 * then has the current HistoryFragment rebuild the adapter from a fresh database read, so this
 * adapter never changes its own list.
 */
package com.brilatra.englishthesaurus.ui.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brilatra.englishthesaurus.DictionaryGetSet;
import com.brilatra.englishthesaurus.MainActivity;
import com.brilatra.englishthesaurus.R;

import java.util.ArrayList;

public class HistoryViewModel extends BaseAdapter {
    private LayoutInflater inflater = null;
    private ArrayList<DictionaryGetSet> dicArrayList = new ArrayList<>();
    Context context;
    ListView lv;
    int hisSize;

    public HistoryViewModel(Context c, ArrayList<DictionaryGetSet> contlist, ListView lvs) {
        context = c;
        lv = lvs;

        dicArrayList = contlist;

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Read once here and passed to setTextSize for every row; a new adapter is built on each
        // refresh, so a changed value appears at the next refresh.
        hisSize = MainActivity.objDatabase.getSize();

    }

    @Override
    public int getCount() {
        return dicArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the entry; the fragment's click handler looks words up
        // in its own list instead.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        DictionaryGetSet temp = dicArrayList.get(position);
        int sNo = temp.getId();
        final String words = temp.getWord();

        // A new row is inflated on every call and convertView is not reused, so each row's
        // listener is bound to this entry's own id and word.
        View vi = inflater.inflate(R.layout.faview, null);
        ViewHolder holder = new ViewHolder();

        holder.Words = vi.findViewById(R.id.fWords);
        holder.hisButon = vi.findViewById(R.id.favbuton);

        holder.Words.setText(words);
        holder.Words.setTextSize(hisSize);


        holder.hisButon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The id is read from the entry, not the row position, so the right word is
                // updated even after the list has changed.
                MainActivity.objDatabase.updateHistory(sNo, 0);
                HistoryFragment.getinstance().refreshAdapter();

                Toast.makeText(context, words + " Are Removed from History list", Toast.LENGTH_SHORT).show();
            }
        });

        return vi;
    }

    private class ViewHolder {
        TextView Words;
        ImageView hisButon;
    }

}
