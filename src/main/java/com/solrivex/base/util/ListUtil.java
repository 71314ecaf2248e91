package com.solrivex.base.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * List util
 *
 */
public class ListUtil {

    /**
     * List是否为空
     *
     * @param list 列表
     * @return True 为空, false 不为空
     */
    public static boolean isEmptyOrNull(List list) {
        if (list == null) return true;
        if (list.size() == 0) {
            return true;
        }
        return false;
    }

    /**
     * map是否为空
     *
     * @param list map
     * @return True 为空, false 不为空
     */
    public static boolean isEmptyOrNull(HashMap<?, ?> list) {
        if (list == null) return true;
        if (list.size() == 0) {
            return true;
        }
        return false;
    }

    /**
     * 数组是否为空
     *
     * @param list 数组
     * @return True 为空, false 不为空
     */
    public static <T> boolean isEmptyOrNull(T[] list) {
        if (list == null) return true;
        if (list.length == 0) {
            return true;
        }
        return false;
    }

    /**
     * 数组转List
     *
     * @param t   数组
     * @param <T>
     * @return List 或 null
     */
    public static <T> ArrayList<T> toList(T[] t) {
        // Both null and an empty array give null rather than an empty list, so callers must check
        // for null.
        if (t == null) return null;
        if (t.length == 0) return null;

        ArrayList<T> list = new ArrayList<>();
        // Null elements are kept as they are, and the order is preserved.
        for (T item : t) {
            list.add(item);
        }
        return list;

    }


}
