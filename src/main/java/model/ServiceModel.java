package model;

/**
 * The service that the session runs in, which the side menu sends with a get-in-touch request.
 */
public class ServiceModel {
}
