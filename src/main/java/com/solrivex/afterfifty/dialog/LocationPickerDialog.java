/*
 * Gives the base binding dialog the location picker layout; the overridden onInitViews does no
 * setup of its own, so the dialog shows only what the layout declares.
 */
package com.solrivex.afterfifty.dialog;

import android.content.Context;
import android.os.Bundle;

import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.databinding.DialogEditIncomeBinding;
import com.solrivex.base.dialog.BaseBindingDialog;

public class LocationPickerDialog extends BaseBindingDialog<DialogEditIncomeBinding> {
    public LocationPickerDialog(Context context) {
        super(context);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_location_picker;
    }
}
