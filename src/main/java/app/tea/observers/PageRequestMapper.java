package app.tea.observers;

import androidx.arch.core.util.Function;

import app.http.repository.TeaListFunction;
import app.http.repository.UserManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps a trigger value to a LiveData for one page request of 20 teas, using the view model's
 * current page.
 */
public final class PageRequestMapper implements Function {
    public final TeaPagingViewModel viewModel;

    public PageRequestMapper(TeaPagingViewModel teaPagingViewModel) {
        this.viewModel = teaPagingViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        TeaPagingViewModel teaPagingViewModel = this.viewModel;
        Integer num = (Integer) obj;
        Intrinsics.checkNotNullParameter(teaPagingViewModel, "this$0");
        UserManager userManager = UserManager.INSTANCE;
        int page = teaPagingViewModel.page;
        Intrinsics.checkNotNullExpressionValue(num, "it");
        int intValue = num;
        // The view model's page is the tab (the list's type) and the incoming value the page number,
        // so callers must set page before emitting.
        return UserManager.fetchLiveData(new TeaListFunction(intValue, 20, page));
    }
}
