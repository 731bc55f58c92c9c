package com.garrilix.yundong.Bean;

/**
 * Posted when a reward video of a given type ends at a GoldEvent position.
 */
public class TaskContinueEvent {
    /** The type of the idiom-answer reward video. */
    public static int GUESS_IDIOM = 4000;

    public int type;
    public int position;

    public TaskContinueEvent(int type, int position) {
        this.type = type;
        this.position = position;
    }

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }
}
