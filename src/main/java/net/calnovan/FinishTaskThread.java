/*
 * Sends a finish-task request on a background thread and ignores its return value. On success the
 * callback gets a newly constructed HttpResultWrap. On an exception the stack trace is printed and
 * the callback gets onError.
 */
package net.calnovan;

import net.dalrira.HttpResultWrap;

final class FinishTaskThread extends Thread {
    final String taskId;
    final String userId;
    final String taskType;
    final String token;
    final HttpDataAsynHelper.ResultCallback callback;

    FinishTaskThread(String taskId, String userId, String taskType, String token, HttpDataAsynHelper.ResultCallback callback) {
        this.taskId = taskId;
        this.userId = userId;
        this.taskType = taskType;
        this.token = token;
        this.callback = callback;
    }

    public void run() {
        try {
            HttpDataHelper.newFinishTaskRequest(taskId, userId, taskType, token);
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onError(e);
            }
            // Returning here gives the callback a single notification per run.
            return;
        }
        if (callback != null) {
            callback.onResult(new HttpResultWrap());
        }
    }
}
