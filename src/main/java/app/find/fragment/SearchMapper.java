/*
 * Maps a search key to a category-info request, choosing the endpoint from the view model's
 * teaCategoryTrigger at the moment of each call.
 */
package app.find.fragment;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.http.repository.UserManager;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public final class SearchMapper implements Function<String, LiveData<Result<Object>>> {
    public final FindViewModel viewModel;

    public SearchMapper(FindViewModel findViewModel) {
        this.viewModel = findViewModel;
    }

    @Override // androidx.arch.core.util.Function
    public final LiveData<Result<Object>> apply(String searchKey) {
        // Only an exact TRUE selects the tea category info; false, or a trigger with no value yet,
        // falls through to the recommended category info.
        boolean areEqual = Intrinsics.areEqual(this.viewModel.teaCategoryTrigger.getValue(), Boolean.TRUE);
        if (areEqual) {
            UserManager repository2 = UserManager.INSTANCE;
            Intrinsics.checkNotNullExpressionValue(searchKey, "it");
            return (LiveData) repository2.getTeaCategoryInfo(searchKey);
        } else {
            UserManager repository22 = UserManager.INSTANCE;
            // A null key throws in either branch before any request is made.
            Intrinsics.checkNotNullExpressionValue(searchKey, "it");
            return (LiveData) repository22.getTeaRecommendCategoryInfo(searchKey);
        }
    }
}
