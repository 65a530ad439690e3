package app.ui.wuyou.action;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import com.belveza.box.bean.Tea;

import app.http.repository.UserManager;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps a tea id to a getTeaDetail lookup. Each new id starts a new request.
 */
public final class WuYouNameFunction
implements Function<String, LiveData<Result<Tea>>>
{

    @Override
    public final LiveData<Result<Tea>> apply(String name)
    {
        // A null id throws here, before any lookup is made.
        Intrinsics.checkNotNullExpressionValue(name, "it");
        return UserManager.INSTANCE.getTeaDetail(name);
    }

    public static final WuYouNameFunction INSTANCE = new WuYouNameFunction();

}
