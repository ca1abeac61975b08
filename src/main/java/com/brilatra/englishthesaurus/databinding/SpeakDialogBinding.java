/*
 * Binds the speak_dialog layout, a LinearLayout root holding one required ListView, listViews. A
 * binding comes either from inflate, which delegates to bind, or from bind called directly on a
 * root that is already inflated.
 */
package com.brilatra.englishthesaurus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brilatra.englishthesaurus.R;

public final class SpeakDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listViews;

  private SpeakDialogBinding(@NonNull LinearLayout rootView, @NonNull ListView listViews) {
    this.rootView = rootView;
    this.listViews = listViews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeakDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeakDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false so that the inflater returns the LinearLayout root itself; with true
    // it would return the parent.
    View root = inflater.inflate(R.layout.speak_dialog, parent, false);
    // Requires a non-null parent, because addView is called on it whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeakDialogBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.listViews;
      ListView listViews = rootView.findViewById(id);
      if (listViews == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException even though
      // listViews was found.
      return new SpeakDialogBinding((LinearLayout) rootView, listViews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
