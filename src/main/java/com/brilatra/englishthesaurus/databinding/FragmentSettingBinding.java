/*
 * Inflates or wraps the settings screen layout and holds typed references to nineteen of its views
 * under a ConstraintLayout root. Instances can only come from the two inflate overloads or from
 * bind, because the constructor is private. inflate builds the view tree and hands it to bind,
 * which looks up every id in turn and either builds an instance or throws. Since bind rejects any
 * absent view, every public field of a returned binding is non-null, and getRoot returns the exact
 * root that was bound.
 */
package com.brilatra.englishthesaurus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brilatra.englishthesaurus.R;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view below is assigned once in the constructor from bind's lookup of the layout id
   * with the same name, so none of them is ever null.
   */
  @NonNull
  public final LinearLayout blockmode;

  @NonNull
  public final LinearLayout general;

  @NonNull
  public final LinearLayout notification;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView simpleText;

  @NonNull
  public final TextView tlabelpro;

  @NonNull
  public final TextView tlablesize;

  @NonNull
  public final LinearLayout touchchecklayout;

  @NonNull
  public final TextView touchtitle;

  @NonNull
  public final TextView touchword;

  @NonNull
  public final TextView ttuk;

  @NonNull
  public final TextView ttus;

  @NonNull
  public final CheckBox twcheck;

  @NonNull
  public final CheckBox ukcheck;

  @NonNull
  public final LinearLayout uklayout;

  @NonNull
  public final CheckBox uscheck;

  @NonNull
  public final LinearLayout uslayout;

  @NonNull
  public final LinearLayout wordtouchlayout;

  /**
   * Private, so bind is the only caller, and it passes only arguments it has already checked
   * against null.
   */
  private FragmentSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout blockmode, @NonNull LinearLayout general,
      @NonNull LinearLayout notification, @NonNull ScrollView scrollView,
      @NonNull SeekBar seekBar, @NonNull TextView simpleText, @NonNull TextView tlabelpro,
      @NonNull TextView tlablesize, @NonNull LinearLayout touchchecklayout,
      @NonNull TextView touchtitle, @NonNull TextView touchword, @NonNull TextView ttuk,
      @NonNull TextView ttus, @NonNull CheckBox twcheck, @NonNull CheckBox ukcheck,
      @NonNull LinearLayout uklayout, @NonNull CheckBox uscheck, @NonNull LinearLayout uslayout,
      @NonNull LinearLayout wordtouchlayout) {
    this.rootView = rootView;
    this.blockmode = blockmode;
    this.general = general;
    this.notification = notification;
    this.scrollView = scrollView;
    this.seekBar = seekBar;
    this.simpleText = simpleText;
    this.tlabelpro = tlabelpro;
    this.tlablesize = tlablesize;
    this.touchchecklayout = touchchecklayout;
    this.touchtitle = touchtitle;
    this.touchword = touchword;
    this.ttuk = ttuk;
    this.ttus = ttus;
    this.twcheck = twcheck;
    this.ukcheck = ukcheck;
    this.uklayout = uklayout;
    this.uscheck = uscheck;
    this.uslayout = uslayout;
    this.wordtouchlayout = wordtouchlayout;
  }

  /**
   * Returns the same view that was given to bind, already cast to ConstraintLayout there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to turn the root's XML layout attributes into
   * layout parameters, so the root gets defaults when it is later added somewhere.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build proper layout parameters for the root. When
   * attachToParent is true, parent must not be null, because addView is then called on it.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here because with true the inflater would return the parent
    // instead of this layout's root, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // findViewById in bind searches only the root and its descendants, so whether the root was
    // attached first does not change what bind finds.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout that contains every id below. A missing id ends in a
   * NullPointerException, while a root of the wrong type ends in a ClassCastException at the cast.
   */
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.blockmode;
      // findViewById checks rootView and its descendants and returns the first match, so if an id
      // appears twice, only one of those views is bound.
      LinearLayout blockmode = rootView.findViewById(id);
      if (blockmode == null) {
        break missingId;
      }

      id = R.id.general;
      LinearLayout general = rootView.findViewById(id);
      if (general == null) {
        break missingId;
      }

      id = R.id.notification;
      LinearLayout notification = rootView.findViewById(id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.simpleText;
      TextView simpleText = rootView.findViewById(id);
      if (simpleText == null) {
        break missingId;
      }

      id = R.id.tlabelpro;
      TextView tlabelpro = rootView.findViewById(id);
      if (tlabelpro == null) {
        break missingId;
      }

      id = R.id.tlablesize;
      TextView tlablesize = rootView.findViewById(id);
      if (tlablesize == null) {
        break missingId;
      }

      id = R.id.touchchecklayout;
      LinearLayout touchchecklayout = rootView.findViewById(id);
      if (touchchecklayout == null) {
        break missingId;
      }

      id = R.id.touchtitle;
      TextView touchtitle = rootView.findViewById(id);
      if (touchtitle == null) {
        break missingId;
      }

      id = R.id.touchword;
      TextView touchword = rootView.findViewById(id);
      if (touchword == null) {
        break missingId;
      }

      id = R.id.ttuk;
      TextView ttuk = rootView.findViewById(id);
      if (ttuk == null) {
        break missingId;
      }

      id = R.id.ttus;
      TextView ttus = rootView.findViewById(id);
      if (ttus == null) {
        break missingId;
      }

      id = R.id.twcheck;
      CheckBox twcheck = rootView.findViewById(id);
      if (twcheck == null) {
        break missingId;
      }

      id = R.id.ukcheck;
      CheckBox ukcheck = rootView.findViewById(id);
      if (ukcheck == null) {
        break missingId;
      }

      // Example: if uklayout is absent, the fifteen lookups before it succeed, id still holds
      // R.id.uklayout when the break fires, uscheck and the views after it are never searched, and
      // the exception names the uklayout resource.
      id = R.id.uklayout;
      LinearLayout uklayout = rootView.findViewById(id);
      if (uklayout == null) {
        break missingId;
      }

      id = R.id.uscheck;
      CheckBox uscheck = rootView.findViewById(id);
      if (uscheck == null) {
        break missingId;
      }

      id = R.id.uslayout;
      LinearLayout uslayout = rootView.findViewById(id);
      if (uslayout == null) {
        break missingId;
      }

      id = R.id.wordtouchlayout;
      LinearLayout wordtouchlayout = rootView.findViewById(id);
      if (wordtouchlayout == null) {
        break missingId;
      }

      // The cast runs only after every lookup has passed, so a wrong root type surfaces here
      // rather than as the missing-view error.
      return new FragmentSettingBinding((ConstraintLayout) rootView, blockmode, general,
          notification, scrollView, seekBar, simpleText, tlabelpro, tlablesize, touchchecklayout,
          touchtitle, touchword, ttuk, ttus, twcheck, ukcheck, uklayout, uscheck, uslayout,
          wordtouchlayout);
    }
    // id keeps the value set just before the failed lookup. getResourceName turns it into its
    // package-qualified name for the message, and it throws Resources.NotFoundException instead if
    // the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
