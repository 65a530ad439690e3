/*
 * Reports a file download to a ProgressListener. Progress values are forwarded to the listener,
 * and the end of the download is reported as progress 1 of 1. When an exception is passed in, the
 * message row held by the listener's target hides its progress bar, shows its retry view and shows
 * a long failure toast. The destination directory and file name go to the superclass.
 */
package app.sdk;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.callback.SessionListener;
import app.sdk.ui.adapter.MessageAdapter.ViewHolder;
import app.sdk.ui.download.ProgressListener;

import java.io.File;

import k.f_2;
import k.k0;

public class DownloadCallback extends e.n.a.a.e.c_2 {

    /**
     * Declared as SessionListener, but every method casts it to ProgressListener, so a listener of
     * any other type throws ClassCastException.
     */
    public final SessionListener progressListener;

    public DownloadCallback(SdkClient client, String destFileDir, String destFileName, final SessionListener progressListener) {
        super(destFileDir, destFileName);
        this.progressListener = progressListener;
    }

    @Override
    public void a(float progress, long total, int id) {
        ((ProgressListener)progressListener).onProgress(progress, total, id);
        Log.i("download", progress+":"+total);
    }

    @Override
    public void b(f_2 call, Exception e, int i) {
        Log.i("download", e.getMessage());
        ViewHolder holder = (ViewHolder)((ProgressListener)progressListener).target.item;
        holder.outer.progressBar.setVisibility(View.GONE);
        holder.outer.retryView.setVisibility(View.VISIBLE);
        Toast.makeText(holder.outer.owner.context, "下载失败，请重试", Toast.LENGTH_LONG).show();
    }

    @Override
    public void c(Object response, int id) {
        File file = (File)response;
        Log.i("download", file.getAbsolutePath());
        ((ProgressListener)progressListener).onProgress(1, 1, id);
    }

    @Override
    public Object d(k0 response, int id) throws Exception {
        // Both d and e_5 delegate to the superclass's e_5, so they give the same result.
        return super.e_5(response, id);
    }

    @Override
    public File e_5(k0 response, int id) throws Exception {
        return super.e_5(response, id);
    }

}
