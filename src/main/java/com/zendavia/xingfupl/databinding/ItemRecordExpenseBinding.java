/*
 * Binds the expense record item layout to its root ConstraintLayout and five TextViews: balance,
 * business type name, operation type name, point and time. Inflating runs through the
 * three-argument inflate, which can attach the new view to a parent, and then through bind. bind
 * checks the five children in a fixed order. The first missing child stops the checks and causes a
 * NullPointerException carrying that child's resource name, so a binding only exists when all five
 * views were found.
 */
package com.zendavia.xingfupl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zendavia.xingfupl.R;

public final class ItemRecordExpenseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBusinessTypeName;

  @NonNull
  public final TextView tvOperationTypeName;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvTime;

  private ItemRecordExpenseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBalance, @NonNull TextView tvBusinessTypeName,
      @NonNull TextView tvOperationTypeName, @NonNull TextView tvPoint, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvBalance = tvBalance;
    this.tvBusinessTypeName = tvBusinessTypeName;
    this.tvOperationTypeName = tvOperationTypeName;
    this.tvPoint = tvPoint;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the call returns the inflated item root rather than the
    // parent; attaching happens in the next step when requested.
    View root = inflater.inflate(R.layout.item_record_expense, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordExpenseBinding bind(@NonNull View rootView) {
    // Tracks the most recent ID looked up, so the message after the block reports the child that
    // was absent.
    int id;
    missingId: {
      id = R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      // Example: if tv_balance is found but tv_business_type_name is not, the break leaves id set
      // to tv_business_type_name, and the later checks never run.
      id = R.id.tv_business_type_name;
      TextView tvBusinessTypeName = rootView.findViewById(id);
      if (tvBusinessTypeName == null) {
        break missingId;
      }

      id = R.id.tv_operation_type_name;
      TextView tvOperationTypeName = rootView.findViewById(id);
      if (tvOperationTypeName == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemRecordExpenseBinding((ConstraintLayout) rootView, tvBalance,
          tvBusinessTypeName, tvOperationTypeName, tvPoint, tvTime);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
