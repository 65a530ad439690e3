/*
 * Maps a Boolean trigger, whose value is ignored, to the LiveData from fetchLiveData running an
 * update request built from the view model's query and customize.
 */
package app.customize.fragment;

import androidx.arch.core.util.Function;

import com.belveza.box.bean.Customize;

import app.http.repository.UserManager;
import app.http.repository.UpdateCustomizeCoroutine;

import kotlin.jvm.internal.Intrinsics;

public final class CustomizeUpdateFunction implements Function {


    public final AddCustomizeViewModel viewModel;

    public CustomizeUpdateFunction(AddCustomizeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object o) {
        AddCustomizeViewModel viewModel = this.viewModel;
        Boolean it = (Boolean) o;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        UserManager repository = UserManager.INSTANCE;
        // Both values are read when apply runs, not when the function is built, so the update uses
        // the view model's values at trigger time. A null query or customize throws
        // NullPointerException.
        String query = viewModel.query;
        Customize customize = viewModel.customize;
        Intrinsics.checkNotNullParameter(query, "query");
        Intrinsics.checkNotNullParameter(customize, "customize");
        return UserManager.fetchLiveData(new UpdateCustomizeCoroutine(query, customize));
    }

}
