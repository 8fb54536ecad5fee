// Stand-in for gRPC OkHttp's frame logger settings enum (OkHttpFrameLogger.SettingParams): the
// HTTP/2 settings the frame logger names, each with its id on the wire.
package app.store;

public enum SettingId {
    HEADER_TABLE_SIZE(1),
    ENABLE_PUSH(2),
    MAX_CONCURRENT_STREAMS(4),
    MAX_FRAME_SIZE(5),
    MAX_HEADER_LIST_SIZE(6),
    INITIAL_WINDOW_SIZE(7);

    public final int id;

    SettingId(int id) {
        this.id = id;
    }
}
