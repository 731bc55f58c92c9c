package com.garrilix.yundong.Bean;

/**
 * Posted when a full-screen video ends; its subscribers close their screen.
 */
public class CloseFullScreenVideoEvent {
}
