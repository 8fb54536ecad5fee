/*
 * Address message with id 1241: a required GeoPoint plus optional string parts of an address, a
 * reference EntityId and two ApiGeoSquare areas. write checks the requested class, writes the
 * header and requires point. It then emits tags 1 to 18 in tag order, skipping each null field,
 * and readField maps the same tags back. The order in which fields are declared does not match
 * their tag numbers, so the write sequence and the switch fix the wire layout. appendFields prints
 * the fields in tag order and marks the required point with a star.
 */
package app.api;

import java.io.IOException;

import app.log.BaseLogger;
import encoding.MessageWriter;
import messages.EntityId;
import format.FieldPrinter;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import protocol.RequiredFieldException;
import printing.PrintOptions;
import registry.ExtensionRegistry;
import text.StringSink;

public final class GeoAddress implements Message {
  public String locality;

  public String city;

  public String district;

  public String province;

  public String country;

  public String postCode;

  public String countryCode;

  public EntityId referenceId;

  public String poiName;

  /**
   * bounds and viewPort share the ApiGeoSquare type and are told apart only by their tags, 14 and
   * 15.
   */
  public ApiGeoSquare bounds;

  public ApiGeoSquare viewPort;

  public String premise;

  public String formattedAddress;

  public String placeId;

  /**
   * The only required field: isInitialized checks it, and write throws without it.
   */
  public GeoPoint point;

  public String houseNumber;

  public String street;

  public String subLocality;

  @Override public final boolean isInitialized() {
    return point != null;
  }

  @Override public final void write(MessageWriter _writer, boolean _hasClass, Class _realType)
      throws IOException {
    // A non-null class other than GeoAddress is rejected with a RuntimeException before anything
    // is written.
    if (_realType != null && !(_realType.equals(GeoAddress.class))) {
      throw new RuntimeException(ApiUtils.mismatchMessage(GeoAddress.class, " does not extends ", _realType));
    }
    _writer.writeHeader(1, 1241);
    // After the check above, _realType can only be null here, so the field block below always
    // runs.
    _realType = (_realType != null && _realType.equals(GeoAddress.class)) ? null : _realType;
    if (_realType == null) {
      if (point == null) {
        // Thrown after the header is written, which leaves partial output in the writer; all later
        // fields are skipped.
        throw new RequiredFieldException("ApiGeoAddress", "point");
      }
      // Written first under tag 1; a GeoPoint class hint is passed only when _hasClass is true.
      _writer.writeMessage(1, _hasClass, _hasClass ? GeoPoint.class : null, point);
      // From here every field is optional and written only when non-null; an empty string is
      // non-null and is still written.
      if (houseNumber != null) {
        _writer.writeString(2, houseNumber);
      }
      if (street != null) {
        _writer.writeString(3, street);
      }
      if (subLocality != null) {
        _writer.writeString(4, subLocality);
      }
      if (locality != null) {
        _writer.writeString(5, locality);
      }
      if (city != null) {
        _writer.writeString(6, city);
      }
      if (district != null) {
        _writer.writeString(7, district);
      }
      if (province != null) {
        _writer.writeString(8, province);
      }
      if (country != null) {
        _writer.writeString(9, country);
      }
      if (postCode != null) {
        _writer.writeString(10, postCode);
      }
      if (countryCode != null) {
        _writer.writeString(11, countryCode);
      }
      if (referenceId != null) {
        // Nested messages use writeMessage with a class hint, like point, while the text fields
        // use writeString.
        _writer.writeMessage(12, _hasClass, _hasClass ? EntityId.class : null, referenceId);
      }
      if (poiName != null) {
        _writer.writeString(13, poiName);
      }
      if (bounds != null) {
        _writer.writeMessage(14, _hasClass, _hasClass ? ApiGeoSquare.class : null, bounds);
      }
      if (viewPort != null) {
        _writer.writeMessage(15, _hasClass, _hasClass ? ApiGeoSquare.class : null, viewPort);
      }
      if (premise != null) {
        _writer.writeString(16, premise);
      }
      if (formattedAddress != null) {
        _writer.writeString(17, formattedAddress);
      }
      if (placeId != null) {
        _writer.writeString(18, placeId);
      }
    }
  }

  @Override public final boolean readField(MessageReader _reader, ExtensionRegistry _registry,
      int _tag) throws IOException {
    // Each known tag overwrites its field, so when a tag repeats the last value wins; any tag
    // outside 1 to 18 returns false and changes nothing.
    switch (_tag) {
      case 1:
        // Reading a point here is what lets isInitialized become true for a decoded address.
        point = (GeoPoint) _reader.readMessage(_registry);
        break;
      case 2:
        houseNumber = _reader.readString();
        break;
      case 3:
        street = _reader.readString();
        break;
      case 4:
        subLocality = _reader.readString();
        break;
      case 5:
        locality = _reader.readString();
        break;
      case 6:
        city = _reader.readString();
        break;
      case 7:
        district = _reader.readString();
        break;
      case 8:
        province = _reader.readString();
        break;
      case 9:
        country = _reader.readString();
        break;
      case 10:
        postCode = _reader.readString();
        break;
      case 11:
        countryCode = _reader.readString();
        break;
      case 12:
        referenceId = (EntityId) _reader.readMessage(_registry);
        break;
      case 13:
        poiName = _reader.readString();
        break;
      case 14:
        bounds = (ApiGeoSquare) _reader.readMessage(_registry);
        break;
      case 15:
        viewPort = (ApiGeoSquare) _reader.readMessage(_registry);
        break;
      case 16:
        premise = _reader.readString();
        break;
      case 17:
        formattedAddress = _reader.readString();
        break;
      case 18:
        placeId = _reader.readString();
        break;
      default:
        return false;
    }
    return true;
  }

  @Override public final int getId() {
    return 1241;
  }

  @Override public final void appendFields(StringSink _out, PrintOptions _opt) {
    _out.append("ApiGeoAddress{");
    // Compact mode prints ApiGeoAddress{..} and none of the eighteen fields.
    if (_opt.isCompact()) {
      _out.append("..}");
      return;
    }
    FieldPrinter _p = new FieldPrinter(_out, _opt);
    _p.printMessage(1, "point*", point);
    _p.printString(2, "houseNumber", houseNumber);
    _p.printString(3, "street", street);
    _p.printString(4, "subLocality", subLocality);
    _p.printString(5, "locality", locality);
    _p.printString(6, "city", city);
    _p.printString(7, "district", district);
    _p.printString(8, "province", province);
    _p.printString(9, "country", country);
    _p.printString(10, "postCode", postCode);
    _p.printString(11, "countryCode", countryCode);
    _p.printMessage(12, "referenceId", referenceId);
    _p.printString(13, "poiName", poiName);
    _p.printMessage(14, "bounds", bounds);
    _p.printMessage(15, "viewPort", viewPort);
    _p.printString(16, "premise", premise);
    _p.printString(17, "formattedAddress", formattedAddress);
    _p.printString(18, "placeId", placeId);
    _out.append("}");
  }

  @Override public final StringSink copyInto(StringSink _out) {
    MessageUtil.copyFields(this, _out);
    return _out;
  }

  @Override public final void mergeFrom(MessageReader _reader, ExtensionRegistry _registry)
      throws IOException {
    MessageUtil.mergeFields(this, _reader, _registry);
  }

  @Override public final String toString() {
    // The text for toString is produced by BaseLogger from a MessageConsumer that wraps this
    // message.
    MessageConsumer consumer = new MessageConsumer(this, 21);
    int version = MessageUtil.version;
    return BaseLogger.buildMessage(consumer);
  }
}
