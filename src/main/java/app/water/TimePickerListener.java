/*
 * Turns a picked hour and minute into an "h:mm" string stored as the view model's endDate. The
 * option index and view are ignored, and nothing is sent or displayed here.
 */
package app.water;

import android.view.View;

import com.belveza.box.ui.water.WaterTestManualFragment;

import kotlin.jvm.internal.Intrinsics;

public final class TimePickerListener implements e.b.a.e.d_2 {

	public final WaterTestManualFragment fragment;

	public TimePickerListener(WaterTestManualFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void a(int option, int hour, int minute, View view) {
		WaterTestManualFragment waterFragment = this.fragment;
		Intrinsics.checkNotNullParameter(waterFragment, "this$0");
		WaterDetailViewModel waterDetailViewModel = waterFragment.getViewModel();
		// minutes are padded to two digits, hours are not
		String time = new StringBuilder().append(hour).append(':')
				.append(minute < 10 ? Intrinsics.stringPlus("0", Integer.valueOf(minute)) : String.valueOf(minute)).toString();
		Intrinsics.checkNotNullParameter(time, "<set-?>");
		// E.g. hour 7, minute 5 stores "7:05"; hour 14, minute 30 stores "14:30".
		waterDetailViewModel.endDate = time;
	}
}
