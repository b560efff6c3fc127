/*
 * Receives the messages posted by GameCenterCallback and writes the answer into the activity's
 * displayGames and bannerList, then asks the activity to rebuild the list and the banner from
 * them.
 */
package com.elvavan.cnmeach.module.game;

import android.os.Handler;
import android.os.Message;

import net.dalrira.GameCenter;

/**
 * Fills the game center from its answer (message 1): the banners and games of the answer replace
 * the shown ones, the games are grouped, and the banner and list are set up from them. Any message
 * ends the loading progress.
 */
class GameCenterHandler extends Handler {
    final GameCenterActivity activity;

    GameCenterHandler(GameCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Done first, so a failure or an unusable answer also ends the progress.
        activity.dismissLoadingProgress();
        // A failure (message 2), a null or foreign obj, or an answer without data returns here and
        // leaves the shown lists as they were.
        if (msg.what != 1 || !(msg.obj instanceof GameCenter) || ((GameCenter) msg.obj).getData() == null) {
            return;
        }
        GameCenter center = (GameCenter) msg.obj;
        // A null list in the answer keeps the current one instead of clearing it; the same holds
        // for the banners below.
        if (center.getData().getGame_list() != null) {
            activity.displayGames.clear();
            activity.displayGames.addAll(center.getData().getGame_list());
        }
        if (center.getData().getBanner_list() != null) {
            activity.bannerList.clear();
            activity.bannerList.addAll(center.getData().getBanner_list());
        }
        // The list's adapter takes a copy of the games, so they are grouped before it is made.
        activity.refreshGameList();
        activity.loaded = true;
        activity.initBanner();
    }
}
