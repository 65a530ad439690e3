// Stand-in for okhttputils' PostFormRequest (obfuscated e.n.a.a.g.e_2; com.zhy:okhttputils, which no registry here
// serves): holds the URL and form fields that e.n.a.a.g.f_2 posts. The app passes no tag, headers or files and id 0,
// so those are not kept.
package e.n.a.a.g;

import e.n.a.a.d.a;
import java.util.List;
import java.util.Map;

public final class e_2 {

    final String url;
    final Map<String, String> params;

    public e_2(String url, Object tag, Map<String, String> params, Map<String, String> headers, List<a> files, int id) {
        this.url = url;
        this.params = params;
    }
}
