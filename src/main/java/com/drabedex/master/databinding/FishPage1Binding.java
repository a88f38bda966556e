/*
 * Holds typed references to the eleven required children of the fish_page_1 layout. These are
 * three image and caption pairs, a title, an image ViewPager, a second RecyclerView, a
 * NestedScrollView and a SmartRefreshLayout. Instances come only from bind, either directly or
 * through the inflate overloads. bind looks up each child by ID in a fixed order before
 * constructing, so all public fields are non-null once an instance exists. The root must be a
 * LinearLayout.
 */
package com.drabedex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.drabedex.master.R;

public final class FishPage1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final TextView image1Title;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final TextView image2Title;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final TextView image3Title;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager viewImagePager;

  /**
   * Argument order follows bind's call, not the XML. Swapping two parameters of the same type,
   * such as image1Title and image2Title, would still compile and silently mix up the fields.
   */
  private FishPage1Binding(@NonNull LinearLayout rootView, @NonNull ImageView image1,
      @NonNull TextView image1Title, @NonNull ImageView image2, @NonNull TextView image2Title,
      @NonNull ImageView image3, @NonNull TextView image3Title,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerView2,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView title,
      @NonNull ViewPager viewImagePager) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image1Title = image1Title;
    this.image2 = image2;
    this.image2Title = image2Title;
    this.image3 = image3;
    this.image3Title = image3Title;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView2 = recyclerView2;
    this.refreshLayout = refreshLayout;
    this.title = title;
    this.viewImagePager = viewImagePager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FishPage1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent drops the root's layout_ attributes, because LayoutInflater has
    // nothing to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FishPage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. It is added by hand below only when asked, and a
    // null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.fish_page_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FishPage1Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // findViewById searches the whole subtree, including the root itself, so these IDs need not
      // belong to direct children.
      id = R.id.image1;
      ImageView image1 = (ImageView) rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image1_title;
      TextView image1Title = (TextView) rootView.findViewById(id);
      if (image1Title == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = (ImageView) rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image2_title;
      TextView image2Title = (TextView) rootView.findViewById(id);
      if (image2Title == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = (ImageView) rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image3_title;
      TextView image3Title = (TextView) rootView.findViewById(id);
      if (image3Title == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      // Each cast assumes the type declared in the XML. A view with this ID of another class
      // throws ClassCastException instead of reaching the null check.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recycler_view_2;
      RecyclerView recyclerView2 = (RecyclerView) rootView.findViewById(id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewImagePager;
      ViewPager viewImagePager = (ViewPager) rootView.findViewById(id);
      if (viewImagePager == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded, so no field is null.
      return new FishPage1Binding((LinearLayout) rootView, image1, image1Title, image2, image2Title,
          image3, image3Title, nestedScrollView, recyclerView2, refreshLayout, title,
          viewImagePager);
    }
    // id names the lookup that failed. For example, if image1 through recycler_view_2 exist but
    // refresh_layout does not, the message ends in package:id/refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
