package app.plan.ui;

import com.belveza.box.bean.Scheme;

import app.http.repository.PlanSaver;
import app.http.repository.Repository;
import c.c.a.c.a;

/**
 * Sends the given plan upload to the repository to be saved, one request per value received.
 */
public final class PlanUploadFunction implements a {
    public static final PlanUploadFunction INSTANCE = new PlanUploadFunction();

    @Override
    public final Object a(Object obj) {
        Scheme.PlanUpload planUpload = (Scheme.PlanUpload) obj;
        Repository repository = Repository.INSTANCE;
        return Repository.request(repository, null, new PlanSaver(planUpload, null), 1);
    }
}
