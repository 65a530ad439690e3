/*
 * Handles the common-tea result for the tea recommend screen. It closes the loading dialog, then
 * on success rebuilds the view model's common teas, their codes and the selected teas from the
 * response body and refreshes both tea adapters. On failure it shows the error message as a toast
 * and keeps the old lists.
 */
package app.tea.observers;

import androidx.lifecycle.Observer;

import com.belveza.box.bean.Tea;
import com.belveza.box.http.response.GetCommonTeaResponse;
import com.belveza.box.ui.tea.TeaRecommendFragment;

import app.util3.ToastUtils;
import java.util.Iterator;

import app.util3.ResultReader;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public final class CommonTeaObserver implements Observer {
    /** This class instance's outer class container. */
    public final TeaRecommendFragment fragment;

    public CommonTeaObserver(TeaRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        TeaRecommendFragment this$0 = fragment;
        Result it = (Result) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Runs before the success check so the dialog closes on failure as well.
        this$0.dismissDialog();
        Intrinsics.checkNotNullExpressionValue(it, "it");
        Object value = ResultReader.rawValue(it);
        if (!(value instanceof Result.Failure)) {
            this$0.getViewModel().commonTeas.clear();
            this$0.getViewModel().teaIds.clear();
            this$0.getViewModel().selectedTeas.clear();
            Object data = ResultReader.rawValue(it);
            GetCommonTeaResponse.Body body = (GetCommonTeaResponse.Body) (data instanceof Result.Failure ? null : data);
            if (body != null) {
                this$0.getViewModel().commonTeas.addAll(body.getUser_list());
                // teaIds is rebuilt in step with commonTeas, so position i holds the code of tea
                // i; two user teas give exactly two codes.
                Iterator it2 = this$0.getViewModel().commonTeas.iterator();
                while (it2.hasNext()) {
                    this$0.getViewModel().teaIds.add(((Tea) it2.next()).getCode());
                }
                this$0.getViewModel().selectedTeas.addAll(body.getSys_list());
            }
            // Adapters are refreshed even when the body is null, so the cleared lists show as
            // empty.
            this$0.getTopTeaAdapter().notifyDataSetChanged();
            this$0.getTeaAdapter().notifyDataSetChanged();
        } else {
            Throwable error = ((Result.Failure) value).exception;
            if (error != null) {
                String message = error.getMessage();
                if (message != null) {
                    ToastUtils.show(message);
                }
            }
        }
    }
}
