package app.messages2;

/**
 * Error kinds and their numeric codes: 0 for unknown, 1 for an unavailable driver.
 */
public enum ErrorCode {

  UNKNOWN_ERROR(0),
  DRIVER_NOT_AVAILABLE(1);

  public final int code;

  private ErrorCode(int code) {
    this.code = code;
  }

}
