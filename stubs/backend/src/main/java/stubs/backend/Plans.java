// The backend stand-in's plan area beyond the Plan tab's lists (DrinkPlanApi): deleting plans (plan manage and a
// plan's detail). The plans themselves are the accounts' PlanState, which BackendStub adopts and lists.
package stubs.backend;

import static stubs.backend.BackendStub.BAD_REQUEST;
import static stubs.backend.BackendStub.NOT_FOUND;

import java.util.Arrays;
import java.util.List;

final class Plans {
    final BackendStub s;

    Plans(BackendStub s) {
        this.s = s;
        s.route("POST", "/v3/plan/drinktherapy/deletePlanByIds", this::delete);
    }

    /** Body {"idstr": "DT000001,DT000002"}: the plans by drink number (or id); all must be the user's. */
    Object delete(BackendStub.Req r) {
        BackendStub.Account account = s.auth(r);
        List<String> keys = Arrays.stream(r.str("idstr", true).split(",")).map(String::trim).filter(k -> !k.isEmpty()).toList();
        if (keys.isEmpty()) throw new BackendStub.Fail(BAD_REQUEST, "idstr names no plan");
        for (String key : keys) {
            if (account.plans.stream().noneMatch(p -> p.drinkNo().equals(key) || String.valueOf(p.id).equals(key))) {
                throw new BackendStub.Fail(NOT_FOUND, "no plan " + key + " for this user");
            }
        }
        account.plans.removeIf(p -> keys.contains(p.drinkNo()) || keys.contains(String.valueOf(p.id)));
        s.log("user " + account.user.uid + " deleted plans " + String.join(",", keys));
        return keys.size();
    }
}
