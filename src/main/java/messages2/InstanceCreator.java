/*
 * An immutable holder of one int, kind, which the only constructor sets and which stays readable
 * as a public final field.
 */
package messages2;

/**
 * One of the app's merged message factories that ApiUtils can put in a registry table; no caller
 * passes it a number yet, so it holds only the number it is made with.
 */
public final class InstanceCreator {
    public final int kind;

    public InstanceCreator(int kind) {
        this.kind = kind;
    }
}
