// Stand-in for a library's event sink: takes the events dispatched to it.
package base;

public interface EventSink {
    void dispatch(Event event);
}
