/*
 * Maps a page number to the LiveData for that page of recommended schemes, using the view model's
 * current categoryName and a fixed page size of 20, the size LoadMoreObserver checks for its last
 * page.
 */
package app.find.fragment;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.http.repository.RecommendSchemeFetch;
import app.http.repository.UserManager;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public final class PageMapper implements Function<Integer, LiveData<Result<Object>>> {
    public final FindViewModel viewModel;

    public PageMapper(FindViewModel findViewModel) {
        this.viewModel = findViewModel;
    }

    @Override // androidx.arch.core.util.Function
    public final LiveData<Result<Object>> apply(Integer pageNum) {
        FindViewModel findViewModel = this.viewModel;
        // The name is read on each call, so it reflects the category at the time the page is
        // requested; a null name throws below.
        String name = findViewModel.categoryName;
        Intrinsics.checkNotNullExpressionValue(pageNum, "it");
        int intValue = pageNum.intValue();
        Intrinsics.checkNotNullParameter(name, "name");
        return (LiveData) UserManager.fetchLiveData(new RecommendSchemeFetch(name, intValue, 20));
    }
}
