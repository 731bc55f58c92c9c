package com.garrilix.yundong.Bean;

/**
 * The ad row of the "me" list; HomeMeAdViewBinder keeps all its state in the view holder.
 */
public class HomeMeAdTask {
}
