package app.ui.guid.start;

import androidx.arch.core.util.Function;

import app.http.repository.Repository2;

/**
 * Maps any input to a fresh device-list request; the input string is ignored.
 */
public final class GuidStartFunction implements Function {
    public static final GuidStartFunction INSTANCE = new GuidStartFunction();

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        String str = (String) obj;
        return Repository2.INSTANCE.getDeviceList();
    }
}
