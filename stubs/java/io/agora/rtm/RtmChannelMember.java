// Stand-in for Agora RTM (io.agora.rtm.RtmChannelMember), which no registry here serves.
package io.agora.rtm;

/**
 * Pairs a member's user id with its channel id, both fixed when the object is built.
 */
public class RtmChannelMember {
    private final String userId;
    private final String channelId;

    RtmChannelMember(String userId, String channelId) {
        this.userId = userId;
        this.channelId = channelId;
    }

    public String getUserId() {
        return userId;
    }

    public String getChannelId() {
        return channelId;
    }

    @Override
    public String toString() {
        return "RtmChannelMember{userId=" + userId + ", channelId=" + channelId + "}";
    }
}
