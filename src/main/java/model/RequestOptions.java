package model;

/**
 * Options of a named command request.
 */
public class RequestOptions {
}
