/*
 * Inflates a fragment's view from the ViewBinding class given as the subclass's type argument,
 * found by reflection, runs initViews and returns the binding's root as the fragment's view.
 */
package com.solrivex.afterfifty.activity.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.hjq.http.listener.OnHttpListener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

// Fragment基类
public abstract class BaseBindingFragment<T extends ViewBinding> extends BaseHttpFragment implements OnHttpListener<Object> {
    // 当前的binding对象
    protected T viewBinding;

    /**
     * The binding class comes from the direct superclass's generic signature, so the concrete
     * fragment must extend this class with a real binding type.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 获取当前view binding 的类对象(class)
        //noinspection unchecked
        Class<T> tClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass())
                .getActualTypeArguments()[0];

        try {
            // 通过反射获得inflate方法并且赋值给viewBinding
            Method method = tClass.getDeclaredMethod("inflate",
                    LayoutInflater.class,
                    ViewGroup.class,
                    boolean.class);
            // attachToParent is false because the fragment manager adds the returned root to the
            // container itself; passing the container still lets the root take its layout params.
            viewBinding = (T) method.invoke(null, inflater, container, false);

            // 初始化View
            initViews(savedInstanceState);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }

        // The root returned here is what the fragment displays.
        return viewBinding.getRoot();
    }
}
