/*
 * Runnable that RequestCallback posts to the UI thread to call reAuth on the outer Tencent
 * instance, with the callback's action as scope and a new AuthUiListener as listener.
 */
package tencent;

class ReAuthRunnable implements Runnable {
    final ITencent.RequestCallback requestListener;

    ReAuthRunnable(ITencent.RequestCallback requestListener) {
        this.requestListener = requestListener;
    }

    @Override
    public void run() {
        requestListener.outer().tencent.reAuth(
                requestListener.activity, requestListener.action, requestListener.outer().new AuthUiListener(
                        requestListener.callback));
    }
}
