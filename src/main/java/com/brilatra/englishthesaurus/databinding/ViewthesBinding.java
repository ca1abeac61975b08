/*
 * Binds the viewthes layout, a LinearLayout root holding the Words TextView and the wordSpeak
 * ImageView. bind checks Words first and then the image, and both must exist before the private
 * constructor runs. A returned binding therefore never holds null, and getRoot gives back the
 * bound root.
 */
package com.brilatra.englishthesaurus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brilatra.englishthesaurus.R;

public final class ViewthesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named exactly like its layout id, R.id.Words, including the capital letter.
   */
  @NonNull
  public final TextView Words;

  /**
   * Bound from R.id.word_speak, so the field and id names differ; any search for this view must
   * use the underscore form of the id.
   */
  @NonNull
  public final ImageView wordSpeak;

  private ViewthesBinding(@NonNull LinearLayout rootView, @NonNull TextView Words,
      @NonNull ImageView wordSpeak) {
    this.rootView = rootView;
    this.Words = Words;
    this.wordSpeak = wordSpeak;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewthesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewthesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false so that the LinearLayout root, not the parent, is returned and passed
    // to bind.
    View root = inflater.inflate(R.layout.viewthes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewthesBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.Words;
      TextView Words = rootView.findViewById(id);
      if (Words == null) {
        break missingId;
      }

      // Example: if the layout has Words but no word_speak view, id ends as R.id.word_speak, and
      // the exception names that resource rather than Words.
      id = R.id.word_speak;
      ImageView wordSpeak = rootView.findViewById(id);
      if (wordSpeak == null) {
        break missingId;
      }

      return new ViewthesBinding((LinearLayout) rootView, Words, wordSpeak);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
