// Stand-in for okhttputils' FileInput (obfuscated e.n.a.a.d.a; com.zhy:okhttputils, which no registry here serves):
// the app only passes empty lists of it, so it has no members.
package e.n.a.a.d;

public final class a {
}
