/*
 * Runnable that, when run, calls runPendingTask on the Jxa it was built with.
 */
package net.calnovan;

class JxaTaskRunnable implements Runnable {
    final Jxa jxa;

    JxaTaskRunnable(Jxa jxa) {
        this.jxa = jxa;
    }

    @Override
    public void run() {
        jxa.runPendingTask();
    }
}
