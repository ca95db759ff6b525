// Stand-in for Agora RTM (io.agora.rtm.RtmMessage), which no registry here serves: a text message.
package io.agora.rtm;

public class RtmMessage {
    private String text = "";

    RtmMessage() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return "RtmMessage{text=" + text + "}";
    }
}
