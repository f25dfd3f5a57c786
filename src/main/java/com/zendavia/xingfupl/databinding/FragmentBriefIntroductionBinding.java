/*
 * Binds the R.layout.fragment_brief_introduction tree to its LinearLayout root and a single
 * HtmlTextView found by the ID tv_html. Both inflate overloads inflate the layout and pass the
 * root to bind, which throws a NullPointerException naming tv_html if that view is absent.
 */
package com.zendavia.xingfupl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.base.HtmlTextView;

public final class FragmentBriefIntroductionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HtmlTextView tvHtml;

  /**
   * Private, so instances come only from bind, after tv_html has been found.
   */
  private FragmentBriefIntroductionBinding(@NonNull LinearLayout rootView,
      @NonNull HtmlTextView tvHtml) {
    this.rootView = rootView;
    this.tvHtml = tvHtml;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBriefIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBriefIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a true attachToParent also needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_brief_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBriefIntroductionBinding bind(@NonNull View rootView) {
    int id;
    // The only way out of this block without a return is the break below, which leads to the
    // throw.
    missingId: {
      id = R.id.tv_html;
      HtmlTextView tvHtml = rootView.findViewById(id);
      if (tvHtml == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root of the tree is not a LinearLayout.
      return new FragmentBriefIntroductionBinding((LinearLayout) rootView, tvHtml);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
