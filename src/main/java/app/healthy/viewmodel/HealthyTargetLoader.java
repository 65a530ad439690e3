/*
 * Maps a health code to the LiveData of a recommendation request made through UserManager, using
 * the view model's standard as the second argument. The view model is kept so that standard is
 * read at the time each code arrives, not when the loader is built.
 */
package app.healthy.viewmodel;

import androidx.arch.core.util.Function;

import app.http.repository.GetHealthyRecommendContinuation;
import app.http.repository.UserManager;

import kotlin.jvm.internal.Intrinsics;

public final class HealthyTargetLoader implements Function {
    public final HealthyRecommendViewModel viewModel;

    @Override
    public final Object apply(Object obj) {
        HealthyRecommendViewModel healthyRecommendViewModel = this.viewModel;
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(healthyRecommendViewModel, "this$0");
        UserManager repository2 = UserManager.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(str, "it");
        // Read on every apply, so if standard changes, the new value applies only to later codes.
        int i = healthyRecommendViewModel.standard;
        Intrinsics.checkNotNullParameter(str, "healthCode");
        // Each call builds a new request object, so each code starts its own fetch.
        return UserManager.fetchLiveData$default(repository2, null, new GetHealthyRecommendContinuation(str, i, null), 1);
    }

    public HealthyTargetLoader(HealthyRecommendViewModel healthyRecommendViewModel) {
        this.viewModel = healthyRecommendViewModel;
    }
}
