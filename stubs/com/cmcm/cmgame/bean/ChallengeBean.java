// Stand-in for the cmgame H5 mini-game SDK (not served by any registry): the game-challenge page list.
package com.cmcm.cmgame.bean;

import java.util.ArrayList;
import java.util.List;

public class ChallengeBean {
    private List<BannersBean> banners = new ArrayList<>();
    private List<GamesBean> games = new ArrayList<>();

    public List<BannersBean> getBanners() {
        return banners;
    }

    public List<GamesBean> getGames() {
        return games;
    }

    public static class BannersBean {
        private int page_id;

        public int getPage_id() {
            return page_id;
        }
    }

    public static class GamesBean {
        private int page_id;

        public int getPage_id() {
            return page_id;
        }
    }
}
