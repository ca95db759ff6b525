// Stand-in for Agora RTC (io.agora.rtc.Constants): the served SDK's native engine can't load on
// the JVM.
package io.agora.rtc;

public class Constants {
    public static final int CHANNEL_PROFILE_COMMUNICATION = 0;
    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int USER_OFFLINE_QUIT = 0;

    private Constants() {
    }
}
