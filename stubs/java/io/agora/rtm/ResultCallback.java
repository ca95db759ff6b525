// Stand-in for Agora RTM (io.agora.rtm.ResultCallback), which no registry here serves.
package io.agora.rtm;

public interface ResultCallback<T> {
    void onSuccess(T responseInfo);

    void onFailure(ErrorInfo errorInfo);
}
