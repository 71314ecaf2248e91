/*
 * Gives subclasses a typed view binding. The binding class is read from the subclass's generic
 * type argument, its static inflate(LayoutInflater) is called by reflection, and the result's root
 * becomes the content view.
 */
package com.solrivex.base.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

public abstract class BaseBindingDialog<T extends ViewBinding> extends BaseDialog {

    protected T viewBinding;

    public BaseBindingDialog(Context context) {
        super(context);
    }

    public BaseBindingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BaseBindingDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * The concrete class must extend this one directly with a concrete binding type, e.g. class X
     * extends BaseBindingDialog<XBinding>. Otherwise getGenericSuperclass is not a
     * ParameterizedType and the cast throws.
     */
    @Override
    protected void onViewBindingSetting() {
        super.onViewBindingSetting();
        //取第一个泛型参数, 即 ViewBinding 的 class, 反射调用其 inflate
        Class<T> myBindClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            Method layoutinflate = myBindClass.getDeclaredMethod("inflate", LayoutInflater.class);
            viewBinding = (T) layoutinflate.invoke(null, getLayoutInflater());
            // Replaces any content view set earlier.
            setContentView(viewBinding.getRoot());
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            // On failure viewBinding stays null, so any later use of it fails.
            e.printStackTrace();
        }
    }


}
