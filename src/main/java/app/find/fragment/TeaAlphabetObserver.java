/*
 * Flattens a letter-grouped tea list into the view model's displayItems. On success it rebuilds
 * the items, placing each Alphabet header before its teas, then makes the tea list visible and
 * refreshes its adapter. On failure it toasts the message and leaves the items and visibility
 * alone.
 */
package app.find.fragment;

import android.view.View;

import androidx.lifecycle.Observer;

import app.databinding.FindFragmentBinding;
import app.util3.ToastUtils;
import com.belveza.box.bean.Tea;
import com.belveza.box.ui.find.FindFragment;

import app.util3.ResultReader;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TeaAlphabetObserver implements Observer {
    public final FindFragment fragment;

    public TeaAlphabetObserver(FindFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        FindFragment findFragment = this.fragment;
        Result result = (Result) obj;
        Intrinsics.checkNotNullParameter(findFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(result, "it");
        Throwable th = ResultReader.exceptionOf(result);
        if (th == null) {
            // Cleared first, so a null payload results in an empty list that is still made visible
            // below.
            findFragment.getViewModel().displayItems.clear();
            List<Tea.Alphabet> list = (List) ResultReader.valueOf(result);
            if (list != null) {
                // Each letter header is followed by its teas
                for (Tea.Alphabet alphabet : list) {
                    findFragment.getViewModel().displayItems.add(alphabet);
                    // For example, group A with 2 teas and group B with 1 gives [A, tea, tea, B,
                    // tea], so list positions mix headers and teas.
                    findFragment.getViewModel().displayItems.addAll(alphabet.getTeaList());
                }
            }
            FindFragmentBinding findFragmentBinding = (FindFragmentBinding) findFragment.getBinding();
            Intrinsics.checkNotNull(findFragmentBinding);
            View recyclerView = findFragmentBinding.recyclerViewTea;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerViewTea");
            // This reverses the GONE that CategoryObserver sets when a category has no
            // subcategories.
            recyclerView.setVisibility(View.VISIBLE);
            findFragment.getTeaAdapter().notifyDataSetChanged();
            return;
        }
        String message = th.getMessage();
        if (message != null) {
            ToastUtils.show(message);
        }
    }
}
