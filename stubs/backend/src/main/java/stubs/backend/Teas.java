// Part of the backend stand-in (see BackendStub): the tea encyclopedia's pages. Each tab of the app's encyclopedia
// is a tea category of catalogue.json, numbered by its id (itype); a page lists that category's teas in catalogue
// order, pageNum and pageSize as the other paged lists take them. The random picks (HomeActivity's recommended teas)
// are count teas of the whole catalogue, drawn anew each time.
package stubs.backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class Teas {
    Teas(BackendStub s) {
        s.route("GET", "/tea/baike/list/{itype}", r -> new BaikeListBody(BackendStub.page(
                s.catalogue(r).category(r.path("itype")).teas(s.catalogue).stream().map(BackendStub.CatTea::json).toList(), r)));
        s.route("GET", "/tea/baike/random/{count}", r -> {
            List<BackendStub.CatTea> teas = new ArrayList<>(s.catalogue(r).teas);
            Collections.shuffle(teas);
            return new BaikeListBody(teas.stream().limit(Integer.parseInt(r.path("count"))).map(BackendStub.CatTea::json).toList());
        });
    }

    /** GetTeaListResponse.Body. */
    record BaikeListBody(List<BackendStub.TeaJson> baikeList) {
    }
}
