/*
 * Inflates R.layout.fish_page_2 and binds two button containers, a description, a horizontal
 * scroll view and an image under a LinearLayout root. inflate delegates to bind, which checks the
 * five children in order and returns an immutable holder only when every one is found, so callers
 * can fill the containers without null checks.
 */
package com.drabedex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabedex.master.R;

/**
 * Holds the views of R.layout.fish_page_2. Every child is required.
 */
public final class FishPage2Binding implements ViewBinding {
  /**
   * getRoot returns this typed as a LinearLayout, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final LinearLayout buttonContainer2;

  @NonNull
  public final TextView desc;

  @NonNull
  public final HorizontalScrollView horizontalScrollView2;

  @NonNull
  public final ImageView image;

  private FishPage2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttonContainer,
      @NonNull LinearLayout buttonContainer2, @NonNull TextView desc,
      @NonNull HorizontalScrollView horizontalScrollView2, @NonNull ImageView image) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.buttonContainer2 = buttonContainer2;
    this.desc = desc;
    this.horizontalScrollView2 = horizontalScrollView2;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FishPage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FishPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is unattached, so the layout root is returned; the parent supplies layout params
    // only. Attaching is done by addView below.
    View root = inflater.inflate(R.layout.fish_page_2, parent, false);
    if (attachToParent) {
      // Needs a non-null parent if attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FishPage2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run as button_container, button_container_2, desc, horizontal_scroll_view_2, image;
    // id always holds the one being tried.
    missingId: {
      id = R.id.button_container;
      LinearLayout buttonContainer = (LinearLayout) rootView.findViewById(id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.button_container_2;
      LinearLayout buttonContainer2 = (LinearLayout) rootView.findViewById(id);
      if (buttonContainer2 == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = (TextView) rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.horizontal_scroll_view_2;
      // The found view must be a HorizontalScrollView. A view of another type with this ID throws
      // ClassCastException instead of reaching the null check.
      HorizontalScrollView horizontalScrollView2 = (HorizontalScrollView) rootView.findViewById(id);
      if (horizontalScrollView2 == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      return new FishPage2Binding((LinearLayout) rootView, buttonContainer, buttonContainer2, desc,
          horizontalScrollView2, image);
    }
    // Example: if only image is missing, four lookups pass and the message names image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
