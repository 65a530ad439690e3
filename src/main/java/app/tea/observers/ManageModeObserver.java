/*
 * Leaves manage mode on the tea recommend screen once a request succeeds. It restores the label,
 * the count tips, the divider and a flag-free top list, and hides the content group, both title
 * views and the subclass list. The dialog is closed first on either outcome. On failure nothing in
 * the layout changes, so the screen stays in manage mode and only the error message is shown.
 */
package app.tea.observers;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.ui.tea.TeaRecommendFragment;

import app.databinding.FragmentTeaRecommendBinding;
import app.tea.adapter.TopTeaAdapter;
import app.util3.ToastUtils;
import app.util3.ResultReader;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

// Resets the manage-mode UI when the result succeeds, else shows the error message.
public final class ManageModeObserver implements Observer {
    /** This class instance's outer class container. */
    public final TeaRecommendFragment fragment;

    public ManageModeObserver(TeaRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        TeaRecommendFragment this$0 = fragment;
        Result it = (Result) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Called before the result is unwrapped, so a failed request also closes the dialog.
        this$0.dismissDialog();
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // rawValue unwraps the Result; an instance of Result.Failure marks a failed request and
        // holds its exception.
        Object value = ResultReader.rawValue(it);
        if (!(value instanceof Result.Failure)) {
            // Each step reads the binding field again and checks it; it must be non-null, so this
            // observer must only fire while the fragment's view exists.
            ViewBinding viewBinding = this$0.binding;
            Intrinsics.checkNotNull(viewBinding);
            ((FragmentTeaRecommendBinding) viewBinding).tvManage.setText("管理");
            ViewBinding viewBinding2 = this$0.binding;
            Intrinsics.checkNotNull(viewBinding2);
            ((FragmentTeaRecommendBinding) viewBinding2).tvManage.setSelected(false);
            ViewBinding viewBinding3 = this$0.binding;
            Intrinsics.checkNotNull(viewBinding3);
            View view = ((FragmentTeaRecommendBinding) viewBinding3).tvCommonNumTips;
            Intrinsics.checkNotNullExpressionValue(view, "binding.tvCommonNumTips");
            view.setVisibility(View.VISIBLE);
            ViewBinding viewBinding4 = this$0.binding;
            Intrinsics.checkNotNull(viewBinding4);
            View view2 = ((FragmentTeaRecommendBinding) viewBinding4).viewDivider;
            Intrinsics.checkNotNullExpressionValue(view2, "binding.viewDivider");
            view2.setVisibility(View.VISIBLE);
            ViewBinding viewBinding5 = this$0.binding;
            Intrinsics.checkNotNull(viewBinding5);
            Group group = ((FragmentTeaRecommendBinding) viewBinding5).groupContent;
            Intrinsics.checkNotNullExpressionValue(group, "binding.groupContent");
            // Set to GONE rather than INVISIBLE, so these four views also give up their layout
            // space.
            group.setVisibility(View.GONE);
            ViewBinding viewBinding6 = this$0.binding;
            Intrinsics.checkNotNull(viewBinding6);
            View view3 = ((FragmentTeaRecommendBinding) viewBinding6).viewTitleEffect;
            Intrinsics.checkNotNullExpressionValue(view3, "binding.viewTitleEffect");
            view3.setVisibility(View.GONE);
            ViewBinding viewBinding7 = this$0.binding;
            Intrinsics.checkNotNull(viewBinding7);
            View view4 = ((FragmentTeaRecommendBinding) viewBinding7).viewTitleName;
            Intrinsics.checkNotNullExpressionValue(view4, "binding.viewTitleName");
            view4.setVisibility(View.GONE);
            ViewBinding viewBinding8 = this$0.binding;
            Intrinsics.checkNotNull(viewBinding8);
            View view5 = ((FragmentTeaRecommendBinding) viewBinding8).recyclerViewSubclass;
            Intrinsics.checkNotNullExpressionValue(view5, "binding.recyclerViewSubclass");
            view5.setVisibility(View.GONE);
            // Turning showFlags off does not redraw rows by itself, so notifyDataSetChanged
            // follows to rebind every visible row with the flag off.
            TopTeaAdapter topTeaAdapter = this$0.getTopTeaAdapter();
            topTeaAdapter.showFlags = false;
            topTeaAdapter.notifyDataSetChanged();
        } else {
            // A failure with no exception or no message passes silently, with no toast.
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
