/*
 * Maps a Boolean trigger to a fresh LiveData that carries the recommended-tea request result,
 * built through UserManager.request with a RecommendTeaCoroutine.
 */
package app.home.fragment.observer;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.http.repository.RecommendTeaCoroutine;
import app.http.repository.UserManager;

import com.belveza.box.bean.Tea;

import java.util.List;

import kotlin.Result;

public final class ListFetchMapper implements Function<Boolean, LiveData<Result<? extends List<? extends Tea>>>> {
    public static final ListFetchMapper INSTANCE = new ListFetchMapper();

    @Override
    public final LiveData<Result<? extends List<? extends Tea>>> apply(Boolean bool) {
        // The Boolean is not read: true and false both start the same request, and each call
        // returns a new LiveData rather than reusing an earlier one.
        LiveData<Result<? extends List<? extends Tea>>> resultLiveData = (LiveData) UserManager.request(UserManager.INSTANCE, null, new RecommendTeaCoroutine(4, null), 1);
        return resultLiveData;
    }
}
