/*
 * Binds the cls_data_item_card layout: a RelativeLayout root with two LinearLayouts and three
 * TextViews, exposed as public final fields. inflate builds the view tree and defers to bind,
 * which resolves the five children by id in a fixed order. bind then either constructs the binding
 * or throws a NullPointerException naming the first id not found. The private constructor sets the
 * fields once, so a binding stays tied to the single view tree it was built from.
 */
package com.fenridor.croplifespan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenridor.croplifespan.R;

public final class ClsDataItemCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llCardMain;

  @NonNull
  public final LinearLayout llItemCard;

  @NonNull
  public final TextView tvClsId;

  @NonNull
  public final TextView tvClsType;

  @NonNull
  public final TextView tvCropName;

  private ClsDataItemCardBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llCardMain,
      @NonNull LinearLayout llItemCard, @NonNull TextView tvClsId, @NonNull TextView tvClsType,
      @NonNull TextView tvCropName) {
    this.rootView = rootView;
    this.llCardMain = llCardMain;
    this.llItemCard = llItemCard;
    this.tvClsId = tvClsId;
    this.tvClsType = tvClsType;
    this.tvCropName = tvCropName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClsDataItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card root keeps only the layout params it creates for itself and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClsDataItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params; attaching is done separately, so the
    // card root and not the parent reaches bind.
    View root = inflater.inflate(R.layout.cls_data_item_card, parent, false);
    // A true flag with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClsDataItemCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks run llCardMain, llItemCard, tvClsId, tvClsType, then tvCropName. If both tvClsId
    // and tvCropName were absent, the error would name tvClsId, because it is checked first.
    missingId: {
      id = R.id.llCardMain;
      LinearLayout llCardMain = ViewBindings.findChildViewById(rootView, id);
      if (llCardMain == null) {
        break missingId;
      }

      id = R.id.llItemCard;
      LinearLayout llItemCard = ViewBindings.findChildViewById(rootView, id);
      if (llItemCard == null) {
        break missingId;
      }

      id = R.id.tvClsId;
      TextView tvClsId = ViewBindings.findChildViewById(rootView, id);
      if (tvClsId == null) {
        break missingId;
      }

      id = R.id.tvClsType;
      TextView tvClsType = ViewBindings.findChildViewById(rootView, id);
      if (tvClsType == null) {
        break missingId;
      }

      id = R.id.tvCropName;
      TextView tvCropName = ViewBindings.findChildViewById(rootView, id);
      if (tvCropName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, otherwise it throws
      // ClassCastException.
      return new ClsDataItemCardBinding((RelativeLayout) rootView, llCardMain, llItemCard, tvClsId,
          tvClsType, tvCropName);
    }
    // id still holds the value assigned just before the failed lookup, which is why it is
    // reassigned ahead of every search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
