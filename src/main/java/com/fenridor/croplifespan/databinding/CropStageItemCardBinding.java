/*
 * Binds crop_stage_item_card, a layout made of one TextView that serves as both the root and
 * tvCropStageTitle. The inflate overloads produce the view, optionally attach it to a parent, and
 * pass it to bind, which casts the root instead of searching for children by id.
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

public final class CropStageItemCardBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCropStageTitle;

  private CropStageItemCardBinding(@NonNull TextView rootView,
      @NonNull TextView tvCropStageTitle) {
    this.rootView = rootView;
    this.tvCropStageTitle = tvCropStageTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CropStageItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropStageItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that bind receives the TextView itself; a supplied parent
    // contributes only layout params.
    View root = inflater.inflate(R.layout.crop_stage_item_card, parent, false);
    // Calling addView on a null parent fails, so a true flag needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropStageItemCardBinding bind(@NonNull View rootView) {
    // The guard gives a clear error for a null root, since no id lookup runs that would report a
    // missing view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up pointing at this one TextView; a non-TextView root throws
    // ClassCastException.
    TextView tvCropStageTitle = (TextView) rootView;

    return new CropStageItemCardBinding((TextView) rootView, tvCropStageTitle);
  }
}
