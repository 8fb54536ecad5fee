package core;

/**
 * What a screen hands back to the screen that opened it when it closes.
 */
public interface ScreenResult {
}
