/*
 * Maps a time string to the LiveData that UserManager.fetchLiveData returns for an
 * UpdateMoistureTimeLambda. The lambda is built from that time and the view model's
 * scheduleChecked flag.
 */
package app.water;

import androidx.arch.core.util.Function;

import app.http.repository.UpdateMoistureTimeLambda;
import app.http.repository.UserManager;
import kotlin.jvm.internal.Intrinsics;

public final class TimeSaveFunction implements Function {

	public final WaterDetailViewModel viewModel;

	public TimeSaveFunction(WaterDetailViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public final Object apply(Object input) {
		WaterDetailViewModel waterDetailViewModel = this.viewModel;
		String s = (String)input;
		Intrinsics.checkNotNullParameter(waterDetailViewModel, "this$0");
		UserManager userManager = UserManager.INSTANCE;
		Intrinsics.checkNotNullExpressionValue(s, "it");
		// The flag is read on every apply call, so each request carries its value at that moment,
		// not its value at construction.
		boolean flag = waterDetailViewModel.scheduleChecked;
		Intrinsics.checkNotNullParameter(s, "time");
		return UserManager.fetchLiveData(new UpdateMoistureTimeLambda(s, flag));
	}
}
