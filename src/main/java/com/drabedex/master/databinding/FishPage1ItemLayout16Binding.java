/*
 * Binds the image, title and inner FrameLayout of the fish_page_1_item_layout_1_6 row, whose root
 * is a CardView. Here the field named rootView is a child found by the root_view ID. The actual
 * root is held in root and returned by getRoot. As in the other bindings, bind must find every
 * child before an instance exists.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.drabedex.master.R;

public final class FishPage1ItemLayout16Binding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final ImageView image;

  /**
   * The child matched by R.id.root_view. Code that needs the outer view should call getRoot
   * instead of reading this field.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView title;

  private FishPage1ItemLayout16Binding(@NonNull CardView root, @NonNull ImageView image,
      @NonNull FrameLayout rootView, @NonNull TextView title) {
    this.root = root;
    this.image = image;
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static FishPage1ItemLayout16Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FishPage1ItemLayout16Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the CardView itself. A null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fish_page_1_item_layout_1_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FishPage1ItemLayout16Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.root_view;
      // The trailing underscore avoids clashing with the parameter rootView. The parameter is the
      // outer CardView, while this local is the inner FrameLayout.
      FrameLayout rootView_ = (FrameLayout) rootView.findViewById(id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new FishPage1ItemLayout16Binding((CardView) rootView, image, rootView_, title);
    }
    // A missing root_view reports package:id/root_view, since id was set just before that lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
