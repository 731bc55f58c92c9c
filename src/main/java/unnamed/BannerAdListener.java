/*
 * Callback pair for a banner fetch: the list of BannerAdInfo, or an error code and message.
 */
package unnamed;

import com.garrilix.yundong.Bean.BannerAdInfo;

import java.util.List;

/**
 * Receives the banner ads that BannerAdPresenter fetched, or its failure.
 */
public interface BannerAdListener {
    void onBannerLoaded(List<BannerAdInfo> list);

    void onError(int code, String msg);
}
