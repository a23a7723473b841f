/*
 * Binds the crop_name_item_card layout, whose root is itself a single TextView, so the root and
 * tvCropNameTitle refer to the same view. The inflate overloads create the view and pass it to
 * bind, which needs no id lookup and only casts the root.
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

public final class CropNameItemCardBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCropNameTitle;

  private CropNameItemCardBinding(@NonNull TextView rootView, @NonNull TextView tvCropNameTitle) {
    this.rootView = rootView;
    this.tvCropNameTitle = tvCropNameTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CropNameItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropNameItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; attaching happens in the next step and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.crop_name_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropNameItemCardBinding bind(@NonNull View rootView) {
    // The null root is rejected explicitly because there is no child lookup that would otherwise
    // fail with a named id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The whole layout is the title view; a root of any type other than TextView throws
    // ClassCastException here.
    TextView tvCropNameTitle = (TextView) rootView;

    return new CropNameItemCardBinding((TextView) rootView, tvCropNameTitle);
  }
}
