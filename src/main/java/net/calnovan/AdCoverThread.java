/*
 * Runs the ad cover fetch on its own thread and hands the outcome to the callback given at
 * construction.
 */
package net.calnovan;

final class AdCoverThread extends Thread {
    final PromoLoader.ObjectCallback callback;

    AdCoverThread(PromoLoader.ObjectCallback callback) {
        this.callback = callback;
    }

    public void run() {
        PromoLoader.fetchAdCover(callback);
    }
}
