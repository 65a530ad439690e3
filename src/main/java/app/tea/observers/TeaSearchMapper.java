/*
 * Chooses, per search key, between the category info and the recommend category info LiveData that
 * the shared user manager returns.
 */
package app.tea.observers;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.http.repository.UserManager;

import com.belveza.box.bean.Tea;

import java.util.List;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

// Picks the tea list source for the given key by the view model's flag.
public final class TeaSearchMapper implements Function {
    /** This class instance's outer class container. */
    public final TeaListViewModel viewModel;

    public TeaSearchMapper(TeaListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object obj) {
        TeaListViewModel this$0 = viewModel;
        String it = (String) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        LiveData<Result<List<Tea.Alphabet>>> liveData;
        // areEqual is null-safe, so an unset loading flag counts as not TRUE and takes the
        // recommend branch. The flag is read only when apply runs, so a later change leaves an
        // already returned LiveData as it is.
        if (Intrinsics.areEqual(this$0.loading.getValue(), Boolean.TRUE)) {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            liveData = UserManager.INSTANCE.getTeaCategoryInfo(it);
        } else {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            liveData = UserManager.INSTANCE.getTeaRecommendCategoryInfo(it);
        }
        return liveData;
    }
}
