// Stand-in for the SVGA renderer's parsed movie (com.opensource.svgaplayer, renderer not rebuilt): its size and timing.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    private final int mWidth;
    private final int mHeight;
    private final int mFps;
    private final int mFrames;

    SVGAVideoEntity(int width, int height, int fps, int frames) {
        mWidth = width;
        mHeight = height;
        mFps = fps;
        mFrames = frames;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public int getFps() {
        return mFps;
    }

    public int getFrames() {
        return mFrames;
    }
}
