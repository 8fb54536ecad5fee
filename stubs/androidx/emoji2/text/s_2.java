// Stand-in for a class under the shrunk name androidx.emoji2.text.s_2 (no served jar holds it):
// the deferred tasks read only its field c, which holds the session (session.Session).
package androidx.emoji2.text;

public class s_2 {
    public Object c;

    public s_2(Object c) {
        this.c = c;
    }
}
