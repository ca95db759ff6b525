// Stand-in for Agora RTC (io.agora.rtc.RtcEngine): the served SDK's native engine can't load on
// the JVM and there is no video service. Channels live in this process: engines that join the same
// channel name see each other. joinChannel reports onJoinChannelSuccess to its own handler and
// onUserJoined both ways; leaveChannel reports onUserOffline to the others. Handlers are called on
// the main thread. Video goes nowhere: renderer views are plain SurfaceViews.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class RtcEngine {
    private static final Map<String, List<RtcEngine>> CHANNELS = new HashMap<>();
    private static final List<RtcEngine> ENGINES = new ArrayList<>();
    private static final Random RANDOM = new Random();

    private final IRtcEngineEventHandler handler;
    private String channel;
    private int uid;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler)
            throws Exception {
        if (context == null) throw new IllegalArgumentException("context is null");
        RtcEngine engine = new RtcEngine(handler);
        ENGINES.add(engine);
        return engine;
    }

    /** Destroys the engines of this process (a device has one), leaving any channel they are in. */
    public static synchronized void destroy() {
        for (RtcEngine engine : new ArrayList<>(ENGINES)) engine.leaveChannel();
        ENGINES.clear();
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (channelName == null || channelName.isEmpty()) return -2;
        synchronized (RtcEngine.class) {
            if (channel != null) return -17;
            channel = channelName;
            uid = optionalUid != 0 ? optionalUid : 1 + RANDOM.nextInt(Integer.MAX_VALUE - 1);
            List<RtcEngine> members = CHANNELS.computeIfAbsent(channelName, k -> new ArrayList<>());
            final String joined = channelName;
            final int myUid = uid;
            post(this, h -> h.onJoinChannelSuccess(joined, myUid, 0));
            for (RtcEngine other : members) {
                final int otherUid = other.uid;
                post(other, h -> h.onUserJoined(myUid, 0));
                post(this, h -> h.onUserJoined(otherUid, 0));
            }
            members.add(this);
        }
        return 0;
    }

    public int leaveChannel() {
        synchronized (RtcEngine.class) {
            if (channel == null) return 0;
            List<RtcEngine> members = CHANNELS.get(channel);
            if (members != null) {
                members.remove(this);
                final int myUid = uid;
                for (RtcEngine other : members) post(other, h -> h.onUserOffline(myUid, Constants.USER_OFFLINE_QUIT));
                if (members.isEmpty()) CHANNELS.remove(channel);
            }
            channel = null;
        }
        return 0;
    }

    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        return 0;
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int setClientRole(int role) {
        return 0;
    }

    public int enableVideo() {
        return 0;
    }

    public int enableAudio() {
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas local) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas remote) {
        return 0;
    }

    private interface Call {
        void on(IRtcEngineEventHandler handler);
    }

    private static void post(RtcEngine engine, Call call) {
        if (engine.handler != null) new Handler(Looper.getMainLooper()).post(() -> call.on(engine.handler));
    }
}
