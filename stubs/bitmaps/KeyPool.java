// Stand-in for Glide's AttributeStrategy.KeyPool: hands out the keys the strategy fills
// (kind 0: bitmap keys). Each key obtained is a new one, since the strategy keeps the keys it puts.
package bitmaps;

public final class KeyPool {
    public final int kind;

    public KeyPool(int kind) {
        this.kind = kind;
    }

    public Object obtain() {
        return new BitmapKey();
    }
}
