package app.water.analysis;

import app.http.repository.UserManager;

import androidx.arch.core.util.Function;

// Maps a Boolean to the newest report load of AnalysisRepository
public final class BooleanToLoadFunction implements Function {
    public static final BooleanToLoadFunction INSTANCE = new BooleanToLoadFunction();

    /**
     * The Boolean is ignored, so every emission asks for the newest report again.
     */
    @Override
    public final Object apply(Object o) {
        Boolean value = (Boolean) o;
        return UserManager.INSTANCE.getNewestReport();
    }
}
