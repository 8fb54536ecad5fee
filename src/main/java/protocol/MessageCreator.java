package protocol;

/** A MessageFactory under the name some registries use. */
public interface MessageCreator extends MessageFactory {
}
