// Stand-in for the dependency-injection library's component supplier (obfuscated name); the app's one supplies nothing.
package f.a.a.a.a;

public interface b_2 {
}
