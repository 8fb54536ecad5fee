/*
 * Only name is fixed at construction. options and extra stay null until assigned.
 */
package model;

/**
 * A named command that the session sends to the server, with its options and an extra argument.
 */
public class CommandRequest {
    public final String name;
    public RequestOptions options;
    public String extra;

    public CommandRequest(String name) {
        this.name = name;
    }
}
