/*
 * Bottom sheet for choosing male or female from two image buttons and reporting the choice, or a
 * cancel, to a listener. show() applies the preset from isMale(boolean) through checkGender.
 * checkGender sets, in one step, the numeric code from User, the display text and the selected
 * state of both images. Tapping an image calls checkGender again, and confirm sends the last
 * values it stored.
 */
package com.solrivex.afterfifty.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.common.bean.User;
import com.solrivex.afterfifty.databinding.DialogGenderBinding;
import com.solrivex.base.dialog.BaseBindingDialog;

public class GenderDialog extends BaseBindingDialog<DialogGenderBinding> {
    private Listener listener;

    /**
     * Preset applied on each show; it is true by default, so male is preselected.
     */
    private boolean isMale = true;
    /**
     * Code from User for the current choice; show() replaces it through checkGender before confirm
     * can be tapped.
     */
    private int gender = 0;
    private String genderTxt;

    public GenderDialog(Context context) {
        super(context);
    }

    public GenderDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        initWindow(1, 0, Gravity.BOTTOM);

        viewBinding.tvCancel.setOnClickListener(this);
        viewBinding.tvConfirm.setOnClickListener(this);
        viewBinding.ivMale.setOnClickListener(this);
        viewBinding.ivFemale.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tvCancel:
                if (listener != null) {
                    listener.onCancel();
                }
                cancel();
                break;
            case R.id.tvConfirm:
                if (listener != null) {
                    listener.onSelected(genderTxt, gender);
                }
                cancel();
                break;
            case R.id.ivMale:
                checkGender(true);
                break;
            case R.id.ivFemale:
                checkGender(false);
                break;
        }
    }

    @Override
    public void show() {
        super.show();
        // cancelableOutside is a flag of the base dialog. When it is false, the cancel text is
        // hidden but still takes up its space, so the layout does not shift.
        if (cancelableOutside) {
            viewBinding.tvCancel.setVisibility(View.VISIBLE);
        } else {
            viewBinding.tvCancel.setVisibility(View.INVISIBLE);
        }

        // Reapplies the preset, so a choice made during an earlier showing is replaced on every
        // show.
        checkGender(isMale);
    }

    /**
     * Clears the other image's selection before setting this one, so exactly one image appears
     * selected.
     */
    private void checkGender(boolean isMale) {
        if (isMale) {
            gender = User.getSexMale();
            genderTxt = getContext().getString(R.string.gender_male);
            viewBinding.ivFemale.setSelected(false);
            viewBinding.ivMale.setSelected(true);
        } else {
            gender = User.getSexFemale();
            genderTxt = getContext().getString(R.string.gender_female);
            viewBinding.ivMale.setSelected(false);
            viewBinding.ivFemale.setSelected(true);
        }
    }

    public void isMale(boolean isMale) {
        this.isMale = isMale;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public static class Listener {
        public void onCancel() {
        }

        public void onSelected(String txt, int sex) {
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_gender;
    }
}
