/*
 * Passes each AppBarLayout offset change to LogUtil.d as "addOnOffsetChangedListener::" followed
 * by the offset, together with "devtag"; it keeps no state, so one shared INSTANCE serves.
 */
package app.water.analysis;

import app.util3.LogUtil;
import com.google.android.material.appbar.AppBarLayout;

import kotlin.jvm.internal.Intrinsics;

// Logs every AppBar offset change
public final class OffsetChangedLogger implements AppBarLayout.OnOffsetChangedListener {
    public static final OffsetChangedLogger INSTANCE = new OffsetChangedLogger();

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        LogUtil.d(Intrinsics.stringPlus("addOnOffsetChangedListener::", Integer.valueOf(i)), "devtag");
    }
}
