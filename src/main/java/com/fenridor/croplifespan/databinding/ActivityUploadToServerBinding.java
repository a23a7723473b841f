/*
 * Binds the activity_upload_to_server layout to typed fields: a LinearLayout root holding a
 * RecyclerView and a TextView. Either inflate overload builds the view tree, optionally adds it to
 * a parent, then hands the root to bind. bind looks up each child by id and either builds the
 * binding or throws, naming the first id it could not find.
 */
package com.fenridor.croplifespan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenridor.croplifespan.R;

public final class ActivityUploadToServerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCLSdata;

  @NonNull
  public final TextView tvUploadLoggedin;

  private ActivityUploadToServerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCLSdata, @NonNull TextView tvUploadLoggedin) {
    this.rootView = rootView;
    this.rvCLSdata = rvCLSdata;
    this.tvUploadLoggedin = tvUploadLoggedin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadToServerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadToServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches, so the view passed to bind is the layout's own root rather
    // than the parent; a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_upload_to_server, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadToServerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvCLSdata;
      RecyclerView rvCLSdata = ViewBindings.findChildViewById(rootView, id);
      if (rvCLSdata == null) {
        break missingId;
      }

      id = R.id.tvUploadLoggedin;
      TextView tvUploadLoggedin = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadLoggedin == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ActivityUploadToServerBinding((LinearLayout) rootView, rvCLSdata,
          tvUploadLoggedin);
    }
    // For example, if only the TextView is absent, the RecyclerView check passes first, so id
    // holds R.id.tvUploadLoggedin and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
