/*
 * Runs HttpDataHelper.newFinishTaskRequest on its own thread with the four strings given at
 * construction. A failure is only printed, and nothing reports the outcome to the caller.
 */
package net.calnovan;

/**
 * Reports a finished task (username, token, mission id, API path) without a callback.
 */
final class RequestWithFourStringsThread extends Thread {
    final String username;
    final String token;
    final String missionId;
    final String apiPath;

    RequestWithFourStringsThread(String username, String token, String missionId, String apiPath) {
        this.username = username;
        this.token = token;
        this.missionId = missionId;
        this.apiPath = apiPath;
    }

    @Override
    public void run() {
        try {
            // The reply's result code is not checked, so only network or non-JSON failures reach
            // the catch.
            HttpDataHelper.newFinishTaskRequest(username, token, missionId, apiPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
