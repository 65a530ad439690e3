/*
 * Holds one plan that the remedy plan screen and its pickers share.
 */
package app.guid.remedy.listener;

import com.belveza.box.bean.HealthyPlan;

/**
 * The plan RemedyPlanFragment fills: the fragment reads it as plan, its pickers' listeners write it as planView; both
 * are the one HealthyPlan handed on to the detail step.
 */
public final class RemedyPlanData {
    public final HealthyPlan plan = new HealthyPlan();
    /**
     * This is the same object, not a copy, so whatever a picker writes is what the fragment reads.
     */
    public final HealthyPlan planView = plan;
}
