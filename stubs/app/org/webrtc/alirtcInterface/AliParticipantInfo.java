// Stand-in for the AliRTC SDK (not served): a participant as the engine reports it.
package org.webrtc.alirtcInterface;

public class AliParticipantInfo {
    public String user_id;
}
