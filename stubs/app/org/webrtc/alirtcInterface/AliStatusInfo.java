// Stand-in for the AliRTC SDK (not served): a participant's status.
package org.webrtc.alirtcInterface;

public class AliStatusInfo {
    public String user_id;
    public AliStatusState status = new AliStatusState();
}
