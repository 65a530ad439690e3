/*
 * Chooses, per search key, between the category info and the recommend category info LiveData from
 * the shared user manager, steered by categoryTrigger.
 */
package app.tea.observers;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import com.belveza.box.bean.Tea;

import app.http.repository.UserManager;

import java.util.List;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

// Picks the tea list source for the given key by the view model's flag.
public final class TeaSearchSourceMapper implements Function {
    /** This class instance's outer class container. */
    public final TeaRecommendViewModel viewModel;

    public TeaSearchSourceMapper(TeaRecommendViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object obj) {
        TeaRecommendViewModel this$0 = viewModel;
        String it = (String) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        LiveData<Result<List<Tea.Alphabet>>> liveData;
        // areEqual tolerates null, so a categoryTrigger that holds no value falls through to the
        // recommend source. The trigger is read only at the moment apply runs; changing it
        // afterwards does not affect a LiveData already handed back.
        if (Intrinsics.areEqual(this$0.categoryTrigger.getValue(), Boolean.TRUE)) {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            liveData = UserManager.INSTANCE.getTeaCategoryInfo(it);
        } else {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            liveData = UserManager.INSTANCE.getTeaRecommendCategoryInfo(it);
        }
        return liveData;
    }
}
