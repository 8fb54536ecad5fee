/*
 * Records a contact method with a count and a timestamp.
 */
package app.ui.event;

import messages.ContactMethod;

/** @noinspection unused*/
public final class TimedRecord {

    @SuppressWarnings("unused")
    public TimedRecord(ContactMethod source, int count, long timeStamp) {
        this.source = source;
        this.count = count;
        this.timestamp = timeStamp;
    }

    public final ContactMethod source;
    public final int count;
    public final long timestamp;
 }
