/*
 * Sends one intimate-friend request for the user and friend ids on its own thread; no outcome is
 * reported back.
 */
package net.calnovan;

final class IntimateFriendThread extends Thread {
    final String userId;
    final String friendId;

    IntimateFriendThread(String userId, String friendId) {
        this.userId = userId;
        this.friendId = friendId;
    }

    public void run() {
        HttpDataHelper.transIntimateFriendRequest(userId, friendId);
    }
}
