package com.garrilix.yundong.Bean;

/**
 * Posted to ask for the task list to be loaded again.
 */
public class GetTaskListEvent {
}
