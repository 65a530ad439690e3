package app.ui.wuyou.action;

import androidx.arch.core.util.Function;

import app.http.repository.Repository;
/**
 * Ignores its input. Every trigger runs the default-argument fetchDeviceData.
 */
public final class ResetDeviceFunction
implements Function
{

    @Override
    public final Object apply(Object obj)
    {
        return Repository.fetchDeviceData$default(Repository.INSTANCE, null, 1);
    }

    public static final ResetDeviceFunction INSTANCE = new ResetDeviceFunction();

}
