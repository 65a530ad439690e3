/*
 * Turns a result holding alphabet groups into the flat list the tea adapter shows, then makes the
 * tea list visible and refreshes it; on failure only a toast with the error message appears.
 */
package app.tea.observers;

import android.view.View;

import androidx.lifecycle.Observer;

import com.belveza.box.bean.Tea;
import com.belveza.box.ui.tea.TeaRecommendFragment;

import app.databinding.FragmentTeaRecommendBinding;
import app.util3.ToastUtils;
import androidx.viewbinding.ViewBinding;

import java.util.List;

import app.util3.ResultReader;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public final class TeaListObserver2 implements Observer {
    /** This class instance's outer class container. */
    public final TeaRecommendFragment fragment;

    public TeaListObserver2(TeaRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        TeaRecommendFragment this$0 = fragment;
        Result it = (Result) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        Object value = ResultReader.rawValue(it);
        if (!(value instanceof Result.Failure)) {
            // Cleared first so a repeated result replaces the list rather than appending to it; a
            // null list leaves it empty.
            this$0.getViewModel().items.clear();
            Object data = ResultReader.rawValue(it);
            List<Tea.Alphabet> list = (List<Tea.Alphabet>) (data instanceof Result.Failure ? null : data);
            if (list != null) {
                // Each group is added as a header followed by its teas, so group A with two teas
                // and group B with one give five entries: A, tea, tea, B, tea.
                for (Tea.Alphabet alphabet : list) {
                    this$0.getViewModel().items.add(alphabet);
                    this$0.getViewModel().items.addAll(alphabet.getTeaList());
                }
            }
            ViewBinding viewBinding = this$0.binding;
            Intrinsics.checkNotNull(viewBinding);
            View view = ((FragmentTeaRecommendBinding) viewBinding).recyclerViewTea;
            Intrinsics.checkNotNullExpressionValue(view, "binding.recyclerViewTea");
            // Shown even when the list is empty, which reverses the path that hides it when a
            // category has no sub-entries.
            view.setVisibility(View.VISIBLE);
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
