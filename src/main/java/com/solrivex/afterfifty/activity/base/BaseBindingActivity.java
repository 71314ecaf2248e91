/*
 * Builds the activity's content view from the ViewBinding class given as the subclass's type
 * argument, found by reflection, then hands control to initViews.
 */
package com.solrivex.afterfifty.activity.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

// Activity基类
public abstract class BaseBindingActivity<T extends ViewBinding> extends BaseHttpActivity {
    // 当前的binding对象
    protected T viewBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 获取当前view binding 的类对象(class)
        //noinspection unchecked
        Class<T> tClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass())
                .getActualTypeArguments()[0];

        try {
            // 通过反射获得inflate方法并且赋值给viewBinding
            Method method = tClass.getDeclaredMethod("inflate", LayoutInflater.class);
            // The generated static inflate method is invoked with a null receiver; the binding's
            // root is then set as the content view so initViews can reach views through
            // viewBinding.
            viewBinding = (T) method.invoke(null, getLayoutInflater());

            // 设置Activity contentView
            setContentView(viewBinding.getRoot());
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }

        // 初始化View
        initViews(savedInstanceState);
    }
}
