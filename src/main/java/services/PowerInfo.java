package services;

/**
 * What the platform tells of the app's power use.
 */
public class PowerInfo {
}
