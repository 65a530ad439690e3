/*
 * Fills the detail fragment's list from the newest report. A successful result with a non-null
 * moisture gets a new BodyIndexAdapter on listView, and a failed result only toasts its message.
 * When the detail view model's mode is above 1, the list then jumps to that position.
 */
package app.water;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.belveza.box.bean.Moisture;
import com.belveza.box.http.response.GetNewestReportResponse;
import com.belveza.box.ui.water.WaterTestDetailFragment;

import app.databinding.IncludeRecyclerBinding;
import app.ui.moisture.BodyIndexAdapter;

import app.util3.ToastUtils;
import app.util3.ResultReader;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public final class WaterTestDetailObserver implements Observer {

	public final WaterTestDetailFragment fragment;

	public WaterTestDetailObserver(WaterTestDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onChanged(Object t) {
		WaterTestDetailFragment waterFragment = this.fragment;
		Result result = (Result)t;
		int defaultIndex = WaterTestDetailFragment.INITIAL_INDEX;
		Intrinsics.checkNotNullParameter(waterFragment, "this$0");
		Intrinsics.checkNotNullExpressionValue(result, "it");
		Object object = ResultReader.rawValue(result);
		if(object instanceof Result.Failure) {
			Throwable throwable = ResultReader.exceptionOf(result);
			if(throwable != null) {
				String s = throwable.getMessage();
				if(s != null) {
					ToastUtils.show(s);
				}
			}
		}
		else {
			// On this branch the value is the success payload; a null body or null moisture leaves
			// the list untouched.
			GetNewestReportResponse.Body body = (GetNewestReportResponse.Body)(object instanceof Result.Failure ? null : object);
			if(body != null) {
				Moisture moisture = body.getMoisture();
				if(moisture != null) {
					IncludeRecyclerBinding includeRecyclerBinding = (IncludeRecyclerBinding)waterFragment.binding;
					Intrinsics.checkNotNull(includeRecyclerBinding);
					RecyclerView recyclerView = includeRecyclerBinding.listView;
					BodyIndexAdapter bodyIndexAdapter = new BodyIndexAdapter(moisture);
					// A fresh adapter is built for every emission and replaces whatever adapter
					// the list had.
					recyclerView.setAdapter(bodyIndexAdapter);
					// Mode doubles as the scroll target: mode 3 scrolls to position 3, while 0 or
					// 1 make no scroll call.
					if(waterFragment.getDetailViewModel().getMode() > 1) {
						androidx.viewbinding.ViewBinding viewBinding = waterFragment.binding;
						Intrinsics.checkNotNull(viewBinding);
						((IncludeRecyclerBinding)viewBinding).listView.scrollToPosition(waterFragment.getDetailViewModel().getMode());
					}
				}
			}
		}
	}
}
