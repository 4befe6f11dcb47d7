// Stand-in for an outside annotation, which is not served (its shortened name is kept): marks a
// parameter that is never null.
package e.b.a;

public @interface d_2 {
}
