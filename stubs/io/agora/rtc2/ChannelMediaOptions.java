// Stand-in for the media engine's channel options (io.agora.rtc2, native SDK): unset fields stay null.
package io.agora.rtc2;

public class ChannelMediaOptions {
    public Integer clientRoleType;
    public Integer publishMediaPlayerId;
    public Boolean publishAudioTrack;
    public Boolean publishMediaPlayerAudioTrack;
}
