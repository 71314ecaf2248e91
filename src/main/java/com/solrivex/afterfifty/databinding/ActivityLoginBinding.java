package com.solrivex.afterfifty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solrivex.afterfifty.R;

/**
 * Holds the views of R.layout.activity_login, each looked up once in bind so callers read fields
 * instead of calling findViewById again.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final ImageView ivClause;

  @NonNull
  public final TextView tvClause;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etPhoneNumber, @NonNull EditText etCode, @NonNull TextView tvSendCode, @NonNull TextView tvLogin, @NonNull ImageView ivClause, @NonNull TextView tvClause) {
    this.rootView = rootView;
    this.etPhoneNumber = etPhoneNumber;
    this.etCode = etCode;
    this.tvSendCode = tvSendCode;
    this.tvLogin = tvLogin;
    this.ivClause = ivClause;
    this.tvClause = tvClause;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params have no container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so parent only supplies layout params; adding happens below, and
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first view not found; later
    // lookups are skipped.
    missingId: {
      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.tvSendCode;
      TextView tvSendCode = rootView.findViewById(id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.ivClause;
      ImageView ivClause = rootView.findViewById(id);
      if (ivClause == null) {
        break missingId;
      }

      id = R.id.tvClause;
      TextView tvClause = rootView.findViewById(id);
      if (tvClause == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityLoginBinding((ConstraintLayout) rootView, etPhoneNumber, etCode, tvSendCode, tvLogin, ivClause, tvClause);
    }
    // Reached only by a break; the resource name makes the exception name the view instead of
    // giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
