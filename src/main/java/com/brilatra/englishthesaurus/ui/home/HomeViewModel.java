/*
 * List adapter for the home word matches: each row shows a word in the text size the user chose,
 * plus a button that speaks the word. Each instance reads the pronunciation and size settings from
 * the database once, when it is built. It owns a TextToSpeech engine whose language is set in
 * onInit from that pronunciation setting, and the owner must shut the engine down when the adapter
 * is replaced or discarded.
 */
package com.brilatra.englishthesaurus.ui.home;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brilatra.englishthesaurus.DictionaryGetSet;
import com.brilatra.englishthesaurus.MainActivity;
import com.brilatra.englishthesaurus.R;

import java.util.ArrayList;
import java.util.Locale;

class HomeViewModel extends BaseAdapter implements TextToSpeech.OnInitListener {
    private LayoutInflater inflater = null;
    private ArrayList<DictionaryGetSet> dicArrayList =new ArrayList<>();
    /**
     * Only "UK" or "US" selects a locale in onInit; any other value leaves the engine's default
     * language.
     */
    String pron;
    /**
     * Row text size, passed to setTextSize, which reads it as sp.
     */
    int siz;
    TextToSpeech hometts;
    /**
     * The list is stored by reference, so the fragment and this adapter share the same entries.
     */
    HomeViewModel(Context context , ArrayList<DictionaryGetSet> contlist, ListView lv) {
    this.dicArrayList=contlist;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        pron=MainActivity.objDatabase.getPronunciation();
        // The engine starts asynchronously and calls onInit on this adapter when ready, which is
        // where the language is set.
        hometts = new TextToSpeech(context, this);
        siz=MainActivity.objDatabase.getSize();
    }
    @Override
    public int getCount() {
        return   dicArrayList.size();
    }
    @Override
    public Object getItem(int position) {
        // Returns the row index rather than the entry; the fragment reads entries from its own
        // list by position.
        return position;
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final DictionaryGetSet dic=dicArrayList.get(position);
        final String words = dic.getWord();



        // Every call inflates a new row and does not use convertView, so the holder lives only for
        // this call.
        View vi=inflater.inflate(R.layout.viewthes, null);
        ViewHolder holder = new ViewHolder();
        holder.Words = vi.findViewById(R.id.Words);
        holder.Words.setText(words);
        holder.Words.setTextSize(siz);
        holder.sButon = vi.findViewById(R.id.word_speak);
        holder.sButon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // words is captured for each row, so the button speaks that row's word.
                speakOut(words);
            }
        });
          return vi;
    }
    private class ViewHolder {
        TextView Words;
        ImageView sButon;
    }
    @Override
    public void onInit(int status) {
        // The success status is checked inside each pronunciation branch, and a failure is logged
        // for the chosen one.
        if(pron.equals("UK")){
            if (status == TextToSpeech.SUCCESS) {
                int result = hometts.setLanguage(Locale.UK);
                if (result == TextToSpeech.LANG_MISSING_DATA
                        || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Log.e("TTS", "This Language is not supported");
                }

            } else {
                Log.e("TTS", "Initilization Failed!");
            }

        }
        if(pron.equals("US")){
            if (status == TextToSpeech.SUCCESS) {
                int result = hometts.setLanguage(Locale.US);
                if (result == TextToSpeech.LANG_MISSING_DATA
                        || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Log.e("TTS", "This Language is not supported");
                }

            } else {
                Log.e("TTS", "Initilization Failed!");
            }
        }
    }
    void speakOut(String spk) {
        System.out.println("Speaking");
        // QUEUE_FLUSH drops any speech still playing, so the latest tap is what the user hears.
        hometts.speak(spk, TextToSpeech.QUEUE_FLUSH, null);
    }
}
