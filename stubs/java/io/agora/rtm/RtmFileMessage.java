// Stand-in for Agora RTM (io.agora.rtm.RtmFileMessage), which no registry here serves; the stand-in
// never produces one.
package io.agora.rtm;

public class RtmFileMessage extends RtmMessage {
}
