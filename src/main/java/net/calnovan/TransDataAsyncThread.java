/*
 * Carries one key and value into a new thread whose run passes them to
 * HttpDataHelper.transDataRequest, so the caller never waits on that request.
 */
package net.calnovan;

/**
 * Sends one key/value statistics pair off the caller's thread.
 */
final class TransDataAsyncThread extends Thread {
    final String key;
    final String value;

    TransDataAsyncThread(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        HttpDataHelper.transDataRequest(key, value);
    }
}
