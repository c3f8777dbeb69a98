/*
 * Callable that runs one bitmap download: call() passes the stored request to the loader's
 * downloader and returns its result, so the download can run on an executor.
 */
package bitmap.fetch;

import java.util.concurrent.Callable;

public final class BitmapDownloadCallable implements Callable {
    public final BitmapLoader loader;
    public final BitmapDownloadRequest request;
    
    public BitmapDownloadCallable(BitmapLoader loader, BitmapDownloadRequest request) {
        this.loader = loader;
        this.request = request;
    }
    
    @Override
    public final Object call() {
        return loader.downloader.download(request);
    }
}
