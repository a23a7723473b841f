/*
 * Binds custom_toolbar: a LinearLayout root containing a Toolbar, back and exit ImageViews, and a
 * title TextView. inflate produces the tree and defers to bind, which finds the four children by
 * id in order. bind either throws, naming the first one missing, or returns a binding whose public
 * fields hand those views to callers.
 */
package com.fenridor.croplifespan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenridor.croplifespan.R;

public final class CustomToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar customToolbar;

  @NonNull
  public final ImageView ivBackIcon;

  @NonNull
  public final ImageView ivExitIcon;

  @NonNull
  public final TextView tvTitle;

  private CustomToolbarBinding(@NonNull LinearLayout rootView, @NonNull Toolbar customToolbar,
      @NonNull ImageView ivBackIcon, @NonNull ImageView ivExitIcon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.customToolbar = customToolbar;
    this.ivBackIcon = ivBackIcon;
    this.ivExitIcon = ivExitIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the toolbar tree is left unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so its own LinearLayout root reaches bind; a parent only
    // lends layout params.
    View root = inflater.inflate(R.layout.custom_toolbar, parent, false);
    // A true flag with a null parent throws a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // findChildViewById searches descendants, not just direct children, so the icons and title are
    // found even when they sit inside customToolbar.
    missingId: {
      id = R.id.customToolbar;
      Toolbar customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.ivBackIcon;
      ImageView ivBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBackIcon == null) {
        break missingId;
      }

      id = R.id.ivExitIcon;
      ImageView ivExitIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivExitIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast holds only while the layout's root element is a LinearLayout.
      return new CustomToolbarBinding((LinearLayout) rootView, customToolbar, ivBackIcon, ivExitIcon,
          tvTitle);
    }
    // For example, if customToolbar and ivBackIcon are found but ivExitIcon is not, id holds
    // R.id.ivExitIcon and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
