package com.garrilix.yundong.Bean;

/**
 * Posted when the network connection changes.
 */
public class NetworkChangeEvent {
}
