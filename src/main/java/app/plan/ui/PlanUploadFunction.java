/*
 * Stateless function that casts its input to Scheme.PlanUpload and returns the repository request
 * built around a PlanSaver for it; any other input type fails the cast.
 */
package app.plan.ui;

import androidx.arch.core.util.Function;
import com.belveza.box.bean.Scheme;

import app.http.repository.PlanSaver;
import app.http.repository.Repository;

public final class PlanUploadFunction implements Function {
    public static final PlanUploadFunction INSTANCE = new PlanUploadFunction();

    @Override
    public final Object apply(Object obj) {
        Scheme.PlanUpload planUpload = (Scheme.PlanUpload) obj;
        Repository repository = Repository.INSTANCE;
        return Repository.request(repository, null, new PlanSaver(planUpload, null), 1);
    }
}
