/*
 * Starts a system download of one URL into the public Downloads folder when a dialog button is
 * clicked. The constructor captures the URL, user agent, activity and file name. Later, onClick
 * builds a DownloadManager request that carries the WebView cookies and user agent for that URL,
 * so the server sees the same session as the page, and then queues it.
 */
package app.download;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;
import android.webkit.CookieManager;

import com.fendavel.shop.core.baseclass.activity.BaseWebViewActivity;

public final class DownloadClickListener implements DialogInterface.OnClickListener {
    public final String url;
    public final String userAgent;
    public final BaseWebViewActivity activity;
    public final String filename;

    public DownloadClickListener(String url, String userAgent, BaseWebViewActivity activity, String filename) {
        this.url = url;
        this.userAgent = userAgent;
        this.activity = activity;
        this.filename = filename;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        String url = this.url;
        String userAgent = this.userAgent;
        // The activity serves as the Context used to look up the download service.
        Context context = this.activity;
        String filename = this.filename;
        int defaultValue = BaseWebViewActivity.DEFAULT_VALUE;
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // Cookies come from the shared WebView CookieManager for this exact URL, so a download
        // behind a login reuses the page's session.
        String cookie = CookieManager.getInstance().getCookie(url);
        request.addRequestHeader("Cookie", cookie);
        request.addRequestHeader("User-Agent", userAgent);
        request.allowScanningByMediaScanner();
        // Visibility 1 is VISIBILITY_VISIBLE_NOTIFY_COMPLETED, so the notification stays after the
        // download finishes.
        request.setNotificationVisibility(1);
        // "download" is the service name also known as Context.DOWNLOAD_SERVICE.
        DownloadManager downloadManager = (DownloadManager) context.getSystemService("download");
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);
        // With no download service, nothing is queued and no error reaches the caller.
        if (downloadManager != null) {
            downloadManager.enqueue(request);
        }
    }
}
