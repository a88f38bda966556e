/*
 * Inflates R.layout.vegetable_page_1_image_layout, a FrameLayout root over an image and a title,
 * and holds typed references to them. Both inflate overloads finish in bind, which creates the
 * binding only after both children have been found.
 */
package com.drabedex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabedex.master.R;

/**
 * Holds the views of R.layout.vegetable_page_1_image_layout. Every child is required.
 */
public final class VegetablePage1ImageLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageViewPaper;

  @NonNull
  public final TextView title;

  private VegetablePage1ImageLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageViewPaper, @NonNull TextView title) {
    this.rootView = rootView;
    this.imageViewPaper = imageViewPaper;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VegetablePage1ImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VegetablePage1ImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root. The parent only lends
    // layout params until addView below attaches it.
    View root = inflater.inflate(R.layout.vegetable_page_1_image_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VegetablePage1ImageLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // imageViewPaper is checked before title, and id follows each lookup so a break reports the
    // right one.
    missingId: {
      id = R.id.imageViewPaper;
      ImageView imageViewPaper = (ImageView) rootView.findViewById(id);
      if (imageViewPaper == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type throws ClassCastException.
      return new VegetablePage1ImageLayoutBinding((FrameLayout) rootView, imageViewPaper, title);
    }
    // Example: with imageViewPaper missing, id is R.id.imageViewPaper and title is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
