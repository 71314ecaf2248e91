// Stand-in for the media engine's media player (io.agora.mediaplayer, native SDK): see io.agora.rtc2.LocalMediaPlayer.
package io.agora.mediaplayer;

public interface IMediaPlayer {
    int getMediaPlayerId();

    /** Opens a source; the result arrives later as OPEN_COMPLETED or FAILED. */
    int open(String url, long startPos);

    int play();

    int pause();

    int resume();

    int stop();

    int seek(long newPos);

    long getDuration();

    long getPlayPosition();

    Constants.MediaPlayerState getState();

    int selectAudioTrack(int index);

    int adjustPlayoutVolume(int volume);

    int registerPlayerObserver(IMediaPlayerObserver observer);

    int unregisterPlayerObserver(IMediaPlayerObserver observer);

    int destroy();
}
