package com.solrivex.base.util;

import android.media.AudioAttributes;
import android.media.MediaPlayer;

/**
 * One shared player for short sounds from a URL or path. Its callbacks reach a single listener on
 * the thread that first used the player (the main thread).
 */
public class MediaPlayerUtil {

    /**
     * One player for the app, so a new sound always replaces the previous one.
     */
    private static MediaPlayerUtil sInstance;

    private MediaPlayer mPlayer;
    private Listener mListener;
    /**
     * True from play until the sound finishes, fails or is stopped, paused included.
     */
    private boolean mActive;

    /**
     * Synchronized only for creation; the other methods are meant for the main thread.
     */
    public static synchronized MediaPlayerUtil getInstance() {
        if (sInstance == null) {
            sInstance = new MediaPlayerUtil();
        }
        return sInstance;
    }

    private MediaPlayerUtil() {
    }

    /**
     * Null removes the listener.
     */
    public void setListener(Listener listener) {
        mListener = listener;
    }

    /**
     * Plays from the start, replacing whatever was playing; onStart comes once it is prepared.
     */
    public void play(String url) {
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
            mPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build());
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Starts at once when prepared. A pause requested while preparing is not kept,
                    // because isPlaying is still false then.
                    mp.start();
                    if (mListener != null) {
                        mListener.onStart();
                    }
                }
            });
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mActive = false;
                    if (mListener != null) {
                        mListener.onFinish();
                    }
                }
            });
            mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Errors during preparing or playback end up here, and onException follows.
                    fail();
                    // Handled here, so no completion follows.
                    return true;
                }
            });
        }
        try {
            // reset returns the player to idle from any state, which setDataSource requires.
            mPlayer.reset();
            mPlayer.setDataSource(url);
            // Set before prepareAsync, so stop can cancel a sound that is still preparing.
            mActive = true;
            mPlayer.prepareAsync();
        } catch (Exception e) {
            // Covers a bad path or URL from setDataSource as well as state errors.
            fail();
        }
    }

    /**
     * Pauses a playing sound; onPause follows.
     */
    public void pause() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
            if (mListener != null) {
                mListener.onPause();
            }
        }
    }

    /**
     * Resumes a paused sound; onStart follows.
     */
    public void start() {
        // mActive tells a paused sound from one that finished or was stopped, so a finished sound
        // isn't replayed.
        if (mPlayer != null && mActive && !mPlayer.isPlaying()) {
            mPlayer.start();
            if (mListener != null) {
                mListener.onStart();
            }
        }
    }

    /**
     * Stops a playing or paused sound, which then counts as finished.
     */
    public void stop() {
        if (mPlayer != null && mActive) {
            mActive = false;
            // reset also drops the prepared source, so a stopped sound can only come back through
            // play.
            mPlayer.reset();
            if (mListener != null) {
                mListener.onFinish();
            }
        }
    }

    private void fail() {
        mActive = false;
        // The player is kept for reuse, never released.
        mPlayer.reset();
        if (mListener != null) {
            mListener.onException();
        }
    }

    public static abstract class Listener {
        public abstract void onStart();

        public void onPause() {
        }

        public abstract void onException();

        public abstract void onFinish();
    }
}
