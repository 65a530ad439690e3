/*
 * Applies a customize-list result to the list screen. On success it replaces the fragment's
 * backing list, switches between the recycler view and the empty-state group, and refreshes the
 * adapter. On failure it shows the exception message as a toast and leaves the list and views
 * unchanged.
 */
package app.customize.fragment;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.ui.customize.fragment.CustomizeFragment;

import app.customize.adapter.CustomizeAdapter;
import app.databinding.CustomizeBinding;
import app.util3.ToastUtils;
import java.util.List;

import app.util3.ResultReader;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public final class CustomizeListObserver implements Observer {

    public final CustomizeFragment fragment;

    public CustomizeListObserver(CustomizeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        CustomizeFragment fragment = this.fragment;
        Result it = (Result) o;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        Object value = ResultReader.valueOf(it);
        if (ResultReader.exceptionOf(it) == null) {
            // The list is cleared before copying, so a success whose value is null or a Failure
            // leaves it empty with the empty-state group shown.
            fragment.customizeList.clear();
            Object list = ResultReader.valueOf(it);
            List customizeList = list instanceof Result.Failure ? null : (List) list;
            if (customizeList != null) {
                fragment.customizeList.addAll(customizeList);
            }
            boolean isEmpty = fragment.customizeList.isEmpty();
            ViewBinding binding = fragment.getBinding();
            Intrinsics.checkNotNull(binding);
            View recyclerView = ((CustomizeBinding) binding).recyclerViewCustomize;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerViewCustomize");
            // The two visibilities are always opposite: with 3 items the recycler view shows and
            // the group hides, and with 0 items it is the reverse.
            recyclerView.setVisibility(!isEmpty ? View.VISIBLE : View.GONE);
            ViewBinding groupBinding = fragment.getBinding();
            Intrinsics.checkNotNull(groupBinding);
            Group group = ((CustomizeBinding) groupBinding).groupNoCustomize;
            Intrinsics.checkNotNullExpressionValue(group, "binding.groupNoCustomize");
            group.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            ((CustomizeAdapter) fragment.getAdapter()).notifyDataSetChanged();
        } else {
            Throwable throwable = ResultReader.exceptionOf(it);
            if (throwable != null) {
                String message = throwable.getMessage();
                // A failure whose message is null shows nothing.
                if (message != null) {
                    ToastUtils.show(message);
                }
            }
        }
    }

}
