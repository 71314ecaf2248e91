/*
 * Uploads a file, with an optional cover image, to OSS through OssHelper and reports progress on
 * the calling activity. Progress text goes to the activity's progress display. A failure toasts
 * the reason and closes that display. A success hands the upload record to the caller's CallBack
 * on the UI thread.
 */
package com.solrivex.afterfifty.common;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bratetix.alioss.OssCache;
import com.bratetix.alioss.OssCallBack;
import com.bratetix.alioss.UpLoadFileOssData_lib;
import com.bratetix.oss.OssHelper;
import com.solrivex.afterfifty.R;
import com.solrivex.base.BaseActivity;

public class FileUpLoadHelper {



    public void upLoadFileOss(BaseActivity activity
            , String filePath
            , String coverImagePath
            , OssCache cache
            , final String rname
            , final String mTipPre
            , final CallBack callBack) {
        // Convenience overload that uploads with isTxtFile set to false.
        upLoadFileOss(activity,filePath,coverImagePath,cache,rname,mTipPre,false,callBack);
    }
    /**
     *@desc alioss上传文件
     */
    public void upLoadFileOss(BaseActivity mActivity
            , String filePath
            , String coverImagePath
            , OssCache cache
            , final String rname
            , final String mTipPre
            , boolean isTxtFile
            , final CallBack callBack) {
        // The same record object given to the upload is the one later passed to onSuccess, with
        // tempname taken from rname.
        UpLoadFileOssData_lib data = new UpLoadFileOssData_lib();
        data.tempname = rname;
        data.isTxtFile = isTxtFile;
        OssHelper helper = new OssHelper(App.getApp(), mActivity);
        helper.upLoadFile(filePath, coverImagePath, cache, data, new OssCallBack() {
            @Override
            public void onProgress(String progress) {
                mActivity.showProgress(mTipPre + " " + progress);
                // Matches only the exact text 100.0%, and then replaces the percentage with the
                // completion hint.
                if(progress.equals("100.0%")){
                    mActivity.showProgress(mActivity.getString(R.string.up_video_ok_hint));
                }
                LogUtils.d("alioss...进行中");
            }

            @Override
            public void onSuccess() {
                // The callback is posted to the UI thread, so callers can update views in it
                // directly.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(data);
                    }
                });
                LogUtils.d("alioss...成功");
            }

            @Override
            public void onFailure(String reason) {
                super.onFailure(reason);
                ToastUtils.showShort(reason);
                mActivity.dismissProgress();
                LogUtils.d("alioss...失败");
            }
        });
    }

    /**
     * Base callback with an empty onSuccess; callers subclass it and override the method.
     */
    public static class CallBack {
        public void onSuccess(UpLoadFileOssData_lib data) {

        }
    }
}
