/*
 * Singleton mapping function that turns each File into the LiveData from UserManager.fetchLiveData
 * for an ImageUploadCoroutine, tagged with the fixed string "Help".
 */
package app.feedback.fragment;

import androidx.arch.core.util.Function;

import app.http.repository.ImageUploadCoroutine;
import app.http.repository.UserManager;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class UploadFileMapper implements Function {
    public static final UploadFileMapper INSTANCE = new UploadFileMapper();

    @Override
    public final Object apply(Object obj) {
        File file = (File) obj;
        UserManager repository2 = UserManager.INSTANCE;
        // A null file throws here, before the upload request is created.
        Intrinsics.checkNotNullExpressionValue(file, "it");
        Intrinsics.checkNotNullParameter(file, "file");
        return UserManager.fetchLiveData(new ImageUploadCoroutine(file, "Help"));
    }
}
