// Stand-in for Firebase's DefaultUserAgentPublisher under this name: the user agent made of the
// libraries' names and versions, the component ones and the registered ones.
package platform;

import java.util.Set;

public final class UserAgentBuilder {
    public final Set libraries;
    public final VersionRegistry registry;

    public UserAgentBuilder(Set libraries, VersionRegistry registry) {
        this.libraries = libraries;
        this.registry = registry;
    }
}
