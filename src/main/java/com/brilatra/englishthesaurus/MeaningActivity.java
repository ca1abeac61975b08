/*
 * Shows one thesaurus entry loaded by id from Database, with up to six senses and a favourite
 * toggle. onCreate reads the display and speech settings, fetches the entry, sets the title and
 * favourite button, and starts GetSenses to parse the stored sense list off the main thread.
 * GetSenses fills listDitctionaryUtils, and its onPostExecute calls setLayouts0 through
 * setLayouts5 to reveal and fill one group per parsed sense, each holding the getNoun, getMean,
 * getSynonym and getAntonym texts. Speaker buttons read the same list when clicked and pass the
 * text to a TextToSpeech engine whose locale onInit picks from the pronunciation setting. Touching
 * a word in any sense text runs findWordForRightHanded, which extracts the word, looks it up and,
 * when twval allows, opens another MeaningActivity for it.
 */
package com.brilatra.englishthesaurus;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.brilatra.englishthesaurus.databinding.ActivityMeaningBinding;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnInitListener so the TextToSpeech built in onCreate, with this as its listener,
 * reports back to onInit. The numbered fields below belong to six fixed sense slots, and slot n
 * always uses the views whose ids end in n.
 */
public class MeaningActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {

    /**
     * Only the root, toolbar1, toolbarLayout and fab are taken from the binding; the sense views
     * and speaker icons are looked up with findViewById.
     */
    private ActivityMeaningBinding binding;


    /**
     * Created in onCreate and stopped and shut down in onDestroy; every speakOut call goes through
     * it.
     */
    TextToSpeech tts;
    /**
     * One speaker icon per text per slot; getSpeakerButton wires all 24 at startup, whatever the
     * number of senses.
     */
    ImageView btGrammarSpeak0, btGrammarSpeak1, btGrammarSpeak2, btGrammarSpeak3, btGrammarSpeak4, btGrammarSpeak5;
    ImageView btMeaningSpeak0, btMeaningSpeak1, btMeaningSpeak2, btMeaningSpeak3, btMeaningSpeak4, btMeaningSpeak5;
    ImageView btSynonymSpeak0, btSynonymSpeak1, btSynonymSpeak2, btSynonymSpeak3, btSynonymSpeak4, btSynonymSpeak5;
    ImageView btAntonymSpeak0, btAntonymSpeak1, btAntonymSpeak2, btAntonymSpeak3, btAntonymSpeak4, btAntonymSpeak5;
    /**
     * Per-slot containers; setLayoutsN makes group n visible, and it is called only when GetSenses
     * produced an entry at index n.
     */
    LinearLayout enLinearLayout0, enLinearLayout1, enLinearLayout2, enLinearLayout3, enLinearLayout4, enLinearLayout5;
    /**
     * Sense text views; onPostExecute sets their text, and their touch listeners feed
     * findWordForRightHanded.
     */
    TextView enGrammer0, enMeaning0, enSynonym0, enAntonym0, enGrammer1, enMeaning1, enSynonym1, enAntonym1,
            enGrammer2, enMeaning2, enSynonym2, enAntonym2, enGrammer3, enMeaning3, enSynonym3, enAntonym3, enGrammer4,
            enMeaning4, enSynonym4, enAntonym4, enGrammer5, enMeaning5, enSynonym5, enAntonym5;
    /**
     * Label views beside each sense text; the code here changes only their text size, to texSize.
     */
    TextView ttGrammar0, ttMeaning0, ttSynonym0, ttAntonym0, ttGrammar1, ttMeaning1, ttSynonym1, ttAntonym1,
            ttGrammar2, ttMeaning2, ttSynonym2, ttAntonym2, ttGrammar3, ttMeaning3, ttSynonym3, ttAntonym3, ttGrammar4,
            ttMeaning4, ttSynonym4, ttAntonym4, ttGrammar5, ttMeaning5, ttSynonym5, ttAntonym5;

    /**
     * Text size from Database.getSize, passed to TextView.setTextSize, which reads the number as
     * scaled pixels (sp).
     */
    int texSize;
    /**
     * Setting from Database.getWordTouch; findWordForRightHanded opens a touched word only when it
     * equals 1.
     */
    int twval;
    Toolbar toolbar;
    /**
     * pron chooses the speech locale in onInit; tEng holds the entry's stored sense list text that
     * GetSenses parses.
     */
    String pron, tEng;
    /**
     * Last text each speaker button passed to speakOut; each is written only inside its click
     * listener.
     */
    String tGrammar0, tGrammar1, tGrammar2, tGrammar3, tGrammar4, tGrammar5;
    String tMeaning0, tMeaning1, tMeaning2, tMeaning3, tMeaning4, tMeaning5;
    String tSynonym0, tSynonym1, tSynonym2, tSynonym3, tSynonym4, tSynonym5;
    String tAntonym0, tAntonym1, tAntonym2, tAntonym3, tAntonym4, tAntonym5;
    /**
     * Numbered grammar text shown in slot n, for example "1. " followed by getNoun for slot 0.
     */
    String noun_0, noun_1, noun_2, noun_3, noun_4, noun_5;
    /**
     * Headword of the entry, used as the action bar title and in snackbar messages;
     * findWordForRightHanded declares a local of the same name that hides it.
     */
    String word;
    /**
     * JSON object text built in onCreate around tEng and parsed by GetSenses.
     */
    String array;
    /**
     * Entry id read from the "idzz" extra and passed to GetAllById.
     */
    int idz;
    /**
     * Shown favourite state, 0 or 1, flipped by the fab listener; it starts as the stored fav
     * value.
     */
    int forfav;
    /**
     * Filled in background order by GetSenses. Index i backs slot i in the layout and the
     * speaker buttons.
     */
    List<DictionaryUtils> listDitctionaryUtils;
    /**
     * Assigned in doInBackground; it stays null if parsing fails before getJSONArray returns.
     */
    JSONArray senses = null;
    Database database;

    /**
     * Static, so each MeaningActivity that is created overwrites it with its own query result,
     * including those opened by touching a word.
     */
    public static ArrayList<DictionaryGetSet> thesAll;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The binding root becomes the content view, which lets later findViewById calls find the
        // sense views inside this hierarchy.
        binding = ActivityMeaningBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);


        setSupportActionBar(binding.toolbar1);
        CollapsingToolbarLayout toolbarLayout = binding.toolbarLayout;
        // The intent is expected to carry "idzz"; Bundle.getInt returns 0 when that key is absent.
        Bundle extra = getIntent().getExtras();

        idz = extra.getInt("idzz");

        //Get the pronunciation and display settings

        database = new Database(this);
        // Settings are loaded before GetSenses starts, so texSize and twval are ready when
        // onPostExecute and the touch listeners use them.
        pron = database.getPronunciation();
        texSize = database.getSize();
        twval = database.getWordTouch();


        // Only the first row of the result is used below, as the entry for idz.
        thesAll = database.GetAllById(idz);

        DictionaryGetSet dictionaryGetSet = thesAll.get(0);

        //get data from database
        int ids = dictionaryGetSet.getId();
        word = dictionaryGetSet.getWord();
        tEng = dictionaryGetSet.getThes();
        int fav = dictionaryGetSet.getFav();

        // Engine setup finishes later and on its own; onInit then sets the locale from pron, which
        // is already loaded above.
        tts = new TextToSpeech(this, this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(word);
        }
        // Wraps tEng as the value of key str so the whole text parses as one JSONObject; org.json
        // accepts the unquoted key. For example a tEng of [{...},{...}] becomes { str:
        // [{...},{...}] }, and GetSenses reads that array back with getJSONArray("str").
        array = "{ str: " + tEng + " }";

        // Created before the task starts, because doInBackground appends to it and the speaker
        // buttons read from it.
        listDitctionaryUtils = new ArrayList<>();

        // Parsing runs off the main thread, and the views are filled only later in onPostExecute,
        // so the rest of onCreate runs while the list may still be empty.
        new GetSenses().execute();

        final FloatingActionButton fab = binding.fab;
        // fav 0 shows the unfilled heart on the accent tint and fav 1 the filled heart on
        // colorPrimaryDark; any other value keeps the layout's default look.
        if (fav == 0) {
            fab.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));
            // Context.getDrawable(int) needs API 21, so on older devices only the tint changes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                fab.setImageDrawable(getDrawable(R.drawable.ic_favorite_border_white));
            }
        } else if (fav == 1) {
            fab.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimaryDark)));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                fab.setImageDrawable(getDrawable(R.drawable.ic_favorite_white));
            }

        }
        // forfav tracks the shown state so each click flips between 0 and 1, and ids, captured by
        // the listener, names the row to update.
        forfav = fav;
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (forfav == 0) {
                    // Stores the new state first, then sets the tint, icon and message to match,
                    // and flips forfav last so the next click takes the other branch.
                    database.updateFav(ids, 1);
                    fab.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimaryDark)));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        fab.setImageDrawable(getDrawable(R.drawable.ic_favorite_white));
                    }
                    Snackbar.make(view, word + " Added to favourite list", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                    forfav = 1;
                } else if (forfav == 1) {
                    database.updateFav(ids, 0);
                    fab.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        fab.setImageDrawable(getDrawable(R.drawable.ic_favorite_border_white));
                    }
                    Snackbar.make(view, word + " Removed from favourite list", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                    forfav = 0;
                }
            }
        });


        // The support action bar here is toolbar1, set by setSupportActionBar above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // Listeners are attached while the list may still be filling; each reads its index only
        // when clicked.
        getSpeakerButton();

    }

    /**
     * Looks up the 24 speaker icons and gives each a click listener that fetches its slot's entry
     * from listDitctionaryUtils at click time and speaks one of its four texts. For slot n the
     * grammar button speaks getNoun, the meaning button getMean, the synonym button getSynonym and
     * the antonym button getAntonym of element n. The grammar button speaks the raw getNoun value,
     * without the "1. " style prefix added for display.
     */
    private void getSpeakerButton() {
        btGrammarSpeak0 = findViewById(R.id.enGrammarSpeak0);

        btGrammarSpeak0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 0 is the first sense parsed; the text is fetched again on each click, not
                // kept from an earlier one.
                DictionaryUtils dictionaryUtils = listDitctionaryUtils.get(0);
                tGrammar0 = dictionaryUtils.getNoun();
                speakOut(tGrammar0);
            }
        });


        btMeaningSpeak0 = findViewById(R.id.enMeaningSpeak0);

        btMeaningSpeak0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same element as the grammar button above, but its getMean text.
                DictionaryUtils dictionaryUtils = listDitctionaryUtils.get(0);
                tMeaning0 = dictionaryUtils.getMean();
                speakOut(tMeaning0);
            }
        });

        btSynonymSpeak0 = findViewById(R.id.enSynonymSpeak0);

        btSynonymSpeak0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DictionaryUtils dictionaryUtils = listDitctionaryUtils.get(0);
                // Synonym text of the first sense, as set from key s in doInBackground.
                tSynonym0 = dictionaryUtils.getSynonym();
                speakOut(tSynonym0);
            }
        });


        btAntonymSpeak0 = findViewById(R.id.enAntonymSpeak0);

        btAntonymSpeak0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DictionaryUtils dictionaryUtils = listDitctionaryUtils.get(0);
                // Antonym text of the first sense, from key a.
                tAntonym0 = dictionaryUtils.getAntonym();
                speakOut(tAntonym0);
            }
        });

        // Slot 1 buttons all read the second parsed sense.
        btGrammarSpeak1 = findViewById(R.id.enGrammarSpeak1);

        btGrammarSpeak1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DictionaryUtils dictionaryUtils = listDitctionaryUtils.get(1);
                tGrammar1 = dictionaryUtils.getNoun();
                speakOut(tGrammar1);
            }
        });


        btMeaningSpeak1 = findViewById(R.id.enMeaningSpeak1);

        btMeaningSpeak1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DictionaryUtils dictionaryUtils = listDitctionaryUtils.get(1);
                tMeaning1 = dictionaryUtils.getMean();
                speakOut(tMeaning1);
            }
        });

        btSynonymSpeak1 = findViewById(R.id.enSynonymSpeak1);

        btSynonymSpeak1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DictionaryUtils dictionaryUtils = listDitctionaryUtils.get(1);
                tSynonym1 = dictionaryUtils.getSynonym();
                speakOut(tSynonym1);
            }
        });


        btAntonymSpeak1 = findViewById(R.id.enAntonymSpeak1);

        btAntonymSpeak1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DictionaryUtils dictionaryUtils = listDitctionaryUtils.get(1);
                tAntonym1 = dictionaryUtils.getAntonym();
                speakOut(tAntonym1);
            }
        });

        // Slot 2 buttons read element 2, the third sense.
        btGrammarSpeak2 = findViewById(R.id.enGrammarSpeak2);

        btGrammarSpeak2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DictionaryUtils dictionaryUtils = listDitctionaryUtils.get(2);
                tGrammar2 = dictionaryUtils.getNoun();
                speakOut(tGrammar2);
            }
        });


        btMeaningSpeak2 = findViewById(R.id.enMeaningSpeak2);

        btMeaningSpeak2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DictionaryUtils dictionaryUtils = listDitctionaryUtils.get(2);
                tMeaning2 = dictionaryUtils.getMean();
                speakOut(tMeaning2);
            }
        });

        btSynonymSpeak2 = findViewById(R.id.enSynonymSpeak2);

        btSynonymSpeak2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DictionaryUtils dictionaryUtils = listDitctionaryUtils.get(2);
                tSynonym2 = dictionaryUtils.getSynonym();
                speakOut(tSynonym2);
            }
        });


        btAntonymSpeak2 = findViewById(R.id.enAntonymSpeak2);

        btAntonymSpeak2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DictionaryUtils dictionaryUtils = listDitctionaryUtils.get(2);
                tAntonym2 = dictionaryUtils.getAntonym();
                speakOut(tAntonym2);
            }
        });

        // Slot 3 buttons read element 3.
        btGrammarSpeak3 = findViewById(R.id.enGrammarSpeak3);

        btGrammarSpeak3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DictionaryUtils dictionaryUtils = listDitctionaryUtils.get(3);
                tGrammar3 = dictionaryUtils.getNoun();
                speakOut(tGrammar3);
            }
        });


        btMeaningSpeak3 = findViewById(R.id.enMeaningSpeak3);

        btMeaningSpeak3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DictionaryUtils dictionaryUtils = listDitctionaryUtils.get(3);
                tMeaning3 = dictionaryUtils.getMean();
                speakOut(tMeaning3);
            }
        });

        btSynonymSpeak3 = findViewById(R.id.enSynonymSpeak3);

        btSynonymSpeak3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DictionaryUtils dictionaryUtils = listDitctionaryUtils.get(3);
                tSynonym3 = dictionaryUtils.getSynonym();
                speakOut(tSynonym3);
            }
        });


        btAntonymSpeak3 = findViewById(R.id.enAntonymSpeak3);

        btAntonymSpeak3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DictionaryUtils dictionaryUtils = listDitctionaryUtils.get(3);
                tAntonym3 = dictionaryUtils.getAntonym();
                speakOut(tAntonym3);
            }
        });

        // Slot 4 buttons read element 4.
        btGrammarSpeak4 = findViewById(R.id.enGrammarSpeak4);

        btGrammarSpeak4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DictionaryUtils dictionaryUtils = listDitctionaryUtils.get(4);
                tGrammar4 = dictionaryUtils.getNoun();
                speakOut(tGrammar4);
            }
        });


        btMeaningSpeak4 = findViewById(R.id.enMeaningSpeak4);

        btMeaningSpeak4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DictionaryUtils dictionaryUtils = listDitctionaryUtils.get(4);
                tMeaning4 = dictionaryUtils.getMean();
                speakOut(tMeaning4);
            }
        });

        btSynonymSpeak4 = findViewById(R.id.enSynonymSpeak4);

        btSynonymSpeak4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DictionaryUtils dictionaryUtils = listDitctionaryUtils.get(4);
                tSynonym4 = dictionaryUtils.getSynonym();
                speakOut(tSynonym4);
            }
        });


        btAntonymSpeak4 = findViewById(R.id.enAntonymSpeak4);

        btAntonymSpeak4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DictionaryUtils dictionaryUtils = listDitctionaryUtils.get(4);
                tAntonym4 = dictionaryUtils.getAntonym();
                speakOut(tAntonym4);
            }
        });

        // Slot 5 buttons read element 5, the sixth sense.
        btGrammarSpeak5 = findViewById(R.id.enGrammarSpeak5);

        btGrammarSpeak5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DictionaryUtils dictionaryUtils = listDitctionaryUtils.get(5);
                tGrammar5 = dictionaryUtils.getNoun();
                speakOut(tGrammar5);
            }
        });


        btMeaningSpeak5 = findViewById(R.id.enMeaningSpeak5);

        btMeaningSpeak5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DictionaryUtils dictionaryUtils = listDitctionaryUtils.get(5);
                tMeaning5 = dictionaryUtils.getMean();
                speakOut(tMeaning5);
            }
        });

        btSynonymSpeak5 = findViewById(R.id.enSynonymSpeak5);

        btSynonymSpeak5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DictionaryUtils dictionaryUtils = listDitctionaryUtils.get(5);
                tSynonym5 = dictionaryUtils.getSynonym();
                speakOut(tSynonym5);
            }
        });


        btAntonymSpeak5 = findViewById(R.id.enAntonymSpeak5);

        btAntonymSpeak5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Index 5 is the highest any button reads, matching the six groups that
                // onPostExecute can fill.
                DictionaryUtils dictionaryUtils = listDitctionaryUtils.get(5);
                tAntonym5 = dictionaryUtils.getAntonym();
                speakOut(tAntonym5);
            }
        });


    }

    /**
     * Called by the engine once setup ends; picks Locale.UK when pron is "UK" and Locale.US when
     * it is "US". For any other pron neither branch runs, so the engine keeps its default language
     * and a failed status is not logged. A LANG_MISSING_DATA or LANG_NOT_SUPPORTED result is only
     * logged, and speakOut still calls the engine afterwards.
     */
    @Override
    public void onInit(int status) {
        if (pron.equals("UK")) {
            if (status == TextToSpeech.SUCCESS) {
                int result = tts.setLanguage(Locale.UK);
                if (result == TextToSpeech.LANG_MISSING_DATA
                        || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Log.e("TTS", "This Language is not supported");
                }
            } else {
                Log.e("TTS", "Initilization Failed!");
            }
        }

        if (pron.equals("US")) {
            if (status == TextToSpeech.SUCCESS) {
                int result = tts.setLanguage(Locale.US);
                if (result == TextToSpeech.LANG_MISSING_DATA
                        || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Log.e("TTS", "This Language is not supported");
                }
            } else {
                Log.e("TTS", "Initilization Failed!");
            }
        }
    }

    /**
     * QUEUE_FLUSH stops any utterance in progress and drops queued ones, so tapping a second
     * speaker cuts off the first. The three-argument speak with null params uses the engine
     * defaults.
     */
    private void speakOut(String spk) {
        System.out.println("Speaking");
        tts.speak(spk, TextToSpeech.QUEUE_FLUSH, null);
    }

    /**
     * Binds slot 0's views, applies texSize to its four labels, reveals the group and installs
     * word-touch listeners on its four texts. onPostExecute calls it before setting any slot 0
     * text, so the fields it writes are already bound.
     */
    private void setLayouts0() {
        enLinearLayout0 = findViewById(R.id.engGroup0);


        enGrammer0 = findViewById(R.id.enGrammer0);

        enMeaning0 = findViewById(R.id.enMeaning0);

        enSynonym0 = findViewById(R.id.enSynonym0);

        enAntonym0 = findViewById(R.id.enAntonym0);

        ttGrammar0 = findViewById(R.id.enGrammerlabel0);

        ttMeaning0 = findViewById(R.id.enMeanLabel0);

        ttSynonym0 = findViewById(R.id.enSynonymLabel0);

        ttAntonym0 = findViewById(R.id.enAntonymLabel0);

        ttGrammar0.setTextSize(texSize);
        ttMeaning0.setTextSize(texSize);
        ttSynonym0.setTextSize(texSize);
        ttAntonym0.setTextSize(texSize);

        // Groups are revealed one at a time, so a group with no parsed sense keeps the visibility
        // set in the layout.
        enLinearLayout0.setVisibility(View.VISIBLE);


        // Only ACTION_DOWN triggers a lookup, so one touch runs it once, and the empty-text check
        // means findWordForRightHanded never indexes an empty string. getOffsetForPosition maps
        // the touch point to the nearest character offset, which can equal the text length after
        // the last character. Returning false lets the TextView handle the event as usual.
        enGrammer0.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && !enGrammer0.getText().toString().isEmpty()) {
                    int offset = enGrammer0.getOffsetForPosition(event.getX(), event.getY());
                    findWordForRightHanded(enGrammer0.getText().toString(), offset, view);
                }
                return false;
            }

        });
        // Same lookup on the meaning text; the view passed along serves only as the snackbar
        // anchor.
        enMeaning0.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && !enMeaning0.getText().toString().isEmpty()) {
                    int offset = enMeaning0.getOffsetForPosition(event.getX(), event.getY());
                    findWordForRightHanded(enMeaning0.getText().toString(), offset, view);
                }
                return false;
            }

        });
        // Synonym text, whose words are looked up the same way.
        enSynonym0.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && !enSynonym0.getText().toString().isEmpty()) {
                    int offset = enSynonym0.getOffsetForPosition(event.getX(), event.getY());
                    findWordForRightHanded(enSynonym0.getText().toString(), offset, view);
                }
                return false;
            }

        });

        // Antonym text, handled like the other three in slot 0.
        enAntonym0.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && !enAntonym0.getText().toString().isEmpty()) {
                    int offset = enAntonym0.getOffsetForPosition(event.getX(), event.getY());
                    findWordForRightHanded(enAntonym0.getText().toString(), offset, view);
                }
                return false;
            }

        });


    }

    /**
     * Slot 1 counterpart of setLayouts0 with ids ending in 1; onPostExecute calls it only when at
     * least two senses were parsed.
     */
    private void setLayouts1() {
        enLinearLayout1 = findViewById(R.id.engGroup1);


        enGrammer1 = findViewById(R.id.enGrammer1);

        enMeaning1 = findViewById(R.id.enMeaning1);

        enSynonym1 = findViewById(R.id.enSynonym1);

        enAntonym1 = findViewById(R.id.enAntonym1);

        ttGrammar1 = findViewById(R.id.enGrammerlabel1);

        ttMeaning1 = findViewById(R.id.enMeanLabel1);

        ttSynonym1 = findViewById(R.id.enSynonymLabel1);

        ttAntonym1 = findViewById(R.id.enAntonymLabel1);

        ttGrammar1.setTextSize(texSize);
        ttMeaning1.setTextSize(texSize);
        ttSynonym1.setTextSize(texSize);
        ttAntonym1.setTextSize(texSize);

        // The second group stays in its layout visibility until this point.
        enLinearLayout1.setVisibility(View.VISIBLE);

        // Touch lookup for the second sense's grammar text, including its "2. " prefix; the digit
        // and dot form a word that the lookup may report as not found.
        enGrammer1.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && !enGrammer1.getText().toString().isEmpty()) {
                    int offset = enGrammer1.getOffsetForPosition(event.getX(), event.getY());
                    findWordForRightHanded(enGrammer1.getText().toString(), offset, view);
                }
                return false;
            }

        });
        enMeaning1.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && !enMeaning1.getText().toString().isEmpty()) {
                    int offset = enMeaning1.getOffsetForPosition(event.getX(), event.getY());
                    findWordForRightHanded(enMeaning1.getText().toString(), offset, view);
                }
                return false;
            }

        });
        enSynonym1.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && !enSynonym1.getText().toString().isEmpty()) {
                    int offset = enSynonym1.getOffsetForPosition(event.getX(), event.getY());
                    findWordForRightHanded(enSynonym1.getText().toString(), offset, view);
                }
                return false;
            }

        });

        enAntonym1.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && !enAntonym1.getText().toString().isEmpty()) {
                    int offset = enAntonym1.getOffsetForPosition(event.getX(), event.getY());
                    findWordForRightHanded(enAntonym1.getText().toString(), offset, view);
                }
                return false;
            }

        });

    }

    /**
     * Slot 2 counterpart; it runs only when the list holds three or more entries.
     */
    private void setLayouts2() {


        enLinearLayout2 = findViewById(R.id.engGroup2);


        enGrammer2 = findViewById(R.id.enGrammer2);

        enMeaning2 = findViewById(R.id.enMeaning2);

        enSynonym2 = findViewById(R.id.enSynonym2);

        enAntonym2 = findViewById(R.id.enAntonym2);

        ttGrammar2 = findViewById(R.id.enGrammerlabel2);

        ttMeaning2 = findViewById(R.id.enMeanLabel2);

        ttSynonym2 = findViewById(R.id.enSynonymLabel2);

        ttAntonym2 = findViewById(R.id.enAntonymLabel2);

        ttGrammar2.setTextSize(texSize);
        ttMeaning2.setTextSize(texSize);
        ttSynonym2.setTextSize(texSize);
        ttAntonym2.setTextSize(texSize);

        // Third group revealed here.
        enLinearLayout2.setVisibility(View.VISIBLE);
        enGrammer2.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && !enGrammer2.getText().toString().isEmpty()) {
                    int offset = enGrammer2.getOffsetForPosition(event.getX(), event.getY());
                    findWordForRightHanded(enGrammer2.getText().toString(), offset, view);
                }
                return false;
            }

        });
        enMeaning2.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && !enMeaning2.getText().toString().isEmpty()) {
                    int offset = enMeaning2.getOffsetForPosition(event.getX(), event.getY());
                    findWordForRightHanded(enMeaning2.getText().toString(), offset, view);
                }
                return false;
            }

        });
        enSynonym2.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && !enSynonym2.getText().toString().isEmpty()) {
                    int offset = enSynonym2.getOffsetForPosition(event.getX(), event.getY());
                    findWordForRightHanded(enSynonym2.getText().toString(), offset, view);
                }
                return false;
            }

        });

        enAntonym2.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && !enAntonym2.getText().toString().isEmpty()) {
                    int offset = enAntonym2.getOffsetForPosition(event.getX(), event.getY());
                    findWordForRightHanded(enAntonym2.getText().toString(), offset, view);
                }
                return false;
            }

        });

    }

    /**
     * Slot 3 counterpart, run for a fourth parsed sense.
     */
    private void setLayouts3() {
        enLinearLayout3 = findViewById(R.id.engGroup3);


        enGrammer3 = findViewById(R.id.enGrammer3);

        enMeaning3 = findViewById(R.id.enMeaning3);

        enSynonym3 = findViewById(R.id.enSynonym3);

        enAntonym3 = findViewById(R.id.enAntonym3);

        ttGrammar3 = findViewById(R.id.enGrammerlabel3);

        ttMeaning3 = findViewById(R.id.enMeanLabel3);

        ttSynonym3 = findViewById(R.id.enSynonymLabel3);

        ttAntonym3 = findViewById(R.id.enAntonymLabel3);

        ttGrammar3.setTextSize(texSize);
        ttMeaning3.setTextSize(texSize);
        ttSynonym3.setTextSize(texSize);
        ttAntonym3.setTextSize(texSize);

        // Fourth group revealed here.
        enLinearLayout3.setVisibility(View.VISIBLE);
        enGrammer3.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && !enGrammer3.getText().toString().isEmpty()) {
                    int offset = enGrammer3.getOffsetForPosition(event.getX(), event.getY());
                    findWordForRightHanded(enGrammer3.getText().toString(), offset, view);
                }
                return false;
            }

        });
        enMeaning3.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && !enMeaning3.getText().toString().isEmpty()) {
                    int offset = enMeaning3.getOffsetForPosition(event.getX(), event.getY());
                    findWordForRightHanded(enMeaning3.getText().toString(), offset, view);
                }
                return false;
            }

        });
        enSynonym3.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && !enSynonym3.getText().toString().isEmpty()) {
                    int offset = enSynonym3.getOffsetForPosition(event.getX(), event.getY());
                    findWordForRightHanded(enSynonym3.getText().toString(), offset, view);
                }
                return false;
            }

        });

        enAntonym3.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && !enAntonym3.getText().toString().isEmpty()) {
                    int offset = enAntonym3.getOffsetForPosition(event.getX(), event.getY());
                    findWordForRightHanded(enAntonym3.getText().toString(), offset, view);
                }
                return false;
            }

        });
    }

    /**
     * Slot 4 counterpart, run for a fifth parsed sense.
     */
    private void setLayouts4() {
        enLinearLayout4 = findViewById(R.id.engGroup4);


        enGrammer4 = findViewById(R.id.enGrammer4);

        enMeaning4 = findViewById(R.id.enMeaning4);

        enSynonym4 = findViewById(R.id.enSynonym4);

        enAntonym4 = findViewById(R.id.enAntonym4);

        ttGrammar4 = findViewById(R.id.enGrammerlabel4);

        ttMeaning4 = findViewById(R.id.enMeanLabel4);

        ttSynonym4 = findViewById(R.id.enSynonymLabel4);

        ttAntonym4 = findViewById(R.id.enAntonymLabel4);

        ttGrammar4.setTextSize(texSize);
        ttMeaning4.setTextSize(texSize);
        ttSynonym4.setTextSize(texSize);
        ttAntonym4.setTextSize(texSize);

        // Fifth group revealed here.
        enLinearLayout4.setVisibility(View.VISIBLE);
        enGrammer4.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && !enGrammer4.getText().toString().isEmpty()) {
                    int offset = enGrammer4.getOffsetForPosition(event.getX(), event.getY());
                    findWordForRightHanded(enGrammer4.getText().toString(), offset, view);
                }
                return false;
            }

        });
        enMeaning4.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && !enMeaning4.getText().toString().isEmpty()) {
                    int offset = enMeaning4.getOffsetForPosition(event.getX(), event.getY());
                    findWordForRightHanded(enMeaning4.getText().toString(), offset, view);
                }
                return false;
            }

        });
        enSynonym4.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && !enSynonym4.getText().toString().isEmpty()) {
                    int offset = enSynonym4.getOffsetForPosition(event.getX(), event.getY());
                    findWordForRightHanded(enSynonym4.getText().toString(), offset, view);
                }
                return false;
            }

        });

        enAntonym4.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && !enAntonym4.getText().toString().isEmpty()) {
                    int offset = enAntonym4.getOffsetForPosition(event.getX(), event.getY());
                    findWordForRightHanded(enAntonym4.getText().toString(), offset, view);
                }
                return false;
            }

        });

    }

    /**
     * Slot 5 counterpart, run for a sixth parsed sense.
     */
    private void setLayouts5() {
        enLinearLayout5 = findViewById(R.id.engGroup5);


        enGrammer5 = findViewById(R.id.enGrammer5);

        enMeaning5 = findViewById(R.id.enMeaning5);

        enSynonym5 = findViewById(R.id.enSynonym5);

        enAntonym5 = findViewById(R.id.enAntonym5);

        ttGrammar5 = findViewById(R.id.enGrammerlabel5);

        ttMeaning5 = findViewById(R.id.enMeanLabel5);

        ttSynonym5 = findViewById(R.id.enSynonymLabel5);

        ttAntonym5 = findViewById(R.id.enAntonymLabel5);

        ttGrammar5.setTextSize(texSize);
        ttMeaning5.setTextSize(texSize);
        ttSynonym5.setTextSize(texSize);
        ttAntonym5.setTextSize(texSize);

        // Sixth and last group; a seventh or later sense gets no group.
        enLinearLayout5.setVisibility(View.VISIBLE);
        enGrammer5.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && !enGrammer5.getText().toString().isEmpty()) {
                    int offset = enGrammer5.getOffsetForPosition(event.getX(), event.getY());
                    findWordForRightHanded(enGrammer5.getText().toString(), offset, view);
                }
                return false;
            }

        });
        enMeaning5.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && !enMeaning5.getText().toString().isEmpty()) {
                    int offset = enMeaning5.getOffsetForPosition(event.getX(), event.getY());
                    findWordForRightHanded(enMeaning5.getText().toString(), offset, view);
                }
                return false;
            }

        });
        enSynonym5.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && !enSynonym5.getText().toString().isEmpty()) {
                    int offset = enSynonym5.getOffsetForPosition(event.getX(), event.getY());
                    findWordForRightHanded(enSynonym5.getText().toString(), offset, view);
                }
                return false;
            }

        });

        enAntonym5.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && !enAntonym5.getText().toString().isEmpty()) {
                    int offset = enAntonym5.getOffsetForPosition(event.getX(), event.getY());
                    findWordForRightHanded(enAntonym5.getText().toString(), offset, view);
                }
                return false;
            }

        });
    }

    /**
     * Parses the sense list in doInBackground on a worker thread, then fills the slot views in
     * onPostExecute, which AsyncTask runs on the main thread after doInBackground returns. Views
     * are changed only in onPostExecute.
     */
    private class GetSenses extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... arg0) {


            try {
                // Throws JSONException when array is not valid JSON or str is missing or not an
                // array; the catch below then leaves the list empty and no group is shown.
                JSONObject jsonObj = new JSONObject(array);

                // Getting JSON Array node
                senses = jsonObj.getJSONArray("str");

                // looping through all senses
                for (int i = 0; i < senses.length(); i++) {
                    JSONObject sense = senses.getJSONObject(i);


                    DictionaryUtils dictionaryUtils = new DictionaryUtils();
                    // The value under t becomes the grammar text, m the meaning, s the synonyms
                    // and a the antonyms.
                    String noun = sense.getString("t");
                    String mean = sense.getString("m");
                    String synonym = sense.getString("s");
                    String antonym = sense.getString("a");
                    dictionaryUtils.setAntonym(antonym);
                    dictionaryUtils.setMean(mean);
                    dictionaryUtils.setSynonym(synonym);
                    dictionaryUtils.setNoun(noun);
                    listDitctionaryUtils.add(dictionaryUtils);

                }
            } catch (JSONException e) {
                // The error is only printed; onPostExecute still runs with whatever entries were
                // added.
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);


            // Walks every parsed entry, but the switch handles only i from 0 to 5, so a seventh or
            // later entry is skipped. The label number is i plus one: i = 2 gives "3. " before the
            // getNoun text.
            for (int i = 0; i < listDitctionaryUtils.size(); i++) {
                DictionaryUtils dictionaryUtils = listDitctionaryUtils.get(i);
                switch (i) {
                    case 0:
                        // setLayouts0 must run first so the view fields are bound and the touch
                        // listeners exist before any text is set.
                        setLayouts0();
                        noun_0 = "1. " + dictionaryUtils.getNoun();
                        enGrammer0.setText(noun_0);
                        enMeaning0.setText(dictionaryUtils.getMean());
                        enSynonym0.setText(dictionaryUtils.getSynonym());
                        enAntonym0.setText(dictionaryUtils.getAntonym());
                        // Sense texts get the same size setLayouts0 gave their labels.
                        enGrammer0.setTextSize(texSize);
                        enMeaning0.setTextSize(texSize);
                        enSynonym0.setTextSize(texSize);
                        enAntonym0.setTextSize(texSize);
                        break;

                    case 1:
                        // Same steps as slot 0 for the second entry, numbered "2. ".
                        setLayouts1();
                        noun_1 = "2. " + dictionaryUtils.getNoun();
                        enGrammer1.setText(noun_1);
                        enMeaning1.setText(dictionaryUtils.getMean());
                        enSynonym1.setText(dictionaryUtils.getSynonym());
                        enAntonym1.setText(dictionaryUtils.getAntonym());
                        enGrammer1.setTextSize(texSize);
                        enMeaning1.setTextSize(texSize);
                        enSynonym1.setTextSize(texSize);
                        enAntonym1.setTextSize(texSize);
                        break;
                    case 2:
                        // Third entry, numbered "3. ".
                        setLayouts2();
                        noun_2 = "3. " + dictionaryUtils.getNoun();
                        enGrammer2.setText(noun_2);
                        enMeaning2.setText(dictionaryUtils.getMean());
                        enSynonym2.setText(dictionaryUtils.getSynonym());
                        enAntonym2.setText(dictionaryUtils.getAntonym());
                        enGrammer2.setTextSize(texSize);
                        enMeaning2.setTextSize(texSize);
                        enSynonym2.setTextSize(texSize);
                        enAntonym2.setTextSize(texSize);
                        break;
                    case 3:
                        // Fourth entry, numbered "4. ".
                        setLayouts3();
                        noun_3 = "4. " + dictionaryUtils.getNoun();
                        enGrammer3.setText(noun_3);
                        enMeaning3.setText(dictionaryUtils.getMean());
                        enSynonym3.setText(dictionaryUtils.getSynonym());
                        enAntonym3.setText(dictionaryUtils.getAntonym());
                        enGrammer3.setTextSize(texSize);
                        enMeaning3.setTextSize(texSize);
                        enSynonym3.setTextSize(texSize);
                        enAntonym3.setTextSize(texSize);
                        break;
                    case 4:
                        // Fifth entry, numbered "5. ".
                        setLayouts4();
                        noun_4 = "5. " + dictionaryUtils.getNoun();
                        enGrammer4.setText(noun_4);
                        enMeaning4.setText(dictionaryUtils.getMean());
                        enSynonym4.setText(dictionaryUtils.getSynonym());
                        enAntonym4.setText(dictionaryUtils.getAntonym());
                        enGrammer4.setTextSize(texSize);
                        enMeaning4.setTextSize(texSize);
                        enSynonym4.setTextSize(texSize);
                        enAntonym4.setTextSize(texSize);
                        break;
                    case 5:
                        // Sixth entry, numbered "6. "; no case beyond this one.
                        setLayouts5();
                        noun_5 = "6. " + dictionaryUtils.getNoun();
                        enGrammer5.setText(noun_5);
                        enMeaning5.setText(dictionaryUtils.getMean());
                        enSynonym5.setText(dictionaryUtils.getSynonym());
                        enAntonym5.setText(dictionaryUtils.getAntonym());
                        enGrammer5.setTextSize(texSize);
                        enMeaning5.setTextSize(texSize);
                        enSynonym5.setTextSize(texSize);
                        enAntonym5.setTextSize(texSize);
                        break;
                }


            }


        }


    }


    /**
     * Extracts the word around offset in text, looks it up, then either opens it in a new
     * MeaningActivity or shows a snackbar; returns the extracted word, which the touch listeners
     * ignore. The word runs between the nearest space or newline on each side, one trailing , . !
     * ? : or ; is dropped and any remaining whitespace is removed. Example: "big, red cat" with
     * offset 6 ('e') scans back to the space at 4 and forward to the space at 8, giving " red",
     * then "red" once whitespace is removed.
     */
    private String findWordForRightHanded(String text, int offset, View view) {
        // A touch past the last character gives offset equal to the length; stepping back puts it
        // on the last character, so "cat" with offset 3 becomes 2.
        if (text.length() == offset) {
            offset--;
        }

        // A touch on a space selects the word before it: in "big red", offset 3 becomes 2, inside
        // "big".
        if (text.charAt(offset) == ' ') {
            offset--;
        }
        int startIndex = offset;
        int endIndex = offset;
        // On the first word the left scan reaches index -1; charAt then throws
        // StringIndexOutOfBoundsException and the catch sets startIndex to 0. In "big, red cat"
        // with offset 1 this gives startIndex 0.
        try {
            //find space or new line before offset
            while (text.charAt(startIndex) != ' ' && text.charAt(startIndex) != '\n') {
                startIndex--;
            }
        } catch (StringIndexOutOfBoundsException e) {
            startIndex = 0;
        }
        // Past the last word the right scan throws the same exception, and endIndex becomes
        // text.length(), one past the last character, as substring expects.
        try {
            //find space or new line after offset
            while (text.charAt(endIndex) != ' ' && text.charAt(endIndex) != '\n') {
                endIndex++;
            }
        } catch (StringIndexOutOfBoundsException e) {
            endIndex = text.length();
        }

        // Remove trailing punctuation and spaces
        char c = text.charAt(endIndex - 1);
        // Only one mark is dropped: for "big, red cat" with offset 1, endIndex stops at the space
        // at 4, charAt(3) is ',' and endIndex drops to 3, giving "big".
        if (c == ',' || c == '.' || c == '!' || c == '?' || c == ':' || c == ';')
            endIndex--;
        // startIndex usually lands on the delimiter itself, so the leading space or newline is
        // stripped here.
        String word = text.substring(startIndex, endIndex).replaceAll("\\s+", "");

        // A result of 0 from getWordId is treated as not found.
        int wrd = database.getWordId(word);

        if (wrd != 0) {
            // With twval equal to 1, updateHistory is called with the word's id and 1, and a new
            // MeaningActivity is started with that id in "idzz".
            if (twval == 1) {
                database.updateHistory(wrd, 1);
                Intent intent = new Intent(MeaningActivity.this, MeaningActivity.class);
                intent.putExtra("idzz", wrd);
                startActivity(intent);
            } else {
                Snackbar.make(view, "Turn on Word Touch Listener", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        } else {
            // MeaningActivity.this.word is the current headword, since the local word hides the
            // field; the message shows both.
            Snackbar.make(view, MeaningActivity.this.word + " " + word + " Not Found", Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();
        }

        // The extracted word is returned whichever branch ran above.
        return word;
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {

        // When getPre returns 0, the interstitial held in MainActivity's static field is shown as
        // this activity closes, if that field is not null.
        int adv = database.getPre();
        if (adv == 0) {
            if (MainActivity.mInterstitialAd != null) {
                MainActivity.mInterstitialAd.show(MeaningActivity.this);
            }
        }
        // Shut down text to speech
        if (tts != null) {
            // Stops speech and shuts the engine down so it does not keep its resources after the
            // activity is gone.
            tts.stop();
            tts.shutdown();
        }


        // super.onDestroy runs last, after the ad and speech steps.
        super.onDestroy();
    }
}
