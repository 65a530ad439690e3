package app.ui.wuyou.action;

import androidx.arch.core.util.Function;

import app.http.repository.Repository;
/**
 * Ignores its input. Every trigger fetches getCommonTea again.
 */
public final class DeviceStatusFunction
implements Function
{

    @Override
    public final Object apply(Object obj)
    {
        return Repository.INSTANCE.getCommonTea();
    }

    public static final DeviceStatusFunction INSTANCE = new DeviceStatusFunction();

}
