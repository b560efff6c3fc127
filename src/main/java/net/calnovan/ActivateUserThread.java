/*
 * Runs one user-activation request off the caller's thread, using the three values fixed at
 * construction. Nothing is returned or reported back.
 */
package net.calnovan;

final class ActivateUserThread extends Thread {
    final String userId;
    final String activationCode;
    final String channel;

    ActivateUserThread(String userId, String activationCode, String channel) {
        this.userId = userId;
        this.activationCode = activationCode;
        this.channel = channel;
    }

    public void run() {
        HttpDataHelper.activateUserRequest(userId, activationCode, channel);
    }
}
