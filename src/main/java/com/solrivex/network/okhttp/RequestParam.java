/*
 * Ordered list of request parameters, each holding either a string value or a file, which can be
 * flattened into a key=value query string.
 */
package com.solrivex.network.okhttp;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 通用请求参数
 */
public class RequestParam {

    /**
     * One parameter: tag records whether it carries a string value (STRING) or a file (FILE), and
     * each two-argument constructor sets only the matching field.
     */
    public static class ParamKV implements Serializable {
        public static final int FILE = 0;
        public static final int STRING = 1;

        private String key;
        private String value;
        private File file;
        private int tag = STRING;

        public ParamKV() {
        }

        public ParamKV(String key, String value) {
            this.tag = STRING;
            this.setKey(key);
            this.setValue(value);
        }

        public ParamKV(String key, File f) {
            this.tag = FILE;
            this.setKey(key);
            this.setFile(f);
        }

        public File getFile() {
            return file;
        }

        public void setFile(File file) {
            this.file = file;
        }

        public int getTag() {
            return tag;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }


    /**
     * Insertion order is kept, and duplicate keys are stored as separate entries.
     */
    private ArrayList<ParamKV> mParams = new ArrayList<>();

    /**
     * 压入键值，值为空时忽略
     */
    public void add(String key, String value) {
        if (value != null) {
            mParams.add(new ParamKV(key, value));
        }
    }

    /**
     * Unlike the string overload, a null file is still added.
     */
    public void add(String key, File file) {
        mParams.add(new ParamKV(key, file));
    }

    /**
     * Returns the internal list itself, so changes made by a caller alter these parameters.
     */
    public ArrayList<ParamKV> getParams() {
        return mParams;
    }

    public String getParamUrl() {
        return getParamUrl("");
    }

    /**
     * Appends the entries in insertion order without adding a leading '?': with baseurl "x?" and
     * entries a=1 and b=2 it returns "x?a=1&b=2"; with no entries baseurl comes back unchanged,
     * and a null baseurl becomes empty.
     */
    public String getParamUrl(String baseurl) {
        ArrayList<ParamKV> params = getParams();
        if (baseurl == null) {
            baseurl = "";
        }
        for (int i = 0; i < params.size(); i++) {
            ParamKV p = params.get(i);
            //不做转码处理
            if (i == 0) {
                //第一项
                baseurl += (p.getKey() + "=" + p.getValue());
            } else {
                //后续项
                baseurl += ("&" + p.getKey() + "=" + p.getValue());
            }
        }
        return baseurl;
    }
}
