/*
 * Rebuilds the tea list fragment's categories from each successful result and starts loading teas
 * for the first category. When the title view is visible it loads by that category's id; otherwise
 * it shows the category's subclasses and loads the first one by its health code. A failure only
 * toasts the error's message.
 */
package app.tea.observers;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import app.databinding.ContentDetailBinding;
import app.tea.adapter2.CategoryAdapter;
import app.util3.ToastUtils;
import com.belveza.box.ui.tea.TeaListFragment;

import app.util3.ResultReader;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TeaListObserver implements Observer {
    public final TeaListFragment fragment;

    public TeaListObserver(TeaListFragment teaListFragment) {
        this.fragment = teaListFragment;
    }

    @Override
    public void onChanged(Object obj) {
        TeaListFragment teaListFragment = this.fragment;
        Intrinsics.checkNotNullParameter(teaListFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue((Result) obj, "it");
        Object collect_value = ResultReader.rawValue(obj);
        if (!(collect_value instanceof Result.Failure)) {
            // Subclasses are cleared with categories, so a success with no categories leaves both
            // empty while the subclass adapter is not refreshed and the teas stay as they were.
            teaListFragment.getViewModel().categories.clear();
            teaListFragment.getViewModel().subclasses.clear();
            List list = (List) (collect_value instanceof Result.Failure ? null : collect_value);
            if (list != null) {
                teaListFragment.getViewModel().categories.addAll(list);
            }
            if (!teaListFragment.getViewModel().categories.isEmpty()) {
                ViewBinding viewBinding = teaListFragment.binding;
                Intrinsics.checkNotNull(viewBinding);
                View view = ((ContentDetailBinding) viewBinding).viewTitleName;
                Intrinsics.checkNotNullExpressionValue(view, "binding.viewTitleName");
                boolean z = true;
                // 0 is View.VISIBLE, so z stays true only when the title view is visible.
                if (!(view.getVisibility() == 0)) {
                    z = false;
                }
                if (z) {
                    teaListFragment.getViewModel().loadTeaList(teaListFragment.getViewModel().categories.get(0).getId());
                } else {
                    // Only the first category's subclasses are used; the subclass list is made
                    // visible and refreshed even when it turns out empty.
                    teaListFragment.getViewModel().subclasses.addAll(teaListFragment.getViewModel().categories.get(0).getCategoryList());
                    ViewBinding viewBinding2 = teaListFragment.binding;
                    Intrinsics.checkNotNull(viewBinding2);
                    ((ContentDetailBinding) viewBinding2).recyclerViewSubclass.setVisibility(View.VISIBLE);
                    teaListFragment.getSubclassAdapter().refresh();
                    // With no subclasses there is nothing to load, so the tea list is emptied and
                    // hidden instead.
                    if (teaListFragment.getViewModel().subclasses.isEmpty()) {
                        teaListFragment.getViewModel().teas.clear();
                        ViewBinding viewBinding3 = teaListFragment.binding;
                        Intrinsics.checkNotNull(viewBinding3);
                        View recyclerView = ((ContentDetailBinding) viewBinding3).recyclerViewTea;
                        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerViewTea");
                        recyclerView.setVisibility(View.GONE);
                        teaListFragment.getTeaAdapter().notifyDataSetChanged();
                    } else {
                        teaListFragment.getViewModel().loadTeaList(teaListFragment.getViewModel().subclasses.get(0).getHealthcode());
                    }
                }
            }
            // Runs after every success, including one with no categories, so the category
            // adapter's selection is always cleared after a reload.
            teaListFragment.getCategoryAdapter().clearSelection();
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
