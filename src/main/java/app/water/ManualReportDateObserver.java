/*
 * Shows the newest report's creation date in the manual water fragment's caption, or toasts the
 * error when the result failed. A success whose body or moisture is null leaves the caption
 * unchanged.
 */
package app.water;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.belveza.box.bean.Moisture;
import com.belveza.box.http.response.GetNewestReportResponse;
import com.belveza.box.ui.water.WaterTestManualFragment;

import app.util3.ToastUtils;
import app.databinding.GroupedStatsBinding;
import app.ui.base.BaseFragment;

import app.util3.ResultReader;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public final class ManualReportDateObserver implements Observer {

	public final WaterTestManualFragment fragment;

	public ManualReportDateObserver(WaterTestManualFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onChanged(Object t) {
		BaseFragment waterFragment = this.fragment;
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
			// The value is not a Failure on this branch, so the cast sees the success payload; a
			// payload of any other type throws ClassCastException.
			GetNewestReportResponse.Body body = (GetNewestReportResponse.Body)(value instanceof Result.Failure ? null : value);
			if(body != null) {
				Moisture moisture = body.getMoisture();
				if(moisture != null) {
					GroupedStatsBinding statsBinding = (GroupedStatsBinding)waterFragment.binding;
					Intrinsics.checkNotNull(statsBinding);
					TextView captionText = statsBinding.captionText;
					// The caption gets exactly what getCreateTimeYMD returns, with no further
					// formatting here.
					captionText.setText(moisture.getCreateTimeYMD());
				}
			}
		}
	}
}
