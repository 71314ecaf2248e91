// Stand-in for the media engine's media player (native code, not rebuilt): runs a local file's timeline, silently, and reports it in order.
package io.agora.rtc2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import io.agora.mediaplayer.Constants.MediaPlayerError;
import io.agora.mediaplayer.Constants.MediaPlayerState;
import io.agora.mediaplayer.IMediaPlayer;
import io.agora.mediaplayer.IMediaPlayerObserver;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** States and positions reach the observers on the main thread. */
final class LocalMediaPlayer implements IMediaPlayer {
    /** The length given to a file whose duration cannot be read from it (anything but a WAV file). */
    static final long DEFAULT_DURATION_MS = 180_000;
    /** How often a playing player reports its position. */
    static final long POSITION_INTERVAL_MS = 200;

    private final int mId;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<IMediaPlayerObserver> mObservers = new CopyOnWriteArrayList<>();
    private MediaPlayerState mState = MediaPlayerState.PLAYER_STATE_IDLE;
    private long mDuration;
    private long mPosition;
    private long mStartedAt;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            long position = getPlayPosition();
            if (position >= mDuration) {
                mPosition = mDuration;
                mState = MediaPlayerState.PLAYER_STATE_PLAYBACK_COMPLETED;
                for (IMediaPlayerObserver o : mObservers) o.onPositionChanged(mDuration);
                for (IMediaPlayerObserver o : mObservers) o.onPlayerStateChanged(mState, MediaPlayerError.PLAYER_ERROR_NONE);
                return;
            }
            for (IMediaPlayerObserver o : mObservers) o.onPositionChanged(position);
            mHandler.postDelayed(this, Math.min(POSITION_INTERVAL_MS, mDuration - position));
        }
    };

    LocalMediaPlayer(int id) {
        mId = id;
    }

    @Override
    public int getMediaPlayerId() {
        return mId;
    }

    /**
     * Reports go through the main thread here, unlike the real player, whose observers hear from
     * its own thread.
     */
    private void report(MediaPlayerState state, MediaPlayerError error) {
        mHandler.post(() -> {
            for (IMediaPlayerObserver o : mObservers) o.onPlayerStateChanged(state, error);
        });
    }

    /** Replaces whatever was open; a path or file:// URL of a missing file fails with URL_NOT_FOUND. */
    @Override
    public int open(String url, long startPos) {
        if (url == null || url.isEmpty()) {
            return MediaPlayerError.PLAYER_ERROR_INVALID_ARGUMENTS.code;
        }
        mHandler.removeCallbacks(mTick);
        mState = MediaPlayerState.PLAYER_STATE_OPENING;
        report(mState, MediaPlayerError.PLAYER_ERROR_NONE);
        // Any URL, http included, is taken as a local path here, so a network source fails; the
        // real player streams it.
        File file = new File(url.startsWith("file://") ? url.substring(7) : url);
        if (!file.isFile()) {
            mState = MediaPlayerState.PLAYER_STATE_FAILED;
            report(mState, MediaPlayerError.PLAYER_ERROR_URL_NOT_FOUND);
            return 0;
        }
        mDuration = durationOf(file);
        mPosition = Math.max(0, Math.min(startPos, mDuration));
        mState = MediaPlayerState.PLAYER_STATE_OPEN_COMPLETED;
        report(mState, MediaPlayerError.PLAYER_ERROR_NONE);
        return 0;
    }

    /** A WAV file's length from its fmt byte rate and data size; the default length for any other file. */
    static long durationOf(File file) {
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            byte[] id = new byte[4];
            in.readFully(id);
            if (!"RIFF".equals(new String(id, "US-ASCII"))) return DEFAULT_DURATION_MS;
            in.readInt();
            in.readFully(id);
            if (!"WAVE".equals(new String(id, "US-ASCII"))) return DEFAULT_DURATION_MS;
            long byteRate = 0;
            while (true) {
                in.readFully(id);
                long size = Integer.toUnsignedLong(Integer.reverseBytes(in.readInt()));
                String chunk = new String(id, "US-ASCII");
                if (chunk.equals("fmt ")) {
                    in.skipBytes(8);
                    byteRate = Integer.toUnsignedLong(Integer.reverseBytes(in.readInt()));
                    in.skipBytes((int) (size - 12 + (size & 1)));
                } else if (chunk.equals("data")) {
                    return byteRate > 0 ? size * 1000 / byteRate : DEFAULT_DURATION_MS;
                } else {
                    in.skipBytes((int) (size + (size & 1)));
                }
            }
        } catch (IOException e) {
            return DEFAULT_DURATION_MS;
        }
    }

    @Override
    public int play() {
        if (mState != MediaPlayerState.PLAYER_STATE_OPEN_COMPLETED && mState != MediaPlayerState.PLAYER_STATE_PAUSED) {
            return MediaPlayerError.PLAYER_ERROR_INVALID_STATE.code;
        }
        mStartedAt = SystemClock.uptimeMillis() - mPosition;
        mState = MediaPlayerState.PLAYER_STATE_PLAYING;
        report(mState, MediaPlayerError.PLAYER_ERROR_NONE);
        mHandler.post(mTick);
        return 0;
    }

    @Override
    public int pause() {
        if (mState != MediaPlayerState.PLAYER_STATE_PLAYING) {
            return MediaPlayerError.PLAYER_ERROR_INVALID_STATE.code;
        }
        mPosition = getPlayPosition();
        mHandler.removeCallbacks(mTick);
        mState = MediaPlayerState.PLAYER_STATE_PAUSED;
        report(mState, MediaPlayerError.PLAYER_ERROR_NONE);
        return 0;
    }

    @Override
    public int resume() {
        return mState == MediaPlayerState.PLAYER_STATE_PAUSED ? play() : MediaPlayerError.PLAYER_ERROR_INVALID_STATE.code;
    }

    @Override
    public int stop() {
        if (mState == MediaPlayerState.PLAYER_STATE_IDLE || mState == MediaPlayerState.PLAYER_STATE_STOPPED
                || mState == MediaPlayerState.PLAYER_STATE_FAILED) {
            return MediaPlayerError.PLAYER_ERROR_INVALID_STATE.code;
        }
        mHandler.removeCallbacks(mTick);
        mPosition = 0;
        mState = MediaPlayerState.PLAYER_STATE_STOPPED;
        report(mState, MediaPlayerError.PLAYER_ERROR_NONE);
        return 0;
    }

    @Override
    public int seek(long newPos) {
        if (mState != MediaPlayerState.PLAYER_STATE_OPEN_COMPLETED && mState != MediaPlayerState.PLAYER_STATE_PLAYING
                && mState != MediaPlayerState.PLAYER_STATE_PAUSED) {
            return MediaPlayerError.PLAYER_ERROR_INVALID_STATE.code;
        }
        mPosition = Math.max(0, Math.min(newPos, mDuration));
        mStartedAt = SystemClock.uptimeMillis() - mPosition;
        if (mState != MediaPlayerState.PLAYER_STATE_PLAYING) {
            final long position = mPosition;
            mHandler.post(() -> {
                for (IMediaPlayerObserver o : mObservers) o.onPositionChanged(position);
            });
        }
        return 0;
    }

    @Override
    public long getDuration() {
        return mDuration;
    }

    @Override
    public long getPlayPosition() {
        if (mState == MediaPlayerState.PLAYER_STATE_PLAYING) {
            return Math.min(SystemClock.uptimeMillis() - mStartedAt, mDuration);
        }
        return mPosition;
    }

    @Override
    public MediaPlayerState getState() {
        return mState;
    }

    @Override
    public int selectAudioTrack(int index) {
        if (index < 0) {
            return MediaPlayerError.PLAYER_ERROR_INVALID_ARGUMENTS.code;
        }
        // Nothing is switched here; the real player plays the chosen audio track.
        return 0;
    }

    @Override
    public int adjustPlayoutVolume(int volume) {
        if (volume < 0 || volume > 400) {
            return MediaPlayerError.PLAYER_ERROR_INVALID_ARGUMENTS.code;
        }
        // The volume is checked but changes nothing, as nothing plays; the real player scales its
        // output by it.
        return 0;
    }

    @Override
    public int registerPlayerObserver(IMediaPlayerObserver observer) {
        if (observer != null && !mObservers.contains(observer)) mObservers.add(observer);
        return 0;
    }

    @Override
    public int unregisterPlayerObserver(IMediaPlayerObserver observer) {
        mObservers.remove(observer);
        return 0;
    }

    @Override
    public int destroy() {
        mHandler.removeCallbacksAndMessages(null);
        mObservers.clear();
        mState = MediaPlayerState.PLAYER_STATE_IDLE;
        return 0;
    }
}
