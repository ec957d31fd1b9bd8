/*
 * Holds the splash layout's root and its three required views. inflate builds the layout and
 * passes its root to bind, which looks up each view in turn and fails with a named error when one
 * is absent.
 */
package net.dalrevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.dalrevio.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView loadingData;
  @NonNull
  public final ProgressBar loadingView;
  @NonNull
  public final TextView updateCheck;

  private ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull TextView loadingData,
      @NonNull ProgressBar loadingView, @NonNull TextView updateCheck) {
    this.rootView = rootView;
    this.loadingData = loadingData;
    this.loadingView = loadingView;
    this.updateCheck = updateCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the parent only gives the root layout params suited to it;
    // attaching, when asked for, happens separately below.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the first view not
    // found, checked in the order loadingData, loadingView, updateCheck.
    missingId: {
      id = R.id.loadingData;
      TextView loadingData = ViewBindings.findChildViewById(rootView, id);
      if (loadingData == null) {
        break missingId;
      }
      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      id = R.id.updateCheck;
      TextView updateCheck = ViewBindings.findChildViewById(rootView, id);
      if (updateCheck == null) {
        break missingId;
      }
      // The root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ActivitySplashBinding((LinearLayout) rootView, loadingData, loadingView, updateCheck);
    }
    // For example, a layout without updateCheck ends the message with its resource name,
    // net.dalrevio:id/updateCheck.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
