/*
 * Observes the result of loading alphabet-grouped teas, rebuilds the fragment view model's flat
 * teas list from it, then shows and redraws the tea list. On failure it only toasts the error's
 * message, if there is one, and leaves the list and its visibility as they were.
 */
package app.tea.observers;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import app.databinding.ContentDetailBinding;
import app.util3.ToastUtils;
import com.belveza.box.bean.Tea;
import com.belveza.box.ui.tea.TeaListFragment;

import app.util3.ResultReader;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AlphabetListObserver implements Observer {
    public final TeaListFragment fragment;

    public AlphabetListObserver(TeaListFragment teaListFragment) {
        this.fragment = teaListFragment;
    }

    @Override
    public void onChanged(Object obj) {
        TeaListFragment teaListFragment = this.fragment;
        Intrinsics.checkNotNullParameter(teaListFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue((Result) obj, "it");
        Object collect_value = ResultReader.rawValue(obj);
        if (!(collect_value instanceof Result.Failure)) {
            // Cleared before filling so each success replaces the list instead of appending; a
            // success with a null list leaves it empty but still shows the recycler view.
            teaListFragment.getViewModel().teas.clear();
            List<Tea.Alphabet> list = (List) (collect_value instanceof Result.Failure ? null : collect_value);
            if (list != null) {
                // Each group becomes its header followed by its teas, so groups A(x, y) and B(z)
                // flatten to A, x, y, B, z in the one list the adapter renders.
                for (Tea.Alphabet alphabet : list) {
                    teaListFragment.getViewModel().teas.add(alphabet);
                    teaListFragment.getViewModel().teas.addAll(alphabet.getTeaList());
                }
            }
            ViewBinding viewBinding = teaListFragment.binding;
            // Throws if the fragment's binding is null, so results must arrive while its view
            // exists.
            Intrinsics.checkNotNull(viewBinding);
            View recyclerView = ((ContentDetailBinding) viewBinding).recyclerViewTea;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerViewTea");
            recyclerView.setVisibility(View.VISIBLE);
            teaListFragment.getTeaAdapter().notifyDataSetChanged();
            return;
        }
        Throwable error = ResultReader.exceptionOf(obj);
        if (error != null) {
            String message = error.getMessage();
            if (message != null) {
                ToastUtils.show(message);
            }
        }
    }
}
