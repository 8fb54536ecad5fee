/*
 * Declares a single method that returns a v_2 stream to its callers.
 */
package app.stream;

import io.reactivex.rxjava3.core.v_2;

public interface ActionStream 
{
  v_2 getStream();
}
