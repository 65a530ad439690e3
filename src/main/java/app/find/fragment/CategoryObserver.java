/*
 * Applies a loaded category list to the find screen and starts the first tea load. On success it
 * replaces the view model's categories and clears its subcategories. It then picks a path from the
 * title view's visibility. With the title visible it loads teas by the first category's id.
 * Otherwise it fills and shows the subcategory list from the first category, then either loads
 * teas by the first subcategory's health code or clears and hides the tea list when there are
 * none. The category selection is cleared on every success; failures only toast.
 */
package app.find.fragment;

import android.view.View;

import androidx.lifecycle.Observer;

import app.databinding.FindFragmentBinding;
import app.tea.adapter2.CategoryAdapter;
import app.util3.ToastUtils;
import com.belveza.box.ui.find.FindFragment;

import app.util3.ResultReader;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CategoryObserver implements Observer {
    public final FindFragment fragment;

    public CategoryObserver(FindFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        boolean z;
        FindFragment findFragment = this.fragment;
        Result result = (Result) obj;
        Intrinsics.checkNotNullParameter(findFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(result, "it");
        Throwable th = ResultReader.exceptionOf(result);
        if (th == null) {
            // Both lists are cleared before filling, so subcategories from an earlier load never
            // survive; a null payload leaves categories empty.
            findFragment.getViewModel().categories.clear();
            findFragment.getViewModel().subCategories.clear();
            List list = (List) ResultReader.valueOf(result);
            if (list != null) {
                findFragment.getViewModel().categories.addAll(list);
            }
            // With no categories nothing is loaded and no view changes, but the category selection
            // is still cleared below.
            if (!findFragment.getViewModel().categories.isEmpty()) {
                FindFragmentBinding findFragmentBinding = (FindFragmentBinding) findFragment.getBinding();
                Intrinsics.checkNotNull(findFragmentBinding);
                View view = findFragmentBinding.viewTitleName;
                Intrinsics.checkNotNullExpressionValue(view, "binding.viewTitleName");
                // With the title shown, teas load straight from the first category
                if (view.getVisibility() == 0) {
                    z = true;
                } else {
                    z = false;
                }
                // getVisibility() == 0 is View.VISIBLE; INVISIBLE and GONE both take the
                // subcategory branch.
                if (z) {
                    findFragment.getViewModel().loadTeaInfo(findFragment.getViewModel().categories.get(0).getId());
                } else {
                    findFragment.getViewModel().subCategories.addAll(findFragment.getViewModel().categories.get(0).getCategoryList());
                    FindFragmentBinding findFragmentBinding2 = (FindFragmentBinding) findFragment.getBinding();
                    Intrinsics.checkNotNull(findFragmentBinding2);
                    View recyclerView = findFragmentBinding2.recyclerViewSubclass;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerViewSubclass");
                    recyclerView.setVisibility(View.VISIBLE);
                    // The subclass adapter's selection is reset after its data has been replaced.
                    findFragment.getSubclassAdapter().clearSelection();
                    // A first category without subcategories clears the shared displayItems and
                    // hides the tea list, so no teas from a previous category stay on screen.
                    if (findFragment.getViewModel().subCategories.isEmpty()) {
                        findFragment.getViewModel().displayItems.clear();
                        FindFragmentBinding findFragmentBinding3 = (FindFragmentBinding) findFragment.getBinding();
                        Intrinsics.checkNotNull(findFragmentBinding3);
                        View recyclerView2 = findFragmentBinding3.recyclerViewTea;
                        Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.recyclerViewTea");
                        recyclerView2.setVisibility(View.GONE);
                        findFragment.getTeaAdapter().notifyDataSetChanged();
                    } else {
                        // In this branch teas are keyed by the first subcategory's health code
                        // rather than by a category id.
                        findFragment.getViewModel().loadTeaInfo(findFragment.getViewModel().subCategories.get(0).getHealthcode());
                    }
                }
            }
            // Runs on every success, including an empty or null list.
            findFragment.getCategoryAdapter().clearSelection();
            return;
        }
        String message = th.getMessage();
        if (message != null) {
            ToastUtils.show(message);
        }
    }
}
