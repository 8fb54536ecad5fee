/*
 * Holds one map waypoint: a required type plus an optional address, display names and location,
 * with the address and location written as nested messages. writeTo emits header 1240 and fields 1
 * to 5 in order, skipping null optional fields. readField fills one field per call and returns
 * false for numbers it does not know. The type travels as its integer code and is decoded by hand
 * in readField.
 */
package app.api;

import app.log.BaseLogger;
import format.FieldPrinter;
import printing.PrintOptions;
import registry.ExtensionRegistry;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import protocol.RequiredFieldException;
import text.StringSink;
import encoding.MessageWriter;

import java.io.IOException;

/**
 * Entity, representing a point on a map.<br>
 * <var>Id: 1240</var>
 */
public final class GeoWaypoint implements Message {
	/**
	 * Type of the waypoint. Required
	 */
	public WaypointType type;
	/**
	 * Full address of a waypoint
	 */
	public GeoAddress address;
	/**
	 * Display name of the address
	 */
	public String displayName;
	/**
	 * Geo location of this address
	 */
	public GeoLocation location;
	/**
	 * Display name for the passenger
	 */
	public String passengerDisplayName;

	@Override public int getId() {
		return 1240;
	}

	/**
	 * Only the type counts as required; every other field may stay null.
	 */
	@Override public boolean isInitialized() {
		return type != null;
	}

	public GeoWaypoint() {
	}

	@Override public void appendFields(StringSink sink, PrintOptions opts) {
sink.append("ApiGeoWaypoint{");
if (opts.isLimitReached()) {
	sink.append("..}");
	return;
}
final FieldPrinter printer = new FieldPrinter(sink, opts);
printer.printValue(type, 1, "type*");
printer.printMessage(2, "address", address);
printer.printString(3, "displayName", displayName);
printer.printMessage(4, "location", location);
printer.printString(5, "passengerDisplayName", passengerDisplayName);
		sink.append("}");
	}

	@Override public StringSink appendTo(StringSink sink) {
		MessageUtil.appendTo(this, sink);
		return sink;
	}

	@Override public void mergeFrom(MessageReader message, ExtensionRegistry extensionRegistry) throws IOException {
		MessageUtil.mergeFrom(this, message, extensionRegistry);
	}

	@Override public String toString() {
		return BaseLogger.buildMessage(new MessageConsumer(this, 28));
	}

	@Override public void writeTo(MessageWriter output, boolean referenceWrite, Class expectedClass) throws IOException {
		// The class is final, so any expected class other than itself is rejected before anything
		// is written.
		if (expectedClass != null && !expectedClass.equals(GeoWaypoint.class)) {
			throw new RuntimeException(MessageHelper.join(GeoWaypoint.class, " does not extends ", expectedClass));
		}
		output.writeHeader(1, 1240);
		// After the check above the expected class is null or this class, so it is always cleared
		// and the field block below always runs.
		if (expectedClass != null) {
			final boolean isSubclassExpected = expectedClass.equals(GeoWaypoint.class);
			if (isSubclassExpected) {
				expectedClass = null;
			}
		}
		if (expectedClass == null) {
			// The header is already written when a missing type raises this exception.
			if (type == null) {
				throw new RequiredFieldException("ApiGeoWaypoint", "type");
			}
			output.writeInt(1, type.code);
			if (address != null) {
// In reference mode the nested message is written against its declared class, otherwise with no
// expected class.
output.writeMessage(2, referenceWrite, referenceWrite ? GeoAddress.class : null, address);
			}
			if (displayName != null) {
output.writeString(3, displayName);
			}
			if (location != null) {
output.writeMessage(4, referenceWrite, referenceWrite ? GeoLocation.class : null, location);
			}
			if (passengerDisplayName != null) {
output.writeString(5, passengerDisplayName);
			}
		}
	}

	@Override public boolean readField(MessageReader input, ExtensionRegistry in, int fieldNumber) throws IOException {
		switch (fieldNumber) {
			case 1: {
				// Codes 1 to 4 map to the waypoint types; any other code, such as 7, sets type to
				// null, which makes isInitialized false. A new WaypointType constant needs its own
				// case here.
				final int code0 = input.readInt();
				switch (code0) {
					case 1: {
						type = WaypointType.LOCATION;
						break;
					}
					case 2: {
						type = WaypointType.POINT_ON_MAP;
						break;
					}
					case 3: {
						type = WaypointType.ADDRESS_POINT;
						break;
					}
					case 4: {
						type = WaypointType.OBSOLETE_TEXT_POINT;
						break;
					}
					default: {
						type = null;
					}
				}
				break;
			}
			case 2: {
				address = (GeoAddress) input.readMessage(in);
				break;
			}
			case 3: {
				displayName = input.readString();
				break;
			}
			case 4: {
				location = (GeoLocation) input.readMessage(in);
				break;
			}
			case 5: {
				passengerDisplayName = input.readString();
				break;
			}
			default: {
				// Unknown field numbers return false so the caller can handle them.
				return false;
			}
		}
	return true;
	}

}
