// Stand-in (skeleton)
package ra.l_2;

public final class u {
}
