/*
 * Binds the crop-disease screen layout to typed view fields. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind finds each required child by id and passes them
 * all to the private constructor. Callers reach the widgets through the public final fields and
 * the whole tree through getRoot. A layout that lacks any listed id fails at bind time with a
 * NullPointerException naming that id, not later when the field is first used.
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
 * Instances come only from bind, so every field is set to a found view once an instance exists.
 */
public final  class ActivityCropDiseasesBinding
 implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnExitDise;

    @NonNull
    public final Button btnSubmitDise;

    @NonNull
    public final EditText etvDisExtentCropDamage;

    @NonNull
    public final EditText etvDisExtentCropSown;

    @NonNull
    public final ImageView ivCropPICDise;

    @NonNull
    public final ImageView ivCropPICDise1;

    @NonNull
    public final ImageView ivCropPICDise2;

    /**
     * A nested container, not a single widget. bind requires it just as strictly as the inputs.
     */
    @NonNull
    public final LinearLayout llDisETLCSD;

    @NonNull
    public final RadioButton rbtnAgricultureDise;

    @NonNull
    public final RadioButton rbtnDisETLNo;

    @NonNull
    public final RadioButton rbtnDisETLYes;

    @NonNull
    public final RadioButton rbtnHorticultureDise;

    @NonNull
    public final RadioGroup rgbtnDisGroup;

    @NonNull
    public final RadioGroup rgbtnGroupAHDise;

    @NonNull
    public final Spinner spinnerCropDisename;

    @NonNull
    public final Spinner spinnerCropNamesDise;

    @NonNull
    public final Spinner spinnerDisIntensity;

    @NonNull
    public final Spinner spinnerDistrictDise;

    @NonNull
    public final TextView tvLoggedinDise;

    /**
     * Private, so bind is its only caller, and bind calls it only after every lookup succeeded.
     */
    private ActivityCropDiseasesBinding(@NonNull LinearLayout rootView, @NonNull Button btnExitDise,
        @NonNull Button btnSubmitDise, @NonNull EditText etvDisExtentCropDamage,
        @NonNull EditText etvDisExtentCropSown, @NonNull ImageView ivCropPICDise,
        @NonNull ImageView ivCropPICDise1, @NonNull ImageView ivCropPICDise2,
        @NonNull LinearLayout llDisETLCSD, @NonNull RadioButton rbtnAgricultureDise,
        @NonNull RadioButton rbtnDisETLNo, @NonNull RadioButton rbtnDisETLYes,
        @NonNull RadioButton rbtnHorticultureDise, @NonNull RadioGroup rgbtnDisGroup,
        @NonNull RadioGroup rgbtnGroupAHDise, @NonNull Spinner spinnerCropDisename,
        @NonNull Spinner spinnerCropNamesDise, @NonNull Spinner spinnerDisIntensity,
        @NonNull Spinner spinnerDistrictDise, @NonNull TextView tvLoggedinDise) {
      this.rootView = rootView;
      this.btnExitDise = btnExitDise;
      this.btnSubmitDise = btnSubmitDise;
      this.etvDisExtentCropDamage = etvDisExtentCropDamage;
      this.etvDisExtentCropSown = etvDisExtentCropSown;
      this.ivCropPICDise = ivCropPICDise;
      this.ivCropPICDise1 = ivCropPICDise1;
      this.ivCropPICDise2 = ivCropPICDise2;
      this.llDisETLCSD = llDisETLCSD;
      this.rbtnAgricultureDise = rbtnAgricultureDise;
      this.rbtnDisETLNo = rbtnDisETLNo;
      this.rbtnDisETLYes = rbtnDisETLYes;
      this.rbtnHorticultureDise = rbtnHorticultureDise;
      this.rgbtnDisGroup = rgbtnDisGroup;
      this.rgbtnGroupAHDise = rgbtnGroupAHDise;
      this.spinnerCropDisename = spinnerCropDisename;
      this.spinnerCropNamesDise = spinnerCropNamesDise;
      this.spinnerDisIntensity = spinnerDisIntensity;
      this.spinnerDistrictDise = spinnerDistrictDise;
      this.tvLoggedinDise = tvLoggedinDise;
    }

    /**
     * Returns the same LinearLayout that bind received. This is the view to place on screen.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    /**
     * Inflates with no parent. The root's layout_ attributes are then not resolved against any
     * container.
     */
    @NonNull
    public static ActivityCropDiseasesBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCropDiseasesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Passes false here and attaches by hand below, so the returned view is the layout root and
      // not the parent. When attachToParent is true, parent must be non-null or addView throws.
      View root = inflater.inflate(R.layout.activity_crop_diseases, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      // bind runs after any attaching, so a missing id still throws even though the view was
      // already added to the parent.
      return bind(root);
    }

    /**
     * Looks up the ids in a fixed order and stops at the first missing one. If several are absent,
     * the error names only the earliest.
     */
    @NonNull
    public static ActivityCropDiseasesBinding bind(@NonNull View rootView) {
      // Each missing view breaks out with its id so the error below can name it.
      int id;
      // The return at the end of this block is reached only when every lookup found its view. Any
      // break skips it and falls through to the throw.
      missingId: {
        // Some ids carry an underscore, such as btn_ExitDise, while their fields do not. Renaming
        // an id in the layout means changing the matching R.id reference here.
        id = R.id.btn_ExitDise;
        Button btnExitDise = ViewBindings.findChildViewById(rootView, id);
        if (btnExitDise == null) {
          break missingId;
        }

        id = R.id.btn_SubmitDise;
        Button btnSubmitDise = ViewBindings.findChildViewById(rootView, id);
        if (btnSubmitDise == null) {
          break missingId;
        }

        id = R.id.etvDisExtentCropDamage;
        EditText etvDisExtentCropDamage = ViewBindings.findChildViewById(rootView, id);
        if (etvDisExtentCropDamage == null) {
          break missingId;
        }

        id = R.id.etvDisExtentCropSown;
        EditText etvDisExtentCropSown = ViewBindings.findChildViewById(rootView, id);
        if (etvDisExtentCropSown == null) {
          break missingId;
        }

        id = R.id.ivCropPICDise;
        ImageView ivCropPICDise = ViewBindings.findChildViewById(rootView, id);
        if (ivCropPICDise == null) {
          break missingId;
        }

        id = R.id.ivCropPICDise1;
        ImageView ivCropPICDise1 = ViewBindings.findChildViewById(rootView, id);
        if (ivCropPICDise1 == null) {
          break missingId;
        }

        id = R.id.ivCropPICDise2;
        ImageView ivCropPICDise2 = ViewBindings.findChildViewById(rootView, id);
        if (ivCropPICDise2 == null) {
          break missingId;
        }

        id = R.id.llDisETLCSD;
        LinearLayout llDisETLCSD = ViewBindings.findChildViewById(rootView, id);
        if (llDisETLCSD == null) {
          break missingId;
        }

        id = R.id.rbtnAgricultureDise;
        RadioButton rbtnAgricultureDise = ViewBindings.findChildViewById(rootView, id);
        if (rbtnAgricultureDise == null) {
          break missingId;
        }

        id = R.id.rbtnDisETLNo;
        RadioButton rbtnDisETLNo = ViewBindings.findChildViewById(rootView, id);
        if (rbtnDisETLNo == null) {
          break missingId;
        }

        id = R.id.rbtnDisETLYes;
        RadioButton rbtnDisETLYes = ViewBindings.findChildViewById(rootView, id);
        if (rbtnDisETLYes == null) {
          break missingId;
        }

        id = R.id.rbtnHorticultureDise;
        RadioButton rbtnHorticultureDise = ViewBindings.findChildViewById(rootView, id);
        if (rbtnHorticultureDise == null) {
          break missingId;
        }

        id = R.id.rgbtnDisGroup;
        RadioGroup rgbtnDisGroup = ViewBindings.findChildViewById(rootView, id);
        if (rgbtnDisGroup == null) {
          break missingId;
        }

        id = R.id.rgbtnGroupAHDise;
        RadioGroup rgbtnGroupAHDise = ViewBindings.findChildViewById(rootView, id);
        if (rgbtnGroupAHDise == null) {
          break missingId;
        }

        id = R.id.spinnerCropDisename;
        Spinner spinnerCropDisename = ViewBindings.findChildViewById(rootView, id);
        if (spinnerCropDisename == null) {
          break missingId;
        }

        id = R.id.spinnerCropNamesDise;
        Spinner spinnerCropNamesDise = ViewBindings.findChildViewById(rootView, id);
        if (spinnerCropNamesDise == null) {
          break missingId;
        }

        id = R.id.spinnerDisIntensity;
        Spinner spinnerDisIntensity = ViewBindings.findChildViewById(rootView, id);
        if (spinnerDisIntensity == null) {
          break missingId;
        }

        id = R.id.spinnerDistrictDise;
        Spinner spinnerDistrictDise = ViewBindings.findChildViewById(rootView, id);
        if (spinnerDistrictDise == null) {
          break missingId;
        }

        id = R.id.tvLoggedinDise;
        TextView tvLoggedinDise = ViewBindings.findChildViewById(rootView, id);
        if (tvLoggedinDise == null) {
          break missingId;
        }

        // The cast needs the root to be a LinearLayout. Any other root type throws
        // ClassCastException here, after all the lookups have passed.
        return new ActivityCropDiseasesBinding((LinearLayout) rootView, btnExitDise, btnSubmitDise,
            etvDisExtentCropDamage, etvDisExtentCropSown, ivCropPICDise, ivCropPICDise1,
            ivCropPICDise2, llDisETLCSD, rbtnAgricultureDise, rbtnDisETLNo, rbtnDisETLYes,
            rbtnHorticultureDise, rgbtnDisGroup, rgbtnGroupAHDise, spinnerCropDisename,
            spinnerCropNamesDise, spinnerDisIntensity, spinnerDistrictDise, tvLoggedinDise);
      }
      // id still holds the value set just before the failed lookup. Example: if btn_SubmitDise is
      // absent, id was set to R.id.btn_SubmitDise at that step, so the message names that entry.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
