/*
 * Inflates R.layout.fish_page_1_item_layout_1_8 under a CardView root and keeps its card, image
 * and title as final fields. Every inflate call finishes in bind, so a binding only exists once
 * all three children have been found and cast.
 */
package com.drabedex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.drabedex.master.R;

/**
 * Holds the views of R.layout.fish_page_1_item_layout_1_8. Every child is required.
 */
public final class FishPage1ItemLayout18Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  private FishPage1ItemLayout18Binding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull ImageView image, @NonNull TextView title) {
    this.rootView = rootView;
    this.card = card;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FishPage1ItemLayout18Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FishPage1ItemLayout18Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the layout root is returned. The parent is used only for
    // layout params; attaching is left to addView below.
    View root = inflater.inflate(R.layout.fish_page_1_item_layout_1_8, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FishPage1ItemLayout18Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.card;
      // If the root itself has R.id.card, findViewById returns the root, making card and rootView
      // one object.
      CardView card = (CardView) rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a CardView.
      return new FishPage1ItemLayout18Binding((CardView) rootView, card, image, title);
    }
    // Example: a layout lacking title passes card and image, leaves id at R.id.title, and the
    // message ends in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
