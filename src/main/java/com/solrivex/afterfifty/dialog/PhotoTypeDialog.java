/*
 * Bottom sheet that offers to take a photo or pick one from the gallery. It first asks for runtime
 * permissions through one lazily created RxPermissions tied to the host FragmentActivity. The
 * camera path builds a timestamped file path, starts the camera through SysUtil and reports the
 * path to the Listener. The gallery path starts the picker through SysUtil and notifies the
 * Listener. Neither path closes the dialog; only cancel does.
 */
package com.solrivex.afterfifty.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.databinding.DialogPhotoTypeBinding;
import com.solrivex.base.config.DIR;
import com.solrivex.base.dialog.BaseBindingDialog;
import com.solrivex.base.util.SysUtil;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;

public class PhotoTypeDialog extends BaseBindingDialog<DialogPhotoTypeBinding> {

    private String url;
    /**
     * Created on the first permission request and reused by both request methods.
     */
    private RxPermissions rxPermissions;
    private String mTakePhoto;
    /**
     * Kept as a FragmentActivity because RxPermissions is built from it, and SysUtil starts the
     * camera and picker from it.
     */
    private FragmentActivity mActivity;

    public PhotoTypeDialog(@NonNull FragmentActivity context) {
        super(context);
        mActivity = context;
    }

    public PhotoTypeDialog(@NonNull FragmentActivity context, int themeResId) {
        super(context, themeResId);
        mActivity = context;
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        initWindow(1f, 0f, Gravity.BOTTOM);
        viewBinding.tvCamera.setOnClickListener(this);
        viewBinding.tvDcim.setOnClickListener(this);
        viewBinding.tvCancel.setOnClickListener(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_photo_type;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tvCamera:
                requestPermission();
                break;
            case R.id.tvDcim:
                requestDcimPermission();
                break;
            case R.id.tvCancel:
                if (listener != null) {
                    listener.onCancel();
                }
                cancel();
                break;
        }
    }

    private void requestPermission() {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(mActivity);
        }
        // RxPermissions emits true only when every listed permission is granted; on false nothing
        // happens here and no message is shown, and errors are ignored.
        rxPermissions
                .request(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Boolean granted) {
                        if (granted) {
                            takeCamera();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void takeCamera() {
        // The file name is the current time in milliseconds plus ".jpg" under DIR.TEMP, so calls
        // made in different milliseconds get different files.
        mTakePhoto = DIR.TEMP + TimeUtils.getNowMills() + ".jpg";
        SysUtil.startCamera(mActivity, new File(mTakePhoto), 3);
        // The listener gets the path right after the camera is started, so the caller learns which
        // file the camera was asked to write.
        if (listener != null) {
            listener.onTakeCamera(mTakePhoto);
        }
    }

    private void requestDcimPermission() {
        //读写相册
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(mActivity);
        }
        String[] permissions = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE};
        // Unlike the camera path, a denial here shows a toast; errors are still ignored.
        rxPermissions.request(permissions).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull Boolean granted) {
                if (granted) {
                    SysUtil.choosePhoto(mActivity, 2);
                    if (listener != null) {
                        listener.onChoosePhoto();
                    }
                } else {
                    ToastUtils.showShort("您未通过读写权限，无法选择本地图片");
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * All three callbacks do nothing by default; onTakeCamera receives the file path built in
     * takeCamera.
     */
    public static class Listener {
        public void onCancel() {
        }

        public void onTakeCamera(String path) {
        }

        public void onChoosePhoto() {

        }
    }
}
