// Stand-in for Agora RTM (io.agora.rtm.RtmChannel), which no registry here serves. Joining (after
// the client's login) tells the members already there (onMemberJoined, onMemberCountUpdated), and
// leaving tells those who stay (onMemberLeft, onMemberCountUpdated); a sent message reaches every
// other member's onMessageReceived, and the sender's onSuccess.
package io.agora.rtm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RtmChannel {
    /**
     * Channels are kept only in this process, so members on other devices never see each other,
     * unlike Agora RTM, which joins them through its service.
     */
    private static final Map<String, List<RtmChannel>> JOINED = new HashMap<>();

    private final RtmClient client;
    private final String id;
    private final RtmChannelListener listener;
    private boolean joined;

    RtmChannel(RtmClient client, String id, RtmChannelListener listener) {
        this.client = client;
        this.id = id;
        this.listener = listener;
    }

    public String getId() {
        return id;
    }

    public void join(ResultCallback<Void> callback) {
        synchronized (JOINED) {
            if (client.userId == null) {
                fail(callback, 102, "not logged in");
                return;
            }
            if (joined) {
                fail(callback, 6, "already joined");
                return;
            }
            List<RtmChannel> members = JOINED.computeIfAbsent(id, k -> new ArrayList<>());
            members.add(this);
            joined = true;
            RtmChannelMember me = new RtmChannelMember(client.userId, id);
            int count = members.size();
            RtmClient.post(() -> { if (callback != null) callback.onSuccess(null); });
            for (RtmChannel member : members) {
                if (member.listener == null) continue;
                if (member != this) RtmClient.post(() -> member.listener.onMemberJoined(me));
                RtmClient.post(() -> member.listener.onMemberCountUpdated(count));
            }
        }
    }

    public void leave(ResultCallback<Void> callback) {
        synchronized (JOINED) {
            if (!joined) {
                fail(callback, 5, "not in the channel");
                return;
            }
            List<RtmChannel> members = JOINED.get(id);
            members.remove(this);
            joined = false;
            RtmChannelMember me = new RtmChannelMember(client.userId, id);
            int count = members.size();
            RtmClient.post(() -> { if (callback != null) callback.onSuccess(null); });
            for (RtmChannel member : members) {
                if (member.listener == null) continue;
                RtmClient.post(() -> member.listener.onMemberLeft(me));
                RtmClient.post(() -> member.listener.onMemberCountUpdated(count));
            }
        }
    }

    public void sendMessage(RtmMessage message, ResultCallback<Void> callback) {
        synchronized (JOINED) {
            if (!joined) {
                fail(callback, 5, "not in the channel");
                return;
            }
            RtmChannelMember from = new RtmChannelMember(client.userId, id);
            String text = message.getText();
            for (RtmChannel member : JOINED.get(id)) {
                if (member == this || member.listener == null) continue;
                // Receivers get a new message carrying only the text, so nothing else set on the
                // sent message reaches them, unlike Agora RTM.
                RtmMessage copy = new RtmMessage();
                copy.setText(text);
                RtmClient.post(() -> member.listener.onMessageReceived(copy, from));
            }
            RtmClient.post(() -> { if (callback != null) callback.onSuccess(null); });
        }
    }

    private static void fail(ResultCallback<Void> callback, int code, String description) {
        RtmClient.post(() -> { if (callback != null) callback.onFailure(new ErrorInfo(code, description)); });
    }
}
