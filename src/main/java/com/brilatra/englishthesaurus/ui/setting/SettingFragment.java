/*
 * Builds the settings view from MainActivity.objDatabase each time it is created, so that helper
 * must already be open. The seek bar, the two pronunciation boxes and the Word Touch box start
 * from the stored values. Each listener writes its change straight back through a database setter,
 * and also updates the preview text or the other pronunciation box.
 */
package com.brilatra.englishthesaurus.ui.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.brilatra.englishthesaurus.Database;
import com.brilatra.englishthesaurus.MainActivity;
import com.brilatra.englishthesaurus.databinding.FragmentSettingBinding;

/**
 * Settings screen: text size, UK or US pronunciation and Word Touch. Each change is saved in the
 * database at once; the other screens read it when they next build their views.
 */
public class SettingFragment extends Fragment {
    /** The SeekBar runs from 0, so its progress is the size less this. */
    private static final int MIN_SIZE = 12;
    /**
     * Upper bound of the text size; the bar's maximum is MAX_SIZE - MIN_SIZE, which is 20 steps.
     */
    private static final int MAX_SIZE = 32;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final FragmentSettingBinding binding = FragmentSettingBinding.inflate(inflater, container, false);
        final Database database = MainActivity.objDatabase;

        binding.seekBar.setMax(MAX_SIZE - MIN_SIZE);
        int size = database.getSize();
        // A stored size of 18 puts the thumb at 6. SeekBar limits progress to 0..20, but the
        // preview below uses the stored size as it is.
        binding.seekBar.setProgress(size - MIN_SIZE);
        // setTextSize with a plain number takes scaled pixels, so the preview follows the user's
        // font scale.
        binding.simpleText.setTextSize(size);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for programmatic changes too. setProgress above runs before this listener
                // is attached, so opening the screen does not rewrite the size. Progress 12 stores
                // 24.
                database.setSize(progress + MIN_SIZE);
                binding.simpleText.setTextSize(progress + MIN_SIZE);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // One of the two pronunciations is always chosen: a tap on either box chooses it.
        String pronunciation = database.getPronunciation();
        // Any stored value other than UK or US leaves both boxes unchecked until one is tapped.
        binding.ukcheck.setChecked(pronunciation.equals("UK"));
        binding.uscheck.setChecked(pronunciation.equals("US"));
        binding.ukcheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                database.setPronunciation("UK");
                // Set explicitly because a CheckBox toggles itself before onClick runs; tapping an
                // already checked UK box would otherwise leave it unchecked.
                binding.ukcheck.setChecked(true);
                binding.uscheck.setChecked(false);
            }
        });
        binding.uscheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                database.setPronunciation("US");
                binding.uscheck.setChecked(true);
                binding.ukcheck.setChecked(false);
            }
        });

        binding.twcheck.setChecked(database.getWordTouch() == 1);
        binding.twcheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The box has already toggled when onClick runs, so isChecked gives the new state:
                // checked stores 1, unchecked stores 0.
                database.setWordTouch(binding.twcheck.isChecked() ? 1 : 0);
            }
        });
        return binding.getRoot();
    }
}
