/*
 * Runnable that, when run, hands its stored time in milliseconds to cleanUp on the shared
 * DownloadManager instance.
 */
package app.download;

class CleanupTask implements Runnable {
    final long timeMillis;
    final DownloadManager owner;
    CleanupTask(DownloadManager owner, long timeMillis) { this.owner = owner; this.timeMillis = timeMillis; }

    @Override
    public void run() {
        DownloadManager.getInstance().cleanUp(timeMillis);
    }
}
