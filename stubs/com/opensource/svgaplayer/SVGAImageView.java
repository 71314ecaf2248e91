// Stand-in for the SVGA renderer's view (com.opensource.svgaplayer, not rebuilt): steps through the frames in time, then calls onFinished.
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private int mLoops;
    private SVGACallback mCallback;
    private boolean mAnimating;
    private int mFrame;
    private int mLoopsDone;

    private final Runnable mStep = new Runnable() {
        @Override
        public void run() {
            SVGADrawable drawable = svgaDrawable();
            if (!mAnimating || drawable == null) return;
            int frames = drawable.getVideoItem().getFrames();
            drawable.mCurrentFrame = mFrame;
            invalidate();
            if (mCallback != null) mCallback.onStep(mFrame, (mFrame + 1) / (double) frames);
            if (++mFrame < frames) {
                postDelayed(this, 1000L / drawable.getVideoItem().getFps());
                return;
            }
            mFrame = 0;
            mLoopsDone++;
            // 0 loops (the default) plays until stopAnimation.
            if (mLoops > 0 && mLoopsDone >= mLoops) {
                mAnimating = false;
                if (mCallback != null) mCallback.onFinished();
            } else {
                if (mCallback != null) mCallback.onRepeat();
                postDelayed(this, 1000L / drawable.getVideoItem().getFps());
            }
        }
    };

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private SVGADrawable svgaDrawable() {
        Drawable d = getDrawable();
        return d instanceof SVGADrawable ? (SVGADrawable) d : null;
    }

    public int getLoops() {
        return mLoops;
    }

    public void setLoops(int loops) {
        mLoops = loops;
    }

    public void setCallback(SVGACallback callback) {
        mCallback = callback;
    }

    public boolean isAnimating() {
        return mAnimating;
    }

    /** Plays the SVGADrawable set on the view from its first frame; without one nothing plays. */
    public void startAnimation() {
        removeCallbacks(mStep);
        if (svgaDrawable() == null) return;
        mAnimating = true;
        mFrame = 0;
        mLoopsDone = 0;
        post(mStep);
    }

    public void stopAnimation() {
        stopAnimation(false);
    }

    /** clear also takes the movie off the view. */
    public void stopAnimation(boolean clear) {
        removeCallbacks(mStep);
        mAnimating = false;
        if (clear) setImageDrawable(null);
    }
}
