/*
 * Presents an available app update, passed as an AppVersionInfo in the "data" extra, and lets the
 * user download and install it. A true "force_update" extra stops close and cancel from dismissing
 * the screen. Tapping update downloads the package to a temporary file beside its final path,
 * renames it on completion and launches the system installer. A package already at the final path
 * is installed without downloading.
 */
package com.solrivex.afterfifty.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.activity.base.BaseBindingActivity;
import com.solrivex.afterfifty.common.bean.AppVersionInfo;
import com.solrivex.afterfifty.databinding.ActivityAppVersionUpdateBinding;
import com.solrivex.base.config.DIR;

import java.io.File;

public class AppVersionUpdateActivity extends BaseBindingActivity<ActivityAppVersionUpdateBinding> {
    private AppVersionInfo mInfo;
    private boolean isForceUpdate = false;
    public final static String APK_TAIL = ".apk";

    @Override
    protected void initViews(Bundle savedInstanceState) {
        isForceUpdate = getIntent().getBooleanExtra("force_update",false);
        mInfo = (AppVersionInfo) getIntent().getSerializableExtra("data");
        // Without a download URL there is nothing to offer, so the screen closes before any view
        // is wired.
        if(StringUtils.isEmpty(mInfo.appUpdateUrl)){
            finish();
            return;
        }
        viewBinding.ivClose.setOnClickListener(this);
        viewBinding.tvCancel.setOnClickListener(this);
        viewBinding.tvUpdate.setOnClickListener(this);
        viewBinding.tvVersion.setText(String.format("V%s",mInfo.lastVersion));
        viewBinding.tvContent.setText(mInfo.updateLog);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ivClose:
            case R.id.tvCancel:
                // In forced mode, close and cancel only show a message, which leaves update as the
                // only way forward.
                if(isForceUpdate)
                    ToastUtils.showShort(getString(R.string.activity_app_version_update_5));
                else
                    finish();
                break;
            case R.id.tvUpdate:
                downloadApk();
                break;
        }
    }

    /**
     * Left empty so the back key never closes this screen, forced or not.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    private void downloadApk() {
        // The final name is built from the version; for example, lastVersion "2.3.1" gives
        // "2.3.1.apk" under DIR.TEMP_APK. The download writes to that path plus ".tmp", so an
        // interrupted download never leaves a file at the final path that would later be installed
        // as complete.
        final File apkFile = new File(DIR.TEMP_APK + mInfo.lastVersion + APK_TAIL);
        File tmpFile = new File(apkFile.getPath() + ".tmp");
        if(FileUtils.isFileExists(apkFile))
            installApk(apkFile.getPath());
        else{
            // Swapping the update buttons for the progress area also keeps update from being
            // tapped again mid-download.
            viewBinding.llUpdate.setVisibility(View.INVISIBLE);
            viewBinding.llDownload.setVisibility(View.VISIBLE);
            EasyHttp.download(this)
                    .method(HttpMethod.GET)
                    .file(tmpFile)
                    .url(mInfo.appUpdateUrl)
                    .listener(new OnDownloadListener() {
                        @Override
                        public void onStart(File file) {
                            viewBinding.tvProgress.setText(String.format("%d%%", 0));
                            viewBinding.qMUIProgressBar.setProgress(0);
                            viewBinding.qMUIProgressBar.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onProgress(File file, int progress) {
                            // progress is a percentage; for example, 42 shows as "42%".
                            viewBinding.tvProgress.setText(String.format("%d%%", progress));
                            viewBinding.qMUIProgressBar.setProgress(progress);
                        }

                        @Override
                        public void onComplete(File file) {
                            // If the rename fails, the package is installed from the .tmp path.
                            // The final path then stays empty, so the next attempt downloads
                            // again.
                            File target = file.renameTo(apkFile) ? apkFile : file;
                            ToastUtils.showShort(getString(R.string.activity_app_version_update_7) + target.getPath());
                            installApk(target.getPath());
                        }

                        @Override
                        public void onError(File file, Exception e) {
                            ToastUtils.showShort(getString(R.string.activity_app_version_update_8) + e.getMessage());
                            // Restoring the update buttons lets the user retry the download.
                            viewBinding.llDownload.setVisibility(View.INVISIBLE);
                            viewBinding.llUpdate.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onEnd(File file) {
                            viewBinding.qMUIProgressBar.setVisibility(View.INVISIBLE);
                        }
                    })
                    .start();

        }
    }

    private void installApk(String path) {
        //调用系统的安装方法
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //判读版本是否在7.0以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uriForFile = FileProvider.getUriForFile(this,
                    getPackageName() + ".fileProvider",
                    new File(path));
            intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_app_version_update;
    }

}
