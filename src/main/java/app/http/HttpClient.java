/*
 * A single method maps a string key to a response of no fixed type.
 */
package app.http;

/**
 * Answers a request by key.
 */
public interface HttpClient {

    Object request(String key);
}
