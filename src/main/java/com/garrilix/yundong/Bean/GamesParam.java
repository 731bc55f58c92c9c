package com.garrilix.yundong.Bean;

/**
 * Which game list a GamesPresenter loads: the category id and the rank.
 */
public class GamesParam {

    public int id;
    public int rank;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
