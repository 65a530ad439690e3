// Part of the backend stand-in (see BackendStub): the tea encyclopedia's pages. Each tab of the app's encyclopedia
// is a tea category of catalogue.json, numbered by its id (itype); a page lists that category's teas in catalogue
// order, pageNum and pageSize as the other paged lists take them. (The random picks, /tea/baike/random, are Constitutions'.)
package stubs.backend;

import java.util.List;

final class Teas {
    Teas(BackendStub s) {
        s.route("GET", "/tea/baike/list/{itype}", r -> new BaikeListBody(BackendStub.page(
                s.catalogue(r).category(r.path("itype")).teas(s.catalogue).stream().map(BackendStub.CatTea::json).toList(), r)));
    }

    /** GetTeaListResponse.Body. */
    record BaikeListBody(List<BackendStub.TeaJson> baikeList) {
    }
}
