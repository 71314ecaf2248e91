package com.bratetix.oss;

import android.app.Application;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.DeleteObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.StringUtils;
import com.bratetix.alioss.OssCache;
import com.bratetix.alioss.OssCallBack;
import com.bratetix.alioss.R;
import com.bratetix.alioss.UpLoadFileOssData_lib;
import com.bratetix.alioss.UpLoadVideoOssData_lib;
import com.solrivex.base.BaseActivity;

/**
 * A single helper holds one callback and one progress counter, so a new call replaces the callback
 * of a pending one.
 */
public class OssHelper {

    private Application mApp;
    private long progressStep;
    private OssCallBack mCallBack;
    private BaseActivity mActivity;

    public OssHelper(Application mApp, BaseActivity mActivity) {
        this.mApp = mApp;
        this.mActivity = mActivity;
    }

    /**
     * 阿里云上传OSS 动态视频
     *
     * @param video         动态视频路径
     * @param video_cover   动态视频封面
     * @param ossCache      阿里云上传信息
     * @param upLoadVideoOssData 上传文件名信息
     * @param callback      上传结果回调
     */
    public void upLoadVideoDynamic(String video, String video_cover, OssCache ossCache, UpLoadVideoOssData_lib upLoadVideoOssData, OssCallBack callback) {
        mCallBack = callback;
        // Uses STS credentials with securityToken, as in upLoadFile.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(ossCache.upload_file_aliyun_access_id, ossCache.upload_file_aliyun_access_key, ossCache.securityToken);
        OSS oss = new OSSClient(mApp, ossCache.upload_file_aliyun_oss_domain, credentialProvider);

        // The object key is the shared static folder plus tempname, so saveOssCache must run first
        // if its folder is wanted.
        PutObjectRequest putRequest = new PutObjectRequest(ossCache.upload_file_aliyun_oss_name, OssCache.upload_file_aliyun_filedir + upLoadVideoOssData.tempname, video);
        // Reset so the progress throttle starts at 0% for this upload.
        progressStep = 0l;

        putRequest.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

                // totalSize of 0 gives NaN or infinity; NaN fails the comparison, so no progress
                // is reported.
                float progress = (float) currentSize / (float) totalSize;
                progress = progress * 100f;
                // Reports once each time progress passes the next whole percent; a jump of several
                // percent still reports only once and the counter lags behind.
                if (progress >= progressStep) { // 进度每增长约1%,通知1次
                    String progress_ = String.valueOf(progress);
                    // Cuts the float text to five characters, for example "33.333332" becomes
                    // "33.33"; "100.0" stays intact.
                    if (progress_.length() > 5) {
                        progress_ = progress_.substring(0, 5);
                    }
                    mCallBack.onProgress(progress_ + "%");
                    progressStep++;
                }

            }
        });


        if (!StringUtils.isEmpty(video_cover)) {
            // The cover key is the video name plus ".jpg", and it is written back into the
            // caller's object.
            upLoadVideoOssData.tempnamecover = upLoadVideoOssData.tempname + ".jpg";
            OSS ossSmall = oss;
            PutObjectRequest putRequestSmall = new PutObjectRequest(ossCache.upload_file_aliyun_oss_name,
                    OssCache.upload_file_aliyun_filedir + upLoadVideoOssData.tempnamecover, video_cover);
            // Cover upload has no callback, so its failure is never reported and success reflects
            // only the main file.
            ossSmall.asyncPutObject(putRequestSmall, null);
        }


        oss.asyncPutObject(putRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {

                mCallBack.onSuccess();
            }

            @Override
            public void onFailure(PutObjectRequest putObjectRequest, ClientException clientExcepion, ServiceException serviceException) {

                // Both exceptions may be present, in which case onFailure is called twice.
                if (clientExcepion != null) {
                    Log.e("", clientExcepion.toString(), clientExcepion);
                    // mActivity must be set, or building this message throws.
                    mCallBack.onFailure(mActivity.getResources().getString(R.string.module_base_net_exception));
                }
                if (serviceException != null) {
                    // Log.e throws on a null message, so a missing field falls back to the
                    // exception text.
                    try {
                        Log.e("ErrorCode", serviceException.getErrorCode());
                        Log.e("RequestId", serviceException.getRequestId());
                        Log.e("HostId", serviceException.getHostId());
                        Log.e("RawMessage", serviceException.getRawMessage());
                        mCallBack.onFailure(serviceException.getErrorCode());
                    } catch (Exception e) {
                        mCallBack.onFailure(serviceException.toString());
                    }
                }

            }
        });

    }

    /**
     * 阿里云上传OSS通用文件
     *
     * @param file          文件路径
     * @param file_cover    封面路径
     * @param ossCache      阿里云上传信息
     * @param upLoadVideoOssData 上传文件名信息
     * @param callback      上传结果回调
     */
    public void upLoadFile(String file, String file_cover, OssCache ossCache, UpLoadFileOssData_lib upLoadVideoOssData, OssCallBack callback) {
        mCallBack = callback;
        // Uses STS credentials; securityToken must match the key pair from the same saveOssCache
        // call.
        OSSStsTokenCredentialProvider ossCredentialProvider = new OSSStsTokenCredentialProvider(ossCache.upload_file_aliyun_access_id, ossCache.upload_file_aliyun_access_key, ossCache.securityToken);
        OSS oss = new OSSClient(mApp, ossCache.upload_file_aliyun_oss_domain, ossCredentialProvider);
        PutObjectRequest putRequest = new PutObjectRequest(ossCache.upload_file_aliyun_oss_name, OssCache.upload_file_aliyun_filedir + upLoadVideoOssData.tempname, file);

        progressStep = 0l;

        putRequest.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

                // Same whole-percent throttle as upLoadVideoDynamic.
                float progress = (float) currentSize / (float) totalSize;
                progress = progress * 100f;
                if (progress >= progressStep) { // 进度每增长约1%,通知1次
                    String progress_ = String.valueOf(progress);
                    if (progress_.length() > 5) {
                        progress_ = progress_.substring(0, 5);
                    }
                    mCallBack.onProgress(progress_ + "%");
                    progressStep++;
                }
            }
        });


        if (!StringUtils.isEmpty(file_cover)) {
            upLoadVideoOssData.tempnamecover = upLoadVideoOssData.tempname + ".jpg";
            OSS ossSmall = oss;
            PutObjectRequest putRequestSmall = new PutObjectRequest(ossCache.upload_file_aliyun_oss_name,
                    OssCache.upload_file_aliyun_filedir + upLoadVideoOssData.tempnamecover, file_cover);
            // Cover result is not reported.
            ossSmall.asyncPutObject(putRequestSmall, null);
        }


        oss.asyncPutObject(putRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                mCallBack.onSuccess();
            }

            @Override
            public void onFailure(PutObjectRequest putObjectRequest, ClientException clientExcepion, ServiceException serviceException) {

                if (clientExcepion != null) {
                    Log.e("", clientExcepion.toString(), clientExcepion);
                    mCallBack.onFailure(mActivity.getResources().getString(R.string.module_base_net_exception));
                }
                if (serviceException != null) {
                    try {
                        Log.e("ErrorCode", serviceException.getErrorCode());
                        Log.e("RequestId", serviceException.getRequestId());
                        Log.e("HostId", serviceException.getHostId());
                        Log.e("RawMessage", serviceException.getRawMessage());
                        mCallBack.onFailure(serviceException.getErrorCode());
                    } catch (Exception e) {
                        mCallBack.onFailure(serviceException.toString());
                    }
                }

            }
        });

    }


    /**
     * 阿里云删除oss上文件
     *
     * @param file          文件路径
     * @param ossCache      阿里云上传信息
     * @param callback      删除结果回调
     */
    public void removeFile(String file, OssCache  ossCache , OssCallBack callback) {
        mCallBack = callback;
        OSSStsTokenCredentialProvider ossCredentialProvider = new OSSStsTokenCredentialProvider(ossCache.upload_file_aliyun_access_id, ossCache.upload_file_aliyun_access_key, ossCache.securityToken);
        OSS oss = new OSSClient(mApp, ossCache.upload_file_aliyun_oss_domain, ossCredentialProvider);
        // file is the full object key, not prefixed with the upload folder.
        DeleteObjectRequest deleteObjectRequest = new DeleteObjectRequest(ossCache.upload_file_aliyun_oss_name, file);

        // Unused by deletion; reset only for the shared state.
        progressStep = 0l;

        oss.asyncDeleteObject(deleteObjectRequest, new OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult>() {
            @Override
            public void onSuccess(DeleteObjectRequest request, DeleteObjectResult result) {
                mCallBack.onSuccess();
            }

            @Override
            public void onFailure(DeleteObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {

                if (clientExcepion != null) {
                    Log.e("", clientExcepion.toString(), clientExcepion);
                    mCallBack.onFailure(mActivity.getResources().getString(R.string.module_base_net_exception));
                }
                if (serviceException != null) {
                    try {
                        Log.e("ErrorCode", serviceException.getErrorCode());
                        Log.e("RequestId", serviceException.getRequestId());
                        Log.e("HostId", serviceException.getHostId());
                        Log.e("RawMessage", serviceException.getRawMessage());
                        mCallBack.onFailure(serviceException.getErrorCode());
                    } catch (Exception e) {
                        mCallBack.onFailure(serviceException.toString());
                    }
                }

            }
        });

    }

    /**
     * 阿里云上传OSS通用文件(同步)
     *
     * @param file          文件路径
     * @param ossCache      阿里云上传信息
     */
    public boolean upLoadFileSync(String file, OssCache ossCache, UpLoadFileOssData_lib upLoadVideoOssData) {

        boolean success = true;
        // STS signing with the token, as in upLoadVideoDynamic.
        OSSStsTokenCredentialProvider ossCredentialProvider = new OSSStsTokenCredentialProvider(ossCache.upload_file_aliyun_access_id, ossCache.upload_file_aliyun_access_key, ossCache.securityToken);
        OSS oss = new OSSClient(mApp, ossCache.upload_file_aliyun_oss_domain, ossCredentialProvider);
        PutObjectRequest putRequest = new PutObjectRequest(ossCache.upload_file_aliyun_oss_name, OssCache.upload_file_aliyun_filedir + upLoadVideoOssData.tempname, file);

        try {
            // Any exception other than these two propagates to the caller.
            PutObjectResult result = oss.putObject(putRequest);
        } catch (ClientException e) {
            // 本地异常如网络异常等
            success = false;
        } catch (ServiceException e) {
            // 服务异常
            success = false;
        }
        // true only if putObject returned without an OSS client or service exception.
        return success;

    }


}
