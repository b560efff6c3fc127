/*
 * Runs the cute-pet data fetch for the given username on its own thread; the callback receives the
 * data string or null.
 */
package net.calnovan;

final class CutePetThread extends Thread {
    final PromoLoader.StringCallback callback;
    final String username;

    CutePetThread(PromoLoader.StringCallback callback, String username) {
        this.callback = callback;
        this.username = username;
    }

    public void run() {
        PromoLoader.fetchCutePetData(callback, username);
    }
}
