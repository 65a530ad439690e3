/*
 * Reacts to a request result for the manual water fragment. A failure inverts the icon's selected
 * state and toasts the error message. A success shows groupInfo, hides groupPicker and rewrites
 * the footnote from the view model's endDate. The fragment's binding must be non-null whenever a
 * value arrives, since both branches dereference it.
 */
package app.water;

import android.view.View;

import androidx.lifecycle.Observer;

import com.belveza.box.ui.water.WaterTestManualFragment;

import app.util3.ToastUtils;
import app.databinding.GroupedStatsBinding;

import app.util3.ResultReader;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public final class ManualGroupObserver implements Observer {

	public final WaterTestManualFragment fragment;

	public ManualGroupObserver(WaterTestManualFragment fragment) {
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
			GroupedStatsBinding iconBinding = (GroupedStatsBinding)waterFragment.binding;
			Intrinsics.checkNotNull(iconBinding);
			// Inverts whatever selection the icon holds now, so a second failure flips it again
			// rather than setting a fixed state.
			iconBinding.iconImage.setSelected(!waterFragment.binding.iconImage.isSelected());
			Throwable throwable = ResultReader.exceptionOf(result);
			if(throwable != null) {
				String s = throwable.getMessage();
				if(s != null) {
					ToastUtils.show(s);
				}
			}
		}
		else {
			GroupedStatsBinding infoBinding = (GroupedStatsBinding)waterFragment.binding;
			Intrinsics.checkNotNull(infoBinding);
			infoBinding.groupInfo.setVisibility(View.VISIBLE);
			GroupedStatsBinding pickerBinding = (GroupedStatsBinding)waterFragment.binding;
			Intrinsics.checkNotNull(pickerBinding);
			pickerBinding.groupPicker.setVisibility(View.GONE);
			GroupedStatsBinding footnoteBinding = (GroupedStatsBinding)waterFragment.binding;
			Intrinsics.checkNotNull(footnoteBinding);
			// The footnote is a fixed prefix followed by endDate, which TimePickerListener and
			// ManualScheduleObserver both write.
			footnoteBinding.footnoteText.setText(Intrinsics.stringPlus("\u6bcf\u5929", waterFragment.getViewModel().endDate));
		}
	}
}
