package protocol;

/** A MessageFactory under the name some registries use. */
public interface MessageSupplier extends MessageFactory {
}
