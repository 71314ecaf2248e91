/*
 * Wraps Glide image loading behind static helpers that take a loosely typed context, resolve it to
 * a Glide manager, and load a URL, file, asset or resource into an ImageView with optional crop,
 * blur, size or placeholder settings. Most show methods first call showPre, which stores the
 * requested source in the view's tag under R.integer.img_cache and skips the load when the same
 * source is already recorded; clearTagOnFail erases that tag when a load fails, so the same source
 * can be retried. Cache and memory helpers pass straight through to the Glide singleton. An
 * instance form downloads one bitmap on a plain thread and hands it to a Handler that sets it on a
 * weakly held ImageView.
 */
package com.solrivex.glide.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.solrivex.glide.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ImageUtil {
  private static final String TAG = "tag_pic";


  /**
   * Activity is tested before Context but both branches call the same Glide.get; an object that is
   * not a Context is ignored.
   */
  public static void clearDiskCache(Object object) {
    if (object instanceof Activity) {
      Glide.get((Activity) object).clearDiskCache();
    } else if (object instanceof Context) {

      Glide.get((Context) object).clearDiskCache();
    }
  }

  public static void clearMemoryCache(Object object) {
    if (object instanceof Activity) {
      Glide.get((Activity) object).clearMemory();
    } else if (object instanceof Context) {

      Glide.get((Context) object).clearMemory();
    }

  }

  /**
   * The level is handed to Glide unchanged; as with the other cache helpers, a non-Context object
   * does nothing.
   */
  public static void trimMemory(Object object, int level) {
    if (object instanceof Activity) {
      Glide.get((Activity) object).trimMemory(level);
    } else if (object instanceof Context) {
      Glide.get((Context) object).trimMemory(level);

    }
  }

  /**
   * 根据上下文类型获取RequestManager，不支持的类型返回null
   */
  protected static RequestManager getGlide(Object object) {
    // Activity must be tested before Context because an Activity is also a Context; with
    // Glide.with(Activity), requests follow that activity's lifecycle.
    if (object instanceof Activity) {
      return Glide.with((Activity) object);
    } else if (object instanceof Fragment) {
      return Glide.with((Fragment) object);
    } else if (object instanceof Context) {
      return Glide.with((Context) object);
    }
    return null;
  }


  /**
   * This is not wrapped in try, so an exception from the load, including a null manager for an
   * unsupported context type, reaches the caller.
   */
  public static void preLoad(Object context, String url) {
    getGlide(context)
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .preload();
  }

  public static void showFileCacheResult(Object context, ImageView imageView, String filepath) {
    try {
      // A missing file returns before showPre, so the view's tag is left as it was.
      File f = new File(filepath);
      if (!f.exists())
        return;

      if (showPre(imageView, filepath))
        return;
      // DiskCacheStrategy.NONE makes Glide decode the file again on each load instead of keeping a
      // cached copy.
      getGlide(context)
          .load(filepath)
          .diskCacheStrategy(DiskCacheStrategy.NONE)
          .addListener(clearTagOnFail(imageView))
          .into(imageView);

    } catch (Exception e) {
    }

  }

  /**
   * Returns true when the view already holds this exact source, for example a second showUrl(ctx,
   * iv, "a") after a first one. Otherwise it records the source before the load starts, so calls
   * made while that load is still running are also skipped.
   */
  private static boolean showPre(ImageView imageView, String url) {
    Log.d(TAG, url);
    Object cache = imageView.getTag(R.integer.img_cache);
    if (cache != null) {
      if (cache.equals(url)) {
        return true;
      }
    }
    imageView.setTag(R.integer.img_cache, url);
    return false;
  }

  /**
   * Returning false from both callbacks lets Glide go on with its normal handling, such as showing
   * an error drawable; only the failure path resets the tag.
   */
  private static <T> RequestListener<T> clearTagOnFail(final ImageView imageView) {
    return new RequestListener<T>() {
      @Override
      public boolean onLoadFailed(GlideException e, Object model, Target<T> target, boolean isFirstResource) {
        imageView.setTag(R.integer.img_cache, null);
        return false;
      }

      @Override
      public boolean onResourceReady(T resource, Object model, Target<T> target, DataSource dataSource, boolean isFirstResource) {
        return false;
      }
    };
  }

  public static void showCirUrl(Context context, ImageView imageView, String url) {
    try {
      if (showPre(imageView, url))
        return;

      getGlide(context)
          .asBitmap()
          .load(url)
          .transform(new CropCircleTransformation())
          .addListener(clearTagOnFail(imageView))
          .into(imageView);
    } catch (Exception e) {

    }
  }

  public static void showCornerUrl(Context context, ImageView imageView, String url, int corners) {
    try {
      if (showPre(imageView, url))
        return;

      getGlide(context)
          .asBitmap()
          .load(url)
          .transform(new RoundedCornersTransformation(corners, 0))
          .addListener(clearTagOnFail(imageView))
          .into(imageView);
    } catch (Exception e) {

    }
  }

  public static void showCirUrl(Context context, ImageView imageView, int width, int height, String url) {
    try {
      if (showPre(imageView, url))
        return;

      // This overload crops to a circle with Glide's own circleCrop and decodes at the given width
      // and height.
      getGlide(context)
          .asBitmap()
          .load(url)
          .apply(new RequestOptions().circleCrop())
          .override(width, height)
          .addListener(clearTagOnFail(imageView))
          .into(imageView);
    } catch (Exception e) {

    }
  }

  public static void showBlurUrl(Context context, ImageView imageView, String url) {
    try {
      if (showPre(imageView, url))
        return;

      getGlide(context)
          .asBitmap()
          .load(url)
          .transform(new BlurTransformation(15, 15))
          .addListener(clearTagOnFail(imageView))
          .into(imageView);
    } catch (Exception e) {

    }
  }


  public static void showUrl(Object context, ImageView imageView, int width, int height, String url) {
    try {
      if (showPre(imageView, url))
        return;
      getGlide(context)
          .load(url)
          .override(width, height)
          .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
          .addListener(clearTagOnFail(imageView))
          .into(imageView);

    } catch (Exception e) {
    }
  }

  /**
   * 加载失败时显示的占位图
   */
  private static int radomPlaceDrawable() {
    return R.drawable.ic_launcher;
  }

  /**
   * 清除缓存标记，使下次加载不被跳过
   *
   * @param imageView
   */
  public static void clearTag(View imageView) {
    try {
      imageView.setTag(R.integer.img_cache, null);
    } catch (Exception e) {

    }

    try {
      clearImg(imageView);
    } catch (Exception e) {
    }
  }

  public static void showUrl(Object context, ImageView imageView, String url) {
    try {
      if (showPre(imageView, url))
        return;
      getGlide(context)
          .load(url)
          .dontAnimate()
          .error(radomPlaceDrawable())
          .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
          .addListener(clearTagOnFail(imageView))
          .into(imageView);
    } catch (Exception e) {
    }
  }

  public static Bitmap loadUrlBm(Object c, String url, int w, int h) {
    try {
      // into(w, h).get() blocks the calling thread until Glide finishes; any failure, including an
      // unsupported context type, ends in a null return.
      Bitmap b = getGlide(c)
          .asBitmap()
          .load(url)
          .fitCenter()
          .into(w, h)
          .get();
      return b;
    } catch (Exception e) {
    }
    return null;
  }

  public static Bitmap loadResBm(Object c, int id, int w, int h) {
    try {
      Bitmap b = getGlide(c)
          .asBitmap()
          .load(id)
          .fitCenter()
          .diskCacheStrategy(DiskCacheStrategy.NONE)
          .into(w, h)
          .get();
      return b;
    } catch (Exception e) {
    }
    return null;
  }

  public static void showUrlWithDefault(Object context, ImageView imageView, String url, final int defId) {
    try {
      if (showPre(imageView, url))
        return;

      getGlide(context)
          .load(url)
          .dontAnimate()
          .placeholder(defId)
          .error(defId)
          .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
          .addListener(clearTagOnFail(imageView))
          .into(imageView);
    } catch (Exception e) {
    }
  }

  public static void showFile(Object context, ImageView imageView, int width, int height, String path) {
    try {
      File f = new File(path);
      if (!f.exists())
        return;
      if (showPre(imageView, path))
        return;
      // RESOURCE keeps the transformed result on disk, so a later load at the same size can reuse
      // it.
      getGlide(context)
          .load(path)
          .override(width, height)
          .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
          .addListener(clearTagOnFail(imageView))
          .into(imageView);

    } catch (Exception e) {
    }

  }

  public static void showAssets(Object context, ImageView imageView, String path) {
    try {
      if (showPre(imageView, path))
        return;

      // The prefix points Glide at the app's assets folder, but the tag stores only the bare path
      // given by the caller.
      getGlide(context)
          .load("file:///android_asset/" + path)
          .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
          .dontAnimate()
          .addListener(clearTagOnFail(imageView))
          .into(imageView);

    } catch (Exception e) {
    }
  }

  public static void showFile(Object context, ImageView imageView, String path) {
    try {
      File f = new File(path);
      if (!f.exists())
        return;

      if (showPre(imageView, path))
        return;

      getGlide(context)
          .load(path)
          .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
          .addListener(clearTagOnFail(imageView))
          .into(imageView);
    } catch (Exception e) {
    }

  }

  public static void showRes(Object context, ImageView imageView, int res) {
    try {
      // The id is turned into a String for the tag, so showRes(…, 5) and a URL call with the text
      // "5" share the same key.
      if (showPre(imageView, String.valueOf(res)))
        return;

      getGlide(context)
          .load(res)
          .diskCacheStrategy(DiskCacheStrategy.NONE)
          .addListener(clearTagOnFail(imageView))
          .into(imageView);
    } catch (Exception e) {
    }
  }

  public static void showUrlWithListener(Object context, final ImageView imageView, String url, RequestListener listener) {
    try {
      if (showPre(imageView, url))
        return;
      getGlide(context)
          .load(url)
          .diskCacheStrategy(DiskCacheStrategy.NONE)
          .listener(listener)
          .addListener(clearTagOnFail(imageView))
          .into(imageView);
    } catch (Exception e) {
    }
  }

  /**
   * The Handler made here is tied to the Looper of the thread that runs this constructor, so that
   * thread needs a Looper (usually the main thread).
   */
  public ImageUtil(ImageView target) {
    mLoadImgHandler = new LoadImgHandler(target);
  }

  private LoadImgHandler mLoadImgHandler;

  /**
   * Each call starts a new thread; the downloaded bitmap, or null, is handed to the handler's
   * thread, where it is set on the view.
   */
  public void loadAsync(final String url) {
    new Thread(new Runnable() {
      @Override
      public void run() {
        Bitmap bitmap = getImageBitmap(url);
        Message message = mLoadImgHandler.obtainMessage();
        message.obj = bitmap;
        mLoadImgHandler.sendMessage(message);
      }
    }).start();
  }

  /**
   * Connect and read time out after 10000 ms each, so one attempt takes at most about 10 seconds
   * per phase. An IOException gives null, and decodeStream can also return null for data that is
   * not an image.
   */
  private Bitmap getImageBitmap(String url) {
    URL imgUrl = null;
    Bitmap bitmap = null;
    try {
      imgUrl = new URL(url);
      HttpURLConnection conn = (HttpURLConnection) imgUrl
          .openConnection();
      conn.setConnectTimeout(10000);
      conn.setReadTimeout(10000);
      conn.setDoInput(true);
      conn.connect();
      InputStream is = conn.getInputStream();
      bitmap = BitmapFactory.decodeStream(is);
      is.close();
    } catch (IOException e) {
    }
    return bitmap;
  }


  /**
   * Holding the view through a WeakReference keeps a pending message from keeping the view in
   * memory.
   */
  private static class LoadImgHandler extends Handler {
    private WeakReference<ImageView> imageViewWeakReference;

    LoadImgHandler(ImageView imageView) {
      imageViewWeakReference = new WeakReference<>(imageView);
    }

    @Override
    public void handleMessage(Message msg) {
      ImageView imageView = imageViewWeakReference.get();
      // The view may have been garbage collected while the download ran; in that case the result
      // is dropped.
      if (imageView == null) {
        return;
      }
      Bitmap bitmap = (Bitmap) msg.obj;
      // A null bitmap from a failed download clears the view's current image.
      imageView.setImageBitmap(bitmap);
      super.handleMessage(msg);
    }
  }

  public static void clearImg(View iv) {
  }
}
