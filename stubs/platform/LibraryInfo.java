// Stand-in for Firebase's LibraryVersion under this name: a library's name and version, which
// the user agent lists.
package platform;

public final class LibraryInfo {
    public final String name;
    public final String version;

    public LibraryInfo(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
