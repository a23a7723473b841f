/*
 * Gives typed, direct access to the views of the activity_crop_pests layout so callers read fields
 * instead of searching the tree themselves. Both inflate methods build the view tree and hand it
 * to bind; bind can also be called on a tree inflated elsewhere. bind looks up the twenty-two
 * required child ids in a fixed order and either returns a fully populated object or throws. As a
 * result every public field is non-null once an instance exists, and the root LinearLayout is
 * reached only through getRoot.
 */
package com.fenridor.croplifespan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
 * All fields are final and set once in the private constructor, so an instance stays tied to the
 * one view tree it was bound to; a new tree needs a new bind call.
 */
public final class ActivityCropPestsBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it receives to LinearLayout, so a layout whose root is
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnExitPest;

  @NonNull
  public final Button btnSubmitPest;

  @NonNull
  public final EditText etvExtentCropDamage;

  @NonNull
  public final EditText etvExtentCropSown;

  @NonNull
  public final ImageView ivCropPICPest;

  @NonNull
  public final ImageView ivCropPICPest1;

  @NonNull
  public final ImageView ivCropPICPest2;

  @NonNull
  public final LinearLayout llETLCSD;

  @NonNull
  public final RadioButton rbtnAgriculturePest;

  @NonNull
  public final RadioButton rbtnETLNo;

  @NonNull
  public final RadioButton rbtnETLYes;

  @NonNull
  public final RadioButton rbtnHorticulturePest;

  @NonNull
  public final RadioGroup rgbtnGroup;

  @NonNull
  public final RadioGroup rgbtnGroupAHPest;

  @NonNull
  public final Spinner spinnerCropNamesPest;

  @NonNull
  public final Spinner spinnerCropNamess;

  @NonNull
  public final Spinner spinnerCropPestname;

  @NonNull
  public final Spinner spinnerCropStagess;

  @NonNull
  public final Spinner spinnerDistrictPest;

  @NonNull
  public final Spinner spinnerIntensity;

  @NonNull
  public final Spinner spinnerStagesPest;

  @NonNull
  public final TextView tvLoggedinPest;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityCropPestsBinding(@NonNull LinearLayout rootView, @NonNull Button btnExitPest,
      @NonNull Button btnSubmitPest, @NonNull EditText etvExtentCropDamage,
      @NonNull EditText etvExtentCropSown, @NonNull ImageView ivCropPICPest,
      @NonNull ImageView ivCropPICPest1, @NonNull ImageView ivCropPICPest2,
      @NonNull LinearLayout llETLCSD, @NonNull RadioButton rbtnAgriculturePest,
      @NonNull RadioButton rbtnETLNo, @NonNull RadioButton rbtnETLYes,
      @NonNull RadioButton rbtnHorticulturePest, @NonNull RadioGroup rgbtnGroup,
      @NonNull RadioGroup rgbtnGroupAHPest, @NonNull Spinner spinnerCropNamesPest,
      @NonNull Spinner spinnerCropNamess, @NonNull Spinner spinnerCropPestname,
      @NonNull Spinner spinnerCropStagess, @NonNull Spinner spinnerDistrictPest,
      @NonNull Spinner spinnerIntensity, @NonNull Spinner spinnerStagesPest,
      @NonNull TextView tvLoggedinPest) {
    this.rootView = rootView;
    this.btnExitPest = btnExitPest;
    this.btnSubmitPest = btnSubmitPest;
    this.etvExtentCropDamage = etvExtentCropDamage;
    this.etvExtentCropSown = etvExtentCropSown;
    this.ivCropPICPest = ivCropPICPest;
    this.ivCropPICPest1 = ivCropPICPest1;
    this.ivCropPICPest2 = ivCropPICPest2;
    this.llETLCSD = llETLCSD;
    this.rbtnAgriculturePest = rbtnAgriculturePest;
    this.rbtnETLNo = rbtnETLNo;
    this.rbtnETLYes = rbtnETLYes;
    this.rbtnHorticulturePest = rbtnHorticulturePest;
    this.rgbtnGroup = rgbtnGroup;
    this.rgbtnGroupAHPest = rgbtnGroupAHPest;
    this.spinnerCropNamesPest = spinnerCropNamesPest;
    this.spinnerCropNamess = spinnerCropNamess;
    this.spinnerCropPestname = spinnerCropPestname;
    this.spinnerCropStagess = spinnerCropStagess;
    this.spinnerDistrictPest = spinnerDistrictPest;
    this.spinnerIntensity = spinnerIntensity;
    this.spinnerStagesPest = spinnerStagesPest;
    this.tvLoggedinPest = tvLoggedinPest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, not a new inflation.
    return rootView;
  }

  @NonNull
  public static ActivityCropPestsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no layout params from one and is not attached
    // anywhere; the caller must add it to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropPestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when attachToParent is false so the inflater can create layout
    // params for the root from it; attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_crop_pests, parent, false);
    // parent is @Nullable, but passing true requires a non-null parent because addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so fresh inflations and existing trees go through the same
    // missing-view check.
    return bind(root);
  }

  @NonNull
  public static ActivityCropPestsBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after an early exit it names the first view that was
    // not found. For example, if btn_ExitPest is present but btn_SubmitPest is not, id is
    // R.id.btn_SubmitPest when the block is left.
    int id;
    // Each null check below jumps out of this labeled block, skipping the remaining lookups and
    // the constructor call.
    missingId: {
      id = R.id.btn_ExitPest;
      // findChildViewById searches the views below rootView. If a view has a matching id but a
      // different class, the assignment throws ClassCastException rather than yielding null.
      Button btnExitPest = ViewBindings.findChildViewById(rootView, id);
      if (btnExitPest == null) {
        break missingId;
      }

      id = R.id.btn_SubmitPest;
      Button btnSubmitPest = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitPest == null) {
        break missingId;
      }

      id = R.id.etvExtentCropDamage;
      EditText etvExtentCropDamage = ViewBindings.findChildViewById(rootView, id);
      if (etvExtentCropDamage == null) {
        break missingId;
      }

      id = R.id.etvExtentCropSown;
      EditText etvExtentCropSown = ViewBindings.findChildViewById(rootView, id);
      if (etvExtentCropSown == null) {
        break missingId;
      }

      id = R.id.ivCropPICPest;
      ImageView ivCropPICPest = ViewBindings.findChildViewById(rootView, id);
      if (ivCropPICPest == null) {
        break missingId;
      }

      id = R.id.ivCropPICPest1;
      ImageView ivCropPICPest1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCropPICPest1 == null) {
        break missingId;
      }

      id = R.id.ivCropPICPest2;
      ImageView ivCropPICPest2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCropPICPest2 == null) {
        break missingId;
      }

      id = R.id.llETLCSD;
      LinearLayout llETLCSD = ViewBindings.findChildViewById(rootView, id);
      if (llETLCSD == null) {
        break missingId;
      }

      id = R.id.rbtnAgriculturePest;
      RadioButton rbtnAgriculturePest = ViewBindings.findChildViewById(rootView, id);
      if (rbtnAgriculturePest == null) {
        break missingId;
      }

      id = R.id.rbtnETLNo;
      RadioButton rbtnETLNo = ViewBindings.findChildViewById(rootView, id);
      if (rbtnETLNo == null) {
        break missingId;
      }

      // Each radio button is found by its own id, independent of the radio groups; bind does not
      // check which group holds it.
      id = R.id.rbtnETLYes;
      RadioButton rbtnETLYes = ViewBindings.findChildViewById(rootView, id);
      if (rbtnETLYes == null) {
        break missingId;
      }

      id = R.id.rbtnHorticulturePest;
      RadioButton rbtnHorticulturePest = ViewBindings.findChildViewById(rootView, id);
      if (rbtnHorticulturePest == null) {
        break missingId;
      }

      id = R.id.rgbtnGroup;
      RadioGroup rgbtnGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgbtnGroup == null) {
        break missingId;
      }

      id = R.id.rgbtnGroupAHPest;
      RadioGroup rgbtnGroupAHPest = ViewBindings.findChildViewById(rootView, id);
      if (rgbtnGroupAHPest == null) {
        break missingId;
      }

      id = R.id.spinnerCropNamesPest;
      Spinner spinnerCropNamesPest = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCropNamesPest == null) {
        break missingId;
      }

      id = R.id.spinnerCropNamess;
      Spinner spinnerCropNamess = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCropNamess == null) {
        break missingId;
      }

      id = R.id.spinnerCropPestname;
      Spinner spinnerCropPestname = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCropPestname == null) {
        break missingId;
      }

      id = R.id.spinnerCropStagess;
      Spinner spinnerCropStagess = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCropStagess == null) {
        break missingId;
      }

      id = R.id.spinnerDistrictPest;
      Spinner spinnerDistrictPest = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDistrictPest == null) {
        break missingId;
      }

      id = R.id.spinnerIntensity;
      Spinner spinnerIntensity = ViewBindings.findChildViewById(rootView, id);
      if (spinnerIntensity == null) {
        break missingId;
      }

      id = R.id.spinnerStagesPest;
      Spinner spinnerStagesPest = ViewBindings.findChildViewById(rootView, id);
      if (spinnerStagesPest == null) {
        break missingId;
      }

      id = R.id.tvLoggedinPest;
      TextView tvLoggedinPest = ViewBindings.findChildViewById(rootView, id);
      if (tvLoggedinPest == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. The cast depends on the root view of
      // activity_crop_pests being a LinearLayout.
      return new ActivityCropPestsBinding((LinearLayout) rootView, btnExitPest, btnSubmitPest,
          etvExtentCropDamage, etvExtentCropSown, ivCropPICPest, ivCropPICPest1, ivCropPICPest2,
          llETLCSD, rbtnAgriculturePest, rbtnETLNo, rbtnETLYes, rbtnHorticulturePest, rgbtnGroup,
          rgbtnGroupAHPest, spinnerCropNamesPest, spinnerCropNamess, spinnerCropPestname,
          spinnerCropStagess, spinnerDistrictPest, spinnerIntensity, spinnerStagesPest,
          tvLoggedinPest);
    }
    // Example: a missing Exit button gives "Missing required view with ID:
    // com.fenridor.croplifespan:id/btn_ExitPest".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller can never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
