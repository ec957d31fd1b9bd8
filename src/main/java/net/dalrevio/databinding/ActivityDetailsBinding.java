/*
 * Connects the activity_details layout to typed references for its nine named child views. Both
 * inflate overloads end in bind, which finds each view by id under the root view. bind either
 * returns a binding holding all nine views, or throws naming the first id it could not find. The
 * fields are final and set once in the private constructor, so a binding always holds the views
 * found at bind time.
 */
package net.dalrevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import net.dalrevio.R;

public final class ActivityDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adsView;

  @NonNull
  public final LinearLayout buttonDownload;

  @NonNull
  public final LinearLayout buttonFavourite;

  @NonNull
  public final Button buttonSet;

  @NonNull
  public final LinearLayout buttonShare;

  @NonNull
  public final ImageView ivFav;

  @NonNull
  public final LinearLayout linearButton;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout adsView,
      @NonNull LinearLayout buttonDownload, @NonNull LinearLayout buttonFavourite,
      @NonNull Button buttonSet, @NonNull LinearLayout buttonShare, @NonNull ImageView ivFav,
      @NonNull LinearLayout linearButton, @NonNull LinearProgressIndicator progressBar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.buttonDownload = buttonDownload;
    this.buttonFavourite = buttonFavourite;
    this.buttonSet = buttonSet;
    this.buttonShare = buttonShare;
    this.ivFav = ivFav;
    this.linearButton = linearButton;
    this.progressBar = progressBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root is not attached to any view group and
    // no parent is used when it is inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the root by hand afterwards. So when
    // attachToParent is true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // The labelled block is the only way to reach the error path: any null lookup breaks out to
    // the code below it. Only a pass in which all nine lookups succeed reaches the return
    // statement inside the block.
    missingId: {
      id = R.id.adsView;
      RelativeLayout adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.buttonDownload;
      LinearLayout buttonDownload = ViewBindings.findChildViewById(rootView, id);
      if (buttonDownload == null) {
        break missingId;
      }

      id = R.id.buttonFavourite;
      LinearLayout buttonFavourite = ViewBindings.findChildViewById(rootView, id);
      if (buttonFavourite == null) {
        break missingId;
      }

      id = R.id.buttonSet;
      Button buttonSet = ViewBindings.findChildViewById(rootView, id);
      if (buttonSet == null) {
        break missingId;
      }

      id = R.id.buttonShare;
      LinearLayout buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.iv_fav;
      ImageView ivFav = ViewBindings.findChildViewById(rootView, id);
      if (ivFav == null) {
        break missingId;
      }

      id = R.id.linear_button;
      LinearLayout linearButton = ViewBindings.findChildViewById(rootView, id);
      if (linearButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the root of the layout is a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new ActivityDetailsBinding((ConstraintLayout) rootView, adsView, buttonDownload,
          buttonFavourite, buttonSet, buttonShare, ivFav, linearButton, progressBar, viewPager);
    }
    // After a break, id holds the id of the first lookup that failed. For example, if adsView and
    // buttonDownload exist but buttonFavourite does not, id is R.id.buttonFavourite, and the
    // message gives that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
