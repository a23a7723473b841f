/*
 * Binds district_type_item_card, whose only view is a TextView acting as both the root and
 * tvDistrictTypeTitle. The inflate overloads create it and forward it to bind, which validates and
 * casts the root rather than looking up children.
 */
package com.fenridor.croplifespan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenridor.croplifespan.R;

public final class DistrictTypeItemCardBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvDistrictTypeTitle;

  private DistrictTypeItemCardBinding(@NonNull TextView rootView,
      @NonNull TextView tvDistrictTypeTitle) {
    this.rootView = rootView;
    this.tvDistrictTypeTitle = tvDistrictTypeTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DistrictTypeItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the TextView is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DistrictTypeItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the TextView itself, which bind depends on;
    // any parent only shapes layout params.
    View root = inflater.inflate(R.layout.district_type_item_card, parent, false);
    // A true flag means addView runs on the parent, so the parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DistrictTypeItemCardBinding bind(@NonNull View rootView) {
    // The explicit null check stands in for the missing-id error the other bindings raise, because
    // nothing here is looked up by id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvDistrictTypeTitle = (TextView) rootView;

    // The same cast view fills both fields; a root that is not a TextView throws
    // ClassCastException.
    return new DistrictTypeItemCardBinding((TextView) rootView, tvDistrictTypeTitle);
  }
}
