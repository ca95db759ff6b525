// Stand-in for Agora RTC (io.agora.rtc.IRtcEngineEventHandler): the engine's callbacks. The
// stand-in calls onJoinChannelSuccess, onUserJoined and onUserOffline; the rest are never called.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onVirtualBackgroundSourceEnabled(boolean enabled, int reason) {
    }

    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
    }

    public void onLocalVideoStateChanged(int localVideoState, int error) {
    }

    public void onUserEnableLocalVideo(int uid, boolean enabled) {
    }

    public void onConnectionLost() {
    }

    public void onConnectionStateChanged(int state, int reason) {
    }

    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
    }
}
