package app.ui.wuyou.action;

import androidx.arch.core.util.Function;

import app.http.repository.Repository;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps a tea name to a getTeaDetail lookup. Each new name starts a new request.
 */
public final class WuYouNameFunction
implements Function
{

    @Override
    public final Object apply(Object obj)
    {
        String name = (String)obj;
        Repository repository = Repository.INSTANCE;
        // A null name throws here, before any lookup is made.
        Intrinsics.checkNotNullExpressionValue(name, "it");
        return repository.getTeaDetail(name);
    }

    public static final WuYouNameFunction INSTANCE = new WuYouNameFunction();

}
