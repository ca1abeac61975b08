/*
 * Gives MeaningActivity typed fields for three views of activity_meaning, each found once when the
 * binding is made. inflate inflates the layout detached, adds the root to the parent only when
 * asked, then binds. bind checks fab, toolbar1 and toolbar_layout in that order and throws at the
 * first one absent, so one run reports at most one missing id.
 */
package com.brilatra.englishthesaurus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.brilatra.englishthesaurus.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binds activity_meaning: a CoordinatorLayout root with the favourite button fab, the toolbar
 * toolbar1 and its CollapsingToolbarLayout toolbar_layout. The sense views are looked up by
 * MeaningActivity itself.
 */
public final class ActivityMeaningBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final Toolbar toolbar1;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  private ActivityMeaningBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull Toolbar toolbar1,
      @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.fab = fab;
    this.toolbar1 = toolbar1;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeaningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeaningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true the parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.activity_meaning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeaningBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      // findViewById searches the whole tree under the root, not only its direct children.
      id = R.id.fab;
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.toolbar1;
      Toolbar toolbar1 = rootView.findViewById(id);
      if (toolbar1 == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The root is cast without a check: a layout whose root is not a CoordinatorLayout fails
      // here with ClassCastException, not with the missing-view message.
      return new ActivityMeaningBinding((CoordinatorLayout) rootView, fab, toolbar1,
          toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with toolbar1 absent the message ends in the resource name id/toolbar1.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
