package wrappers;

/**
 * Wraps the data of a party of the session.
 */
public class PartyWrapper extends MessageWrapper {
}
