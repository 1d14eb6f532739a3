// Stand-in for Play services' Feature (an obfuscated name): a named, versioned feature of a service.
package g4;

public class d_2 {
    public final String name;
    public final long version;

    public d_2(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
