/*
 * Two outcomes of a user info load; requestId is passed back so the receiver can tell which
 * request answered.
 */
package unnamed;

import com.garrilix.yundong.Bean.HomeMainUserInfo;

/**
 * Receives the home user info that HomeMainPresenter loaded, or the failure message.
 */
public interface HomeMainCallback {
    void onUserInfoLoaded(HomeMainUserInfo userInfo, int requestId);

    void onLoadFailed(String msg, int requestId);
}
