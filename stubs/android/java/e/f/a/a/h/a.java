// Part of the MPAndroidChart stand-in (no registry serves the library): see e/f/a/a/b/b_2.java.
package e.f.a.a.h;

/** MoveViewJob: shows the chart (g) from x (d) on; h hands out jobs (b). */
public class a extends b_2 {
    public static final Pool h = new Pool();

    public static final class Pool {
        public Object b() {
            // A new job every time here, where MPAndroidChart reuses pooled ones.
            return new a();
        }
    }

    @Override
    public void run() {
        ((e.f.a.a.b.a) g).moveViewToX(d);
    }
}
