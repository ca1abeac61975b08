/*
 * Binds the ocr_dialouge layout: a LinearLayout root with four required children, three
 * LinearLayouts and the cancelAdd TextView. inflate creates the tree and delegates to bind, which
 * checks each id in the order declared. bind builds the binding only when all four are found, so
 * no field of a returned instance is null.
 */
package com.brilatra.englishthesaurus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brilatra.englishthesaurus.R;

public final class OcrDialougeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cameraLayout;

  @NonNull
  public final TextView cancelAdd;

  @NonNull
  public final LinearLayout galleryLayout;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Private, so only bind constructs instances, and only after all four of its lookups have
   * succeeded.
   */
  private OcrDialougeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cameraLayout,
      @NonNull TextView cancelAdd, @NonNull LinearLayout galleryLayout,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.cameraLayout = cameraLayout;
    this.cancelAdd = cancelAdd;
    this.galleryLayout = galleryLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OcrDialougeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent with a null parent fails at addView. With false, the parent
   * only supplies layout parameters and the caller adds the root later.
   */
  @NonNull
  public static OcrDialougeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ocr_dialouge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OcrDialougeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.cameraLayout;
      LinearLayout cameraLayout = rootView.findViewById(id);
      if (cameraLayout == null) {
        break missingId;
      }

      id = R.id.cancelAdd;
      TextView cancelAdd = rootView.findViewById(id);
      if (cancelAdd == null) {
        break missingId;
      }

      // Example: if galleryLayout is missing, cameraLayout and cancelAdd are found first, id is
      // left as R.id.galleryLayout, titleLayout is never searched, and the exception names the
      // galleryLayout resource.
      id = R.id.galleryLayout;
      LinearLayout galleryLayout = rootView.findViewById(id);
      if (galleryLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root cast is checked last, so a non-LinearLayout root throws ClassCastException only
      // after every child has been found.
      return new OcrDialougeBinding((LinearLayout) rootView, cameraLayout, cancelAdd, galleryLayout,
          titleLayout);
    }
    // Converts the numeric id into its package-qualified resource name so that the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
