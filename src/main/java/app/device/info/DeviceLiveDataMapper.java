/*
 * Maps any String to a new MutableLiveData that already holds true. The string is ignored, so each
 * emission yields a fresh LiveData that emits true.
 */
package app.device.info;

import androidx.arch.core.util.Function;
import androidx.lifecycle.MutableLiveData;

public final class DeviceLiveDataMapper implements Function {
    public static final DeviceLiveDataMapper INSTANCE = new DeviceLiveDataMapper();

    @Override
    public final Object apply(Object obj) {
        String str = (String) obj;
        return new MutableLiveData<>(Boolean.TRUE);
    }
}
