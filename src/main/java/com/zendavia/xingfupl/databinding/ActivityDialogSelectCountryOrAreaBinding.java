/*
 * Binds the single RecyclerView of the country or area selection dialog layout, together with its
 * LinearLayout root. inflate creates the view tree and bind finds recycler_view in it, throwing
 * with that id's name if it is absent.
 */
package com.zendavia.xingfupl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zendavia.xingfupl.R;

public final class ActivityDialogSelectCountryOrAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityDialogSelectCountryOrAreaBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogSelectCountryOrAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root, as with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogSelectCountryOrAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here, only by the conditional addView below.
    View root = inflater.inflate(R.layout.activity_dialog_select_country_or_area, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogSelectCountryOrAreaBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    missingId: {
      // With just one required view, any failure here always reports recycler_view.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only if recycler_view was found. The cast needs a LinearLayout root.
      return new ActivityDialogSelectCountryOrAreaBinding((LinearLayout) rootView, recyclerView);
    }
    // Turns the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
