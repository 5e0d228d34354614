// Stand-in for RxDownload (zlc.season.rxdownload, not served here): how far a download is, in bytes.
// The last status of a finished download has downloadSize == totalSize.
package zlc.season.rxdownload.entity;

public class DownloadStatus {

    private final long downloadSize;
    private final long totalSize;

    public DownloadStatus(long downloadSize, long totalSize) {
        this.downloadSize = downloadSize;
        this.totalSize = totalSize;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public long getTotalSize() {
        return totalSize;
    }
}
