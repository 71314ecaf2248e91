// Stand-in for the media engine's data stream settings (io.agora.rtc2, native SDK).
package io.agora.rtc2;

public class DataStreamConfig {
    public boolean syncWithAudio;
    public boolean ordered;
}
