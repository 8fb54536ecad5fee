/*
 * Adds to Analytics a public FirebaseAnalytics field, null until it is assigned.
 */
package reporting;

import app.analytics.Analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The app's analytics on Firebase.
 */
public class FirebaseTracker extends Analytics {
    public FirebaseAnalytics firebaseAnalytics;
}
