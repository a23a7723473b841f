/*
 * Binds the crop life-stage screen layout to typed view fields. inflate builds the tree and calls
 * bind. bind finds each required child by id, breaks out on the first missing one, and otherwise
 * passes all of them to the private constructor. Callers use the public final fields for the
 * widgets and getRoot for the tree. The binding finds nothing again after construction, so all
 * lookup cost and every missing-view failure happens once, in bind.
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
 * Only bind creates instances, so each field holds a view that bind found.
 */
public final  class ActivityCropLifeSystemBinding
 implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout, which requires the layout's top element to be
   * one.
   */
  @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnExit;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final ImageView ivCropPIC;

    @NonNull
    public final ImageView ivCropPIC1;

    @NonNull
    public final ImageView ivCropPIC2;

    @NonNull
    public final RadioButton rbtnAgriculture;

    @NonNull
    public final RadioButton rbtnHorticulture;

    @NonNull
    public final RadioGroup rgbtnGroupAH;

    @NonNull
    public final Spinner spinnerCropNames;

    /**
     * spinnerCropNamess and spinnerCropStagess differ from spinnerCropNames and spinnerCropStages
     * only by a trailing letter. Each is bound to its own id and is a separate widget.
     */
    @NonNull
    public final Spinner spinnerCropNamess;

    @NonNull
    public final Spinner spinnerCropStages;

    @NonNull
    public final Spinner spinnerCropStagess;

    @NonNull
    public final Spinner spinnerDistrict;

    @NonNull
    public final TextView tvLoggedin;

    /**
     * Reached only from bind, after all fourteen lookups have returned non-null views.
     */
    private ActivityCropLifeSystemBinding(@NonNull LinearLayout rootView, @NonNull Button btnExit,
        @NonNull Button btnSubmit, @NonNull ImageView ivCropPIC, @NonNull ImageView ivCropPIC1,
        @NonNull ImageView ivCropPIC2, @NonNull RadioButton rbtnAgriculture,
        @NonNull RadioButton rbtnHorticulture, @NonNull RadioGroup rgbtnGroupAH,
        @NonNull Spinner spinnerCropNames, @NonNull Spinner spinnerCropNamess,
        @NonNull Spinner spinnerCropStages, @NonNull Spinner spinnerCropStagess,
        @NonNull Spinner spinnerDistrict, @NonNull TextView tvLoggedin) {
      this.rootView = rootView;
      this.btnExit = btnExit;
      this.btnSubmit = btnSubmit;
      this.ivCropPIC = ivCropPIC;
      this.ivCropPIC1 = ivCropPIC1;
      this.ivCropPIC2 = ivCropPIC2;
      this.rbtnAgriculture = rbtnAgriculture;
      this.rbtnHorticulture = rbtnHorticulture;
      this.rgbtnGroupAH = rgbtnGroupAH;
      this.spinnerCropNames = spinnerCropNames;
      this.spinnerCropNamess = spinnerCropNamess;
      this.spinnerCropStages = spinnerCropStages;
      this.spinnerCropStagess = spinnerCropStagess;
      this.spinnerDistrict = spinnerDistrict;
      this.tvLoggedin = tvLoggedin;
    }

    /**
     * Returns the root view that bind was given.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    /**
     * Passes a null parent and false, so the root is not attached and its layout_ attributes are
     * not applied.
     */
    @NonNull
    public static ActivityCropLifeSystemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCropLifeSystemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is used only to build layout parameters, never to attach, so the root, not the
      // parent, is what bind receives. With attachToParent true and a null parent, the addView
      // call below throws.
      View root = inflater.inflate(R.layout.activity_crop_life_system, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      // Runs after an optional attach, so a failure here leaves the view already added to the
      // parent.
      return bind(root);
    }

    /**
     * Checks ids in declaration order and stops at the first missing one. Example: if both
     * ivCropPIC1 and spinnerDistrict are absent, only ivCropPIC1 is reported.
     */
    @NonNull
    public static ActivityCropLifeSystemBinding bind(@NonNull View rootView) {
      // Each missing view breaks out with its id so the error below can name it.
      int id;
      // A break from any check jumps past the return to the error path below. Only the full
      // sequence of successful lookups reaches the constructor.
      missingId: {
        // The two button ids have an underscore (btn_Exit, btn_Submit) that the field names lack.
        id = R.id.btn_Exit;
        Button btnExit = ViewBindings.findChildViewById(rootView, id);
        if (btnExit == null) {
          break missingId;
        }

        id = R.id.btn_Submit;
        Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
        if (btnSubmit == null) {
          break missingId;
        }

        id = R.id.ivCropPIC;
        ImageView ivCropPIC = ViewBindings.findChildViewById(rootView, id);
        if (ivCropPIC == null) {
          break missingId;
        }

        id = R.id.ivCropPIC1;
        ImageView ivCropPIC1 = ViewBindings.findChildViewById(rootView, id);
        if (ivCropPIC1 == null) {
          break missingId;
        }

        id = R.id.ivCropPIC2;
        ImageView ivCropPIC2 = ViewBindings.findChildViewById(rootView, id);
        if (ivCropPIC2 == null) {
          break missingId;
        }

        id = R.id.rbtnAgriculture;
        RadioButton rbtnAgriculture = ViewBindings.findChildViewById(rootView, id);
        if (rbtnAgriculture == null) {
          break missingId;
        }

        id = R.id.rbtnHorticulture;
        RadioButton rbtnHorticulture = ViewBindings.findChildViewById(rootView, id);
        if (rbtnHorticulture == null) {
          break missingId;
        }

        id = R.id.rgbtnGroupAH;
        RadioGroup rgbtnGroupAH = ViewBindings.findChildViewById(rootView, id);
        if (rgbtnGroupAH == null) {
          break missingId;
        }

        id = R.id.spinnerCropNames;
        Spinner spinnerCropNames = ViewBindings.findChildViewById(rootView, id);
        if (spinnerCropNames == null) {
          break missingId;
        }

        id = R.id.spinnerCropNamess;
        Spinner spinnerCropNamess = ViewBindings.findChildViewById(rootView, id);
        if (spinnerCropNamess == null) {
          break missingId;
        }

        id = R.id.spinnerCropStages;
        Spinner spinnerCropStages = ViewBindings.findChildViewById(rootView, id);
        if (spinnerCropStages == null) {
          break missingId;
        }

        id = R.id.spinnerCropStagess;
        Spinner spinnerCropStagess = ViewBindings.findChildViewById(rootView, id);
        if (spinnerCropStagess == null) {
          break missingId;
        }

        id = R.id.spinnerDistrict;
        Spinner spinnerDistrict = ViewBindings.findChildViewById(rootView, id);
        if (spinnerDistrict == null) {
          break missingId;
        }

        id = R.id.tvLoggedin;
        TextView tvLoggedin = ViewBindings.findChildViewById(rootView, id);
        if (tvLoggedin == null) {
          break missingId;
        }

        // The cast happens only here, so a root of another type passes every lookup and then fails
        // with ClassCastException.
        return new ActivityCropLifeSystemBinding((LinearLayout) rootView, btnExit, btnSubmit,
            ivCropPIC, ivCropPIC1, ivCropPIC2, rbtnAgriculture, rbtnHorticulture, rgbtnGroupAH,
            spinnerCropNames, spinnerCropNamess, spinnerCropStages, spinnerCropStagess,
            spinnerDistrict, tvLoggedin);
      }
      // Turns the id from the failed step into its resource name for the message. The thrown
      // NullPointerException ends construction, so no partial binding is returned.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
