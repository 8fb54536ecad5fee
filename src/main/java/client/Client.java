package client;

/**
 * What a controller is made with: its screen's arguments.
 */
public interface Client {
}
