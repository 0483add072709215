// Stand-in for the AliRTC SDK (not served): the flags of a participant's status.
package org.webrtc.alirtcInterface;

public class AliStatusState {
    public boolean mic_interrupted;
    public boolean background_mode;
}
