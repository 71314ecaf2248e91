package com.bratetix.alioss;

import android.app.Application;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.solrivex.base.BaseApp;

import java.io.Serializable;

/**
 * Upload settings kept as JSON in SharedPreferences "OssCache"; the static paths below are
 * process-wide and not persisted.
 */
public class OssCache implements Serializable {
    public String securityToken;//oss Token
    public String oss_host_domain;//视频上传完成后返回的域名

    public String upload_file_type;// 上传文件类型， 阿里云还是API上传
    public String upload_file_api_address;// api上传地址
    public String upload_mult_file_api_address;// api文件同时上传多文件的上传地址
    public String upload_file_api_radio_address;// api上传地址  上传电台

    public String upload_file_aliyun_access_id;// OSS_ACCESS_ID
    public String upload_file_aliyun_access_key;// OSS_ACCESS_KEY
    public String upload_file_aliyun_oss_domain;// 阿里云OSS域名
    public String upload_file_aliyun_oss_name;// 阿里云OSS空间名

    public static final String VIDEO_UPLOAD_TYPE_API = "api";
    public static final String VIDEO_UPLOAD_TYPE_ALIYUN = "aliyun";
    public static String upload_file_aliyun_filedir = "static_data/uploaddata/photo/";// 阿里云上传文件的子目录
    public static String upload_file_aliyun_filedir_skill = "static_data/uploaddata/skill/";
    public static String upload_file_aliyun_radio_intro_filedir = "static_data/uploaddata/users/";

    /**
     * The year_month folder is computed once when the class loads, so a process running across a
     * month boundary keeps the old month.
     */
    public static String upload_file_aliyun_play = "static_data/uploaddata/play/" + TimeUtils.millis2String(TimeUtils.getNowMills(), "yyyy_MM") + "/";// 阿里云上传文件的子目录
    public static String upload_file_aliyun_photo = "static_data/uploaddata/photo/" + TimeUtils.millis2String(TimeUtils.getNowMills(), "yyyy_MM") + "/";// 阿里云上传文件的子目录
    /**
     * Video path has no prefix; it is just the year_month folder, for example "2024_05/".
     */
    public static String upload_file_aliyun_video = "" + TimeUtils.millis2String(TimeUtils.getNowMills(), "yyyy_MM") + "/";// 阿里云上传文件的子目录

    /**
     * A missing or unparsable cache both yield an empty OssCache, never null, so callers cannot
     * tell the two apart.
     */
    public static OssCache getCache(Application mApp) {
        SharedPreferences sp = mApp.getSharedPreferences("OssCache", 0);
        String OssCache_str = sp.getString("OssCache", "");
        if (StringUtils.isEmpty(OssCache_str)) {
            return new OssCache();
        } else {
            try {
                return new Gson().fromJson(OssCache_str, OssCache.class);// 对象
            } catch (Exception e) {
                return new OssCache();
            }
        }
    }

    /**
     * Uses commit, which writes synchronously, so the saved value is readable right after return;
     * a failure is silently ignored.
     */
    public static void saveCache(Application mApp, OssCache videoCache) {
        SharedPreferences sp = mApp.getSharedPreferences("OssCache", 0);
        try {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("OssCache", new Gson().toJson(videoCache));
            editor.commit();// 提交
        } catch (Exception e) {
        }
    }

    /**
     * Stores the STS credentials from an OssBean and forces the upload type to aliyun.
     */
    public static void saveOssCache(OssBean data) {


        OssCache cache = getCache(BaseApp.getBaseApp());
        // Changes the static folder used by every later OssHelper upload; this value lives in
        // memory only and is not restored by getCache.
        upload_file_aliyun_filedir = data.objectName + "/";
        cache.upload_file_type = OssCache.VIDEO_UPLOAD_TYPE_ALIYUN;
        // All three API address fields receive the object name, not a URL.
        cache.upload_file_api_address = data.objectName;
        cache.upload_mult_file_api_address = data.objectName;
        cache.upload_file_api_radio_address = data.objectName;

        cache.upload_file_aliyun_access_id = data.accessKeyId;
        cache.upload_file_aliyun_access_key = data.accessKeySecret;
        // The endpoint is stored in the domain field; OssHelper uses it as the OSSClient endpoint.
        cache.upload_file_aliyun_oss_domain = data.endpoint;
        cache.upload_file_aliyun_oss_name = data.bucketName;

        // domain, not endpoint, is what was noted as the host returned after upload.
        cache.oss_host_domain = data.domain;
        cache.securityToken = data.securityToken;
        saveCache(BaseApp.getBaseApp(), cache);
    }
}
