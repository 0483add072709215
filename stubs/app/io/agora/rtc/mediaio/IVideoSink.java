// Stand-in for the Agora RTC SDK 3, which is not served: a custom renderer that the app hands to the engine. The stand-in delivers no frames to it.
package io.agora.rtc.mediaio;

public interface IVideoSink {
}
