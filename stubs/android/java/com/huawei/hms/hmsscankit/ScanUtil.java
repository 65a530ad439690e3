// Stand-in for HMS ScanKit's entry (com.huawei.hms.hmsscankit), which no registry here serves: only the member the
// app calls. The scanner is the device's part: startScan asks the system for it with a result request; a scanner
// would answer with an HmsScan under "SCAN_RESULT".
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Intent;

public final class ScanUtil {
    public static final String ACTION_SCAN = "com.huawei.hms.hmsscankit.SCAN";

    private ScanUtil() {
    }

    public static int startScan(Activity activity, int requestCode, Object options) {
        // Options are ignored; ScanKit opens its own scanner screen with them.
        activity.startActivityForResult(new Intent(ACTION_SCAN), requestCode);
        return 0;
    }
}
