// Stand-in for Agora RTM (io.agora.rtm.RtmClient), which no registry here serves; there is no
// messaging service. Channels live in this process: clients that join the same channel id see each
// other's members and messages (see RtmChannel). Callbacks are called on the main thread.
package io.agora.rtm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RtmClient {
    private static final int CONNECTION_STATE_CONNECTED = 3;
    private static final int CONNECTION_CHANGE_REASON_LOGIN_SUCCESS = 2;

    private final RtmClientListener listener;
    String userId;

    private RtmClient(RtmClientListener listener) {
        this.listener = listener;
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener)
            throws Exception {
        if (context == null) throw new IllegalArgumentException("context is null");
        if (appId == null || appId.isEmpty()) throw new IllegalArgumentException("appId is empty");
        return new RtmClient(listener);
    }

    public void login(String token, String userId, ResultCallback<Void> callback) {
        if (userId == null || userId.trim().isEmpty()) {
            post(() -> { if (callback != null) callback.onFailure(new ErrorInfo(3, "invalid user id")); });
            return;
        }
        this.userId = userId;
        post(() -> {
            if (listener != null) {
                listener.onConnectionStateChanged(CONNECTION_STATE_CONNECTED, CONNECTION_CHANGE_REASON_LOGIN_SUCCESS);
            }
            if (callback != null) callback.onSuccess(null);
        });
    }

    public void logout(ResultCallback<Void> callback) {
        userId = null;
        post(() -> { if (callback != null) callback.onSuccess(null); });
    }

    /** Nothing is held outside this object here, so there is nothing to free. */
    public void release() {
    }

    public RtmChannel createChannel(String channelId, RtmChannelListener listener) {
        if (channelId == null || channelId.isEmpty()) throw new IllegalArgumentException("channel id is empty");
        return new RtmChannel(this, channelId, listener);
    }

    public RtmMessage createMessage() {
        return new RtmMessage();
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
