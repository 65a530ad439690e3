/*
 * Maps a Boolean trigger, whose value is ignored, to the LiveData from fetchLiveData running a
 * delete request for the query of the view model's current customize.
 */
package app.customize.fragment;

import androidx.arch.core.util.Function;

import app.http.repository.DeleteCustomizeCoroutine;
import app.http.repository.UserManager;

import kotlin.jvm.internal.Intrinsics;

public final class SearchQueryFunction implements Function {

    public final AddCustomizeViewModel viewModel;

    public SearchQueryFunction(AddCustomizeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object o) {
        AddCustomizeViewModel viewModel = this.viewModel;
        Boolean it = (Boolean) o;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        UserManager repository = UserManager.INSTANCE;
        // The query is read at apply time; a null query throws NullPointerException from the check
        // below before any request starts.
        String query = viewModel.customize.getQuery();
        Intrinsics.checkNotNullParameter(query, "query");
        return UserManager.fetchLiveData(new DeleteCustomizeCoroutine(query));
    }

}
