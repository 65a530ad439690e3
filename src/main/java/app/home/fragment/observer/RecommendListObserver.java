/*
 * Renders up to four recommended teas from a Result into the home fragment's fixed slots. Every
 * update first empties the view model's recommend list and hides all four image and name pairs. It
 * then either fills slots from a successful list or toasts the failure message. The view model
 * list gets the whole result, so it can hold more items than the screen shows.
 */
package app.home.fragment.observer;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import app.util3.ImageLoader;
import app.util3.ToastUtils;
import com.belveza.box.R;
import com.belveza.box.bean.Tea;
import com.belveza.box.ui.home.fragment.HomeFragment;

import java.util.List;

import kotlin.Result;
import app.util3.ResultReader;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendListObserver implements Observer<Result<? extends List<? extends Tea>>> {
    public final HomeFragment fragment;

    public RecommendListObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Result<? extends List<? extends Tea>> t) {

        HomeFragment this$0 = this.fragment;
        Result<? extends List<? extends Tea>> it = t;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Clearing and hiding run before the result is read, so a failure or a null list leaves
        // the screen empty instead of showing the previous teas.
        this$0.getViewModel().getRecommendList().clear();
        // INVISIBLE rather than GONE keeps each slot's space in the layout, so slot positions stay
        // put when fewer than four teas arrive.
        this$0.getBinding().imgRecommend1.setVisibility(View.INVISIBLE);
        this$0.getBinding().tvRecommend1.setVisibility(View.INVISIBLE);
        this$0.getBinding().imgRecommend2.setVisibility(View.INVISIBLE);
        this$0.getBinding().tvRecommend2.setVisibility(View.INVISIBLE);
        this$0.getBinding().imgRecommend3.setVisibility(View.INVISIBLE);
        this$0.getBinding().tvRecommend3.setVisibility(View.INVISIBLE);
        this$0.getBinding().imgRecommend4.setVisibility(View.INVISIBLE);
        this$0.getBinding().tvRecommend4.setVisibility(View.INVISIBLE);
        Intrinsics.checkNotNullExpressionValue(it, "it");
        Object value = ResultReader.rawValue(it);
        // A value that is not a Result.Failure is taken as the success payload and cast to a List.
        if (!(value instanceof Result.Failure)) {
            List list = (List) value;
            // A null list returns with every slot still hidden and the view model list empty.
            if (list == null) {
                return;
            }
            // The full list is stored, including any items past the fourth that get no slot.
            this$0.getViewModel().getRecommendList().addAll(list);
            // 处理推荐列表的UI更新逻辑
            // 根据需要更新视图，如遍历列表并设置图片等
            int index = 0;
            for (Object element : list) {
                int indexOf = index++;
                Tea item = (Tea) element;
                // Index 0 is handled in the else branch below, indices 1 to 3 are matched here,
                // and any index of 4 or more matches no branch and is skipped.
                if (indexOf != 0) {
                    if (indexOf == 1) {
                        this$0.getBinding().imgRecommend2.setVisibility(View.VISIBLE);
                        this$0.getBinding().tvRecommend2.setVisibility(View.VISIBLE);
                        this$0.getBinding().tvRecommend2.setText(item.getTea());
                        ImageView imgRecommend2 = this$0.getBinding().imgRecommend2;
                        Intrinsics.checkNotNullExpressionValue(imgRecommend2, "binding.imgRecommend2");
                        String imageUrl = item.getImageUrl();
                        Context requireContext = this$0.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        // Each slot's load passes ic_launcher_round and the 18dp dimension
                        // converted to whole pixels; the same arguments repeat for every slot, so
                        // a change must be made in all four places.
                        ImageLoader.INSTANCE.load(imgRecommend2, requireContext, imageUrl, R.mipmap.ic_launcher_round, this$0.getResources().getDimensionPixelOffset(R.dimen.dimen_18dp));
                    } else if (indexOf == 2) {
                        this$0.getBinding().imgRecommend3.setVisibility(View.VISIBLE);
                        this$0.getBinding().tvRecommend3.setVisibility(View.VISIBLE);
                        this$0.getBinding().tvRecommend3.setText(item.getTea());
                        ImageView imgRecommend3 = this$0.getBinding().imgRecommend3;
                        Intrinsics.checkNotNullExpressionValue(imgRecommend3, "binding.imgRecommend3");
                        String imageUrl2 = item.getImageUrl();
                        Context requireContext2 = this$0.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                        ImageLoader.INSTANCE.load(imgRecommend3, requireContext2, imageUrl2, R.mipmap.ic_launcher_round, this$0.getResources().getDimensionPixelOffset(R.dimen.dimen_18dp));
                    } else if (indexOf == 3) {
                        this$0.getBinding().imgRecommend4.setVisibility(View.VISIBLE);
                        this$0.getBinding().tvRecommend4.setVisibility(View.VISIBLE);
                        this$0.getBinding().tvRecommend4.setText(item.getTea());
                        ImageView imgRecommend4 = this$0.getBinding().imgRecommend4;
                        Intrinsics.checkNotNullExpressionValue(imgRecommend4, "binding.imgRecommend4");
                        String imageUrl3 = item.getImageUrl();
                        Context requireContext3 = this$0.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
                        ImageLoader.INSTANCE.load(imgRecommend4, requireContext3, imageUrl3, R.mipmap.ic_launcher_round, this$0.getResources().getDimensionPixelOffset(R.dimen.dimen_18dp));
                    }
                } else {
                    // The first tea goes to slot 1.
                    this$0.getBinding().imgRecommend1.setVisibility(View.VISIBLE);
                    this$0.getBinding().tvRecommend1.setVisibility(View.VISIBLE);
                    this$0.getBinding().tvRecommend1.setText(item.getTea());
                    ImageView imgRecommend1 = this$0.getBinding().imgRecommend1;
                    Intrinsics.checkNotNullExpressionValue(imgRecommend1, "binding.imgRecommend1");
                    String imageUrl4 = item.getImageUrl();
                    Context requireContext4 = this$0.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext()");
                    ImageLoader.INSTANCE.load(imgRecommend1, requireContext4, imageUrl4, R.mipmap.ic_launcher_round, this$0.getResources().getDimensionPixelOffset(R.dimen.dimen_18dp));
                }
            }
        } else {
            // On failure the toast appears only when both the exception and its message are
            // present.
            Throwable th = ResultReader.exceptionOf(it);
            if (th == null) {
                return;
            }
            String message = th.getMessage();
            if (message == null) {
                return;
            }
            ToastUtils.show(message);
        }
    }
}
