/*
 * Lets the user crop an image given as a file path or content URI and returns the saved crop's
 * file path to the caller. onGetIntent reads the source and crop mode from intent extras.
 * initViews loads the image into a CropImageView behind a progress dialog, sets a square crop box
 * and wires the buttons. Confirm saves the crop to a temp JPEG, and the view's onSaveReady
 * callback returns RESULT_OK with that path and finishes; load and crop errors only dismiss the
 * progress.
 */
package com.solrivex.afterfifty.activity.img;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.activity.base.BaseTitleActivity;
import com.solrivex.base.config.DIR;
import com.solrivex.glide.costumcrop.CropImageView;

public class ImageCropActivity extends BaseTitleActivity {

    private ImageView iv_back;
    private CropImageView iv_src;
    private TextView tv_confirm;

    private String mPicSrc;
    private Uri mPicUri;
    private int mode;

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        mPicSrc = intent.getStringExtra("picpath");
        mPicUri = intent.getParcelableExtra("picuri");
        // Crop mode defaults to 0 when the "type" extra is absent and is passed as-is to
        // setCropMode.
        mode = intent.getIntExtra("type", 0);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = findViewById(R.id.iv_back);
        iv_src = findViewById(R.id.iv_src);
        tv_confirm = findViewById(R.id.tv_confirm);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        // With neither a path nor a URI there is nothing to crop, so the activity closes without
        // setting a result and the caller gets RESULT_CANCELED.
        if (TextUtils.isEmpty(mPicSrc) && mPicUri == null) {
            finish();
            return;
        }

        showProgress(getResources().getString(R.string.crop_image_loading));
        // When both are supplied, the file path wins over the URI.
        if (!StringUtils.isEmpty(mPicSrc)) {
            iv_src.showImage(mPicSrc);
        } else if (mPicUri != null) {
            iv_src.showImage(mPicUri);
        }
        // The crop box is square at two-thirds of the screen width, divided first: width 1080
        // gives 360 × 2 = 720, and width 1000 gives 333 × 2 = 666.
        iv_src.setCropSize(ScreenUtils.getScreenWidth() / 3 * 2, ScreenUtils.getScreenWidth() / 3 * 2);
        iv_src.setCropMode(mode);
        // Both buttons use this activity as their listener, and onClick tells them apart by view
        // id.
        tv_confirm.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        iv_src.setListener(new CropImageView.Listener() {
            @Override
            public void onLoadException(Exception e) {
                dismissProgress();
            }

            @Override
            public void onResourceReady() {
                dismissProgress();
            }

            @Override
            public void onSaveReady(String picPath) {
                // The cropped file path goes back under the same "picpath" key the caller used for
                // input.
                dismissProgress();
                Intent intent = new Intent();
                intent.putExtra("picpath", picPath);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onCropException(Exception e) {
                dismissProgress();
            }
        });

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_confirm) {
            savePic();
        }
    }

    private void savePic() {
        // The file is named after the current time in milliseconds inside DIR.TEMP.
        String path = DIR.TEMP + TimeUtils.getNowMills() + ".jpg";
        showProgress(getResources().getString(R.string.crop_image_progress));
        // Saving is asynchronous: the progress stays up until onSaveReady or onCropException
        // dismisses it.
        iv_src.getCropImage(0.5f, path);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_image_crop;
    }
}
