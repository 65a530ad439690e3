/*
 * Turns a File into an upload request tagged "Head" through Repository.fetchLiveData and returns
 * that call's result.
 */
package app.mine.userinfo;

import androidx.arch.core.util.Function;

import app.http.repository.ImageUploadCoroutine;
import app.http.repository.Repository;

import java.io.File;

public final class HeadImageUploadMapper implements Function {
    public static final HeadImageUploadMapper INSTANCE = new HeadImageUploadMapper();

    @Override
    public final Object apply(Object it) {
        // The input must be a File or null; any other type throws ClassCastException.
        File file = (File) it;
        return Repository.fetchLiveData(Repository.INSTANCE, null, new ImageUploadCoroutine(file, "Head", null), 1);
    }
}
