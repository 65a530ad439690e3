/*
 * Reacts to a result carrying categories by refilling the view model's two category lists and
 * choosing a starting category for the tea recommend screen. On success it takes one of two paths,
 * chosen by whether the title-name view is visible. If it is visible, the first category's id goes
 * straight to setCategoryId. Otherwise that category's sub-entries are shown and the first
 * sub-entry's health code is used instead. On failure it only shows the error message as a toast,
 * leaving lists and views unchanged.
 */
package app.tea.observers;

import android.view.View;

import androidx.lifecycle.Observer;

import com.belveza.box.ui.tea.TeaRecommendFragment;

import app.databinding.FragmentTeaRecommendBinding;
import app.tea.adapter2.CategoryAdapter;
import app.util3.ToastUtils;
import androidx.viewbinding.ViewBinding;

import java.util.List;

import app.util3.ResultReader;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public final class AlphabetObserver implements Observer {
    /** This class instance's outer class container. */
    public final TeaRecommendFragment fragment;

    public AlphabetObserver(TeaRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        TeaRecommendFragment this$0 = fragment;
        Result it = (Result) obj;
        // Both checks run before any state is touched, so a missing fragment or a null emission
        // throws without clearing the lists.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        Object value = ResultReader.rawValue(it);
        if (!(value instanceof Result.Failure)) {
            // Both lists are emptied first so entries from an earlier emission never survive; a
            // null list leaves them empty and skips straight to clearing the category selection.
            this$0.getViewModel().categories.clear();
            this$0.getViewModel().categoryList.clear();
            Object data = ResultReader.rawValue(it);
            List list = (List) (data instanceof Result.Failure ? null : data);
            if (list != null) {
                this$0.getViewModel().categories.addAll(list);
            }
            if (!this$0.getViewModel().categories.isEmpty()) {
                ViewBinding viewBinding = this$0.binding;
                // The binding must be non-null here, so this observer must only receive values
                // while the fragment's view exists.
                Intrinsics.checkNotNull(viewBinding);
                View view = ((FragmentTeaRecommendBinding) viewBinding).viewTitleName;
                Intrinsics.checkNotNullExpressionValue(view, "binding.viewTitleName");
                if (view.getVisibility() == 0) {
                    this$0.getViewModel().setCategoryId(this$0.getViewModel().categories.get(0).getId());
                } else {
                    this$0.getViewModel().categoryList.addAll(this$0.getViewModel().categories.get(0).getCategoryList());
                    ViewBinding viewBinding2 = this$0.binding;
                    Intrinsics.checkNotNull(viewBinding2);
                    ((FragmentTeaRecommendBinding) viewBinding2).recyclerViewSubclass.setVisibility(View.VISIBLE);
                    this$0.getSubclassAdapter().clearSelection();
                    // An empty sub-list has no code to select, so the stale tea items are dropped
                    // and the tea list is hidden instead.
                    if (this$0.getViewModel().categoryList.isEmpty()) {
                        this$0.getViewModel().items.clear();
                        ViewBinding viewBinding3 = this$0.binding;
                        Intrinsics.checkNotNull(viewBinding3);
                        View view2 = ((FragmentTeaRecommendBinding) viewBinding3).recyclerViewTea;
                        Intrinsics.checkNotNullExpressionValue(view2, "binding.recyclerViewTea");
                        view2.setVisibility(View.GONE);
                        this$0.getTeaAdapter().notifyDataSetChanged();
                    } else {
                        this$0.getViewModel().setCategoryId(this$0.getViewModel().categoryList.get(0).getHealthcode());
                    }
                }
            }
            this$0.getCategoryAdapter().clearSelection();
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
