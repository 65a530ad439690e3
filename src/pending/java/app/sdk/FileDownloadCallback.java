/*
 * Points the superclass at a destination directory and file name, and ignores both the result and
 * any exception it is handed.
 */
package app.sdk;

import java.io.File;

import k.f_2;

public class FileDownloadCallback extends e.n.a.a.e.c_2 {

    public FileDownloadCallback(SdkClient client, String destFileDir, String destFileName) {
        super(destFileDir, destFileName);
    }

    @Override
    public void b(f_2 call, Exception e, int i) {
    }

    @Override
    public void c(Object response, int i) {
        File file = (File)response;
    }

}
