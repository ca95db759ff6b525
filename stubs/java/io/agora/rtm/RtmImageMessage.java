// Stand-in for Agora RTM (io.agora.rtm.RtmImageMessage), which no registry here serves; the stand-in
// never produces one.
package io.agora.rtm;

public class RtmImageMessage extends RtmMessage {
}
