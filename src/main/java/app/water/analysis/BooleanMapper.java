package app.water.analysis;

import app.http.repository.UserManager;

import androidx.arch.core.util.Function;

// Maps a Boolean to a page load of AnalysisRepository with default arguments
public final class BooleanMapper implements Function {
    public static final BooleanMapper INSTANCE = new BooleanMapper();

    /**
     * The Boolean is ignored, so any emitted value, including false, reloads with default
     * arguments.
     */
    @Override
    public final Object apply(Object o) {
        Boolean value = (Boolean) o;
        return UserManager.INSTANCE.fetchPage();
    }
}
