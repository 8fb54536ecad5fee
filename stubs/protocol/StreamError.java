// Stand-in for OkHttp's HTTP/2 ErrorCode: the error codes of RST_STREAM and GOAWAY frames.
package protocol;

public enum StreamError {
    NO_ERROR(0),
    PROTOCOL_ERROR(1),
    INTERNAL_ERROR(2),
    FLOW_CONTROL_ERROR(3),
    REFUSED_STREAM(7),
    CANCEL(8),
    COMPRESSION_ERROR(9),
    CONNECT_ERROR(10),
    ENHANCE_YOUR_CALM(11),
    INADEQUATE_SECURITY(12),
    HTTP_1_1_REQUIRED(13);

    public final int httpCode;

    StreamError(int httpCode) {
        this.httpCode = httpCode;
    }
}
