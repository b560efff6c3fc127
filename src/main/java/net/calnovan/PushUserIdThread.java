/*
 * Sends the push user id commit request on its own thread; nothing is reported back.
 */
package net.calnovan;

final class PushUserIdThread extends Thread {
    PushUserIdThread() {
    }

    public void run() {
        HttpDataHelper.commitPushUserIdRequest();
    }
}
