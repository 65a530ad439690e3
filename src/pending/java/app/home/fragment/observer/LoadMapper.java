/*
 * Maps a Boolean trigger to UserManager's common tea LiveData; true and false both return that
 * same source.
 */
package app.home.fragment.observer;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.http.repository.UserManager;

import com.belveza.box.bean.Tea;

import java.util.List;

public final class LoadMapper implements Function<Boolean, LiveData<List<? extends Tea>>> {
    public static final LoadMapper INSTANCE = new LoadMapper();

    @Override
    public final LiveData<List<? extends Tea>> apply(Boolean bool) {
        // The helper ignores its argument and only asks UserManager for getCommonTea.
        return recommendList(bool);
    }

    private static final LiveData recommendList(Boolean bool) {
        return UserManager.INSTANCE.getCommonTea();
    }
}
