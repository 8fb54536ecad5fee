/*
 * The only command tells the home view to set onboarding mode.
 */
package actions;

/**
 * What the home screen's view is told of onboarding.
 */
public enum OnboardingAction {
    SET_ONBOARDING_MODE
}
