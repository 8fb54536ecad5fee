/*
 * Stop roles that the presenter assigns by position: first, middle and last.
 */
package app.route.detail;

public enum StopType {
   PICK_UP,
   STOP,
   DROP_OFF;
}
