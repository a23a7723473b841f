/*
 * Gives typed access to the views of the activity_nutritional_disorder layout, with the same
 * pattern as the other bindings. inflate builds the view tree and passes it to bind. bind checks
 * the twelve required child ids one after another and either returns a binding whose fields are
 * all non-null or throws. The root LinearLayout is exposed only through getRoot.
 */
package com.fenridor.croplifespan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenridor.croplifespan.R;

/**
 * Every field is final and assigned once, so a binding always refers to the single tree it was
 * built from.
 */
public final class ActivityNutritionalDisorderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnExitNutrDef;

  @NonNull
  public final Button btnSubmitNutrDef;

  @NonNull
  public final ImageView ivCropPICNutrDef;

  @NonNull
  public final ImageView ivCropPICNutrDef1;

  @NonNull
  public final ImageView ivCropPICNutrDef2;

  @NonNull
  public final RadioButton rbtnAgricultureNutrDef;

  @NonNull
  public final RadioButton rbtnHorticultureNutrDef;

  @NonNull
  public final RadioGroup rgbtnGroupAHNutrDef;

  @NonNull
  public final Spinner spinnerCropNamesNutrDef;

  @NonNull
  public final Spinner spinnerCropNutrDefname;

  @NonNull
  public final Spinner spinnerDistrictNutrDef;

  @NonNull
  public final TextView tvLoggedinNutrDef;

  /**
   * Private so that instances come only from bind, after each argument has been checked for null.
   */
  private ActivityNutritionalDisorderBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnExitNutrDef, @NonNull Button btnSubmitNutrDef,
      @NonNull ImageView ivCropPICNutrDef, @NonNull ImageView ivCropPICNutrDef1,
      @NonNull ImageView ivCropPICNutrDef2, @NonNull RadioButton rbtnAgricultureNutrDef,
      @NonNull RadioButton rbtnHorticultureNutrDef, @NonNull RadioGroup rgbtnGroupAHNutrDef,
      @NonNull Spinner spinnerCropNamesNutrDef, @NonNull Spinner spinnerCropNutrDefname,
      @NonNull Spinner spinnerDistrictNutrDef, @NonNull TextView tvLoggedinNutrDef) {
    this.rootView = rootView;
    this.btnExitNutrDef = btnExitNutrDef;
    this.btnSubmitNutrDef = btnSubmitNutrDef;
    this.ivCropPICNutrDef = ivCropPICNutrDef;
    this.ivCropPICNutrDef1 = ivCropPICNutrDef1;
    this.ivCropPICNutrDef2 = ivCropPICNutrDef2;
    this.rbtnAgricultureNutrDef = rbtnAgricultureNutrDef;
    this.rbtnHorticultureNutrDef = rbtnHorticultureNutrDef;
    this.rgbtnGroupAHNutrDef = rgbtnGroupAHNutrDef;
    this.spinnerCropNamesNutrDef = spinnerCropNamesNutrDef;
    this.spinnerCropNutrDefname = spinnerCropNutrDefname;
    this.spinnerDistrictNutrDef = spinnerDistrictNutrDef;
    this.tvLoggedinNutrDef = tvLoggedinNutrDef;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same object that was passed to bind; no lookup or inflation happens here.
    return rootView;
  }

  @NonNull
  public static ActivityNutritionalDisorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNutritionalDisorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attach is forced false here and
    // handled by the addView below instead.
    View root = inflater.inflate(R.layout.activity_nutritional_disorder, parent, false);
    // Requires a non-null parent when true, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNutritionalDisorderBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it identifies the view that failed.
    int id;
    // The first null lookup breaks out of this labeled block; any views later in the sequence are
    // not searched.
    missingId: {
      id = R.id.btn_ExitNutrDef;
      Button btnExitNutrDef = ViewBindings.findChildViewById(rootView, id);
      if (btnExitNutrDef == null) {
        break missingId;
      }

      id = R.id.btn_SubmitNutrDef;
      Button btnSubmitNutrDef = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitNutrDef == null) {
        break missingId;
      }

      id = R.id.ivCropPICNutrDef;
      ImageView ivCropPICNutrDef = ViewBindings.findChildViewById(rootView, id);
      if (ivCropPICNutrDef == null) {
        break missingId;
      }

      id = R.id.ivCropPICNutrDef1;
      ImageView ivCropPICNutrDef1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCropPICNutrDef1 == null) {
        break missingId;
      }

      id = R.id.ivCropPICNutrDef2;
      ImageView ivCropPICNutrDef2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCropPICNutrDef2 == null) {
        break missingId;
      }

      // The two radio buttons and rgbtnGroupAHNutrDef are looked up independently; bind does not
      // verify that the buttons sit inside that group.
      id = R.id.rbtnAgricultureNutrDef;
      RadioButton rbtnAgricultureNutrDef = ViewBindings.findChildViewById(rootView, id);
      if (rbtnAgricultureNutrDef == null) {
        break missingId;
      }

      id = R.id.rbtnHorticultureNutrDef;
      RadioButton rbtnHorticultureNutrDef = ViewBindings.findChildViewById(rootView, id);
      if (rbtnHorticultureNutrDef == null) {
        break missingId;
      }

      id = R.id.rgbtnGroupAHNutrDef;
      RadioGroup rgbtnGroupAHNutrDef = ViewBindings.findChildViewById(rootView, id);
      if (rgbtnGroupAHNutrDef == null) {
        break missingId;
      }

      id = R.id.spinnerCropNamesNutrDef;
      // A view found under this id but of a different class fails the assignment with
      // ClassCastException rather than being treated as missing.
      Spinner spinnerCropNamesNutrDef = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCropNamesNutrDef == null) {
        break missingId;
      }

      id = R.id.spinnerCropNutrDefname;
      Spinner spinnerCropNutrDefname = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCropNutrDefname == null) {
        break missingId;
      }

      id = R.id.spinnerDistrictNutrDef;
      Spinner spinnerDistrictNutrDef = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDistrictNutrDef == null) {
        break missingId;
      }

      id = R.id.tvLoggedinNutrDef;
      TextView tvLoggedinNutrDef = ViewBindings.findChildViewById(rootView, id);
      if (tvLoggedinNutrDef == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast requires the layout's root to be a
      // LinearLayout.
      return new ActivityNutritionalDisorderBinding((LinearLayout) rootView, btnExitNutrDef,
          btnSubmitNutrDef, ivCropPICNutrDef, ivCropPICNutrDef1, ivCropPICNutrDef2,
          rbtnAgricultureNutrDef, rbtnHorticultureNutrDef, rgbtnGroupAHNutrDef,
          spinnerCropNamesNutrDef, spinnerCropNutrDefname, spinnerDistrictNutrDef,
          tvLoggedinNutrDef);
    }
    // Example: "Missing required view with ID:
    // com.fenridor.croplifespan:id/spinnerDistrictNutrDef".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null return, so callers never see a partially populated binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
