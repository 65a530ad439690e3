/*
 * Copies a loaded Schedule into the manual water fragment. Its moisture time becomes the view
 * model's endDate, the footnote text and the picker position, and its switch drives the icon. Its
 * daytimestart and daytimeend go into dateFilter and startDate. A failed result only toasts its
 * message, and a null schedule changes nothing.
 */
package app.water;

import androidx.lifecycle.Observer;

import com.belveza.box.bean.Schedule;
import com.belveza.box.ui.water.WaterTestManualFragment;

import app.util3.ToastUtils;
import app.databinding.GroupedStatsBinding;

import app.util3.ResultReader;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

public final class ManualScheduleObserver implements Observer {

	public final WaterTestManualFragment fragment;

	public ManualScheduleObserver(WaterTestManualFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onChanged(Object t) {
		WaterTestManualFragment waterFragment = this.fragment;
		Result result = (Result)t;
		Intrinsics.checkNotNullParameter(waterFragment, "this$0");
		Intrinsics.checkNotNullExpressionValue(result, "it");
		Object value = ResultReader.rawValue(result);
		if(value instanceof Result.Failure) {
			Throwable throwable = ResultReader.exceptionOf(result);
			if(throwable != null) {
				String s = throwable.getMessage();
				if(s != null) {
					ToastUtils.show(s);
				}
			}
		}
		else {
			Schedule schedule = (Schedule)(value instanceof Result.Failure ? null : value);
			if(schedule != null) {
				WaterDetailViewModel timeViewModel = waterFragment.getViewModel();
				String moisture = schedule.getMoisture();
				// This check runs before the try block, so a null moisture time throws here and
				// none of the later fields are updated.
				Intrinsics.checkNotNullParameter(moisture, "<set-?>");
				// Must be stored before the footnote below reads endDate back.
				timeViewModel.endDate = moisture;
				GroupedStatsBinding footnoteBinding = (GroupedStatsBinding)waterFragment.binding;
				Intrinsics.checkNotNull(footnoteBinding);
				footnoteBinding.footnoteText.setText(Intrinsics.stringPlus("\u6bcf\u5929", waterFragment.getViewModel().endDate));
				GroupedStatsBinding iconBinding = (GroupedStatsBinding)waterFragment.binding;
				Intrinsics.checkNotNull(iconBinding);
				// The icon is selected only when the switch equals the string "1"; null or any
				// other value deselects it.
				iconBinding.iconImage.setSelected(Intrinsics.areEqual(schedule.getMoistureSwitch(), "1"));
				try {
					Calendar calendar = Calendar.getInstance();
					// For "7:30", if the fragment's format accepts it, Calendar fields 11 and 12
					// (HOUR_OF_DAY, MINUTE) give 7 and 30. Any parse or picker exception is
					// swallowed and leaves the picker where it was.
					calendar.setTime(waterFragment.getTimeFormat().parse(schedule.getMoisture()));
					int hour = calendar.get(11);
					int minute = calendar.get(12);
					waterFragment.getOptionPicker().p(0, hour, minute);
				}
				catch(Exception ignored) {
				}
				WaterDetailViewModel startViewModel = waterFragment.getViewModel();
				String daytimeStart = schedule.getDaytimestart();
				Intrinsics.checkNotNullParameter(daytimeStart, "<set-?>");
				startViewModel.dateFilter = daytimeStart;
				WaterDetailViewModel endViewModel = waterFragment.getViewModel();
				String daytimeEnd = schedule.getDaytimeend();
				Intrinsics.checkNotNullParameter(daytimeEnd, "<set-?>");
				endViewModel.startDate = daytimeEnd;
			}
		}
	}
}
