// Stand-in for the media engine's player observer (io.agora.mediaplayer, native SDK).
package io.agora.mediaplayer;

public interface IMediaPlayerObserver {
    void onPlayerStateChanged(Constants.MediaPlayerState state, Constants.MediaPlayerError error);

    /** Play position in milliseconds. */
    void onPositionChanged(long position);
}
