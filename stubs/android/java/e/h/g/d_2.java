// Part of the NCalendar-like calendar's stand-in (no registry serves the library): see e/h/d/c_2.java.
package e.h.g;

/** DateChangeBehavior: why the checked dates changed (CLICK: the user tapped a day). */
public enum d_2 {
    INITIALIZE, CLICK, PAGE, API
}
