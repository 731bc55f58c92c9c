package com.garrilix.yundong.Bean;

import java.util.List;

/**
 * A page of game-centre items: {"list": [...]}.
 */
public class GameDataList<T> {
    public List<T> list;

    public List<T> getList() {
        return list;
    }
}
